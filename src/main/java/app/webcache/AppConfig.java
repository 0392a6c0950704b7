package app.webcache;

import java.util.List;

import app.config.BytesHelper;
import app.mobile.core.ui.picker.common.widget.adapter.model.NamedItem;

public final class AppConfig {
    static {
        // The decoded value is not used.
        BytesHelper.decode(new byte[0], new byte[0]);
    }

    public static final AppConfig INSTANCE = new AppConfig();

    public static List<NamedItem> primaryList = kotlin.collections.CollectionsKt.listOf(new NamedItem[0]);
    public static List<NamedItem> secondaryList = kotlin.collections.CollectionsKt.listOf(new NamedItem[0]);

    public final List<NamedItem> getPrimaryList() { return primaryList; }

    public final List<NamedItem> getSecondaryList() { return secondaryList; }
}
