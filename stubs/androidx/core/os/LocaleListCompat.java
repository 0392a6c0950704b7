// Stand-in for androidx.core (LocaleListCompat): the user's preferred locales, over android.os.LocaleList.
package androidx.core.os;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListCompat {
    private final LocaleList list;

    private LocaleListCompat(LocaleList list) {
        this.list = list;
    }

    public static LocaleListCompat getDefault() {
        return new LocaleListCompat(LocaleList.getDefault());
    }

    public Locale get(int index) {
        return list.get(index);
    }

    public int size() {
        return list.size();
    }
}
