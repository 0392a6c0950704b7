/*
 * Holds layout constants: twelve numbered literals, followed by seven entries copied from
 * R.layout. The R-backed entries track the generated ids on every build, while the numbered
 * literals stay fixed. Renaming or deleting one of the referenced layouts therefore breaks
 * compilation only at the named entries.
 */
package app.login.device;

public final class LayoutIds {
    public static final int LAYOUT_1 = 2131492929;
    public static final int LAYOUT_2 = 2131492930;
    public static final int LAYOUT_3 = 2131492919;
    public static final int LAYOUT_4 = 2131492933;
    public static final int LAYOUT_5 = 2131492923;
    public static final int LAYOUT_6 = 2131492925;
    public static final int LAYOUT_7 = 2131492926;
    public static final int LAYOUT_8 = 2131492928;
    public static final int LAYOUT_9 = 2131492931;
    public static final int LAYOUT_10 = 2131492924;
    public static final int LAYOUT_11 = 2131492932;
    public static final int LAYOUT_12 = 2131492922;
    public static final int dialog_confirm = com.melrodex.sxbj.R.layout.dialog_confirm;
    public static final int layout_list = com.melrodex.sxbj.R.layout.layout_list;
    public static final int layout_top_bar = com.melrodex.sxbj.R.layout.layout_top_bar;
    public static final int layout_drawer = com.melrodex.sxbj.R.layout.layout_drawer;
    public static final int layout_form = com.melrodex.sxbj.R.layout.layout_form;
    /**
     * The field names permissionDialog and selectableItem differ from their resource names,
     * permission_dialog and picker_selectable_item, which matters when searching for them.
     */
    public static final int permissionDialog = com.melrodex.sxbj.R.layout.permission_dialog;
    public static final int selectableItem = com.melrodex.sxbj.R.layout.picker_selectable_item;
}
