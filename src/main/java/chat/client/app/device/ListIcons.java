package chat.client.app.device;

import com.melrodex.sxbj.R;

/** Icons of the menu list entries, by entry id. */
public final class ListIcons {
    public static final int entryIcon5 = R.drawable.trade_entry_icon_5;
    public static final int entryIcon6 = R.drawable.trade_entry_icon_6;
    public static final int entryIcon7 = R.drawable.trade_entry_icon_7;
    public static final int entryIcon11 = R.drawable.trade_entry_icon_11;
    public static final int entryIcon12 = R.drawable.trade_entry_icon_12;
}
