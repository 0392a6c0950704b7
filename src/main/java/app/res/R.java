package app.res;

/** The app's resources under the names this package's id holders use. */
public final class R {
    public static final class layout {
        public static final int itemLayout = com.melrodex.sxbj.R.layout.item_layout;
        public static final int headerLayout = com.melrodex.sxbj.R.layout.header_layout;
    }

    public static final class id {
        public static final int titleView = com.melrodex.sxbj.R.id.titleView;
        public static final int listView = com.melrodex.sxbj.R.id.listView;
        public static final int footerView = com.melrodex.sxbj.R.id.footerView;
        public static final int buttonView = com.melrodex.sxbj.R.id.buttonView;
    }

    public static final class color {
        public static final int primaryColor = com.melrodex.sxbj.R.color.primaryColor;
        public static final int accentColor = com.melrodex.sxbj.R.color.accentColor;
    }

    public static final class style {
        public static final int AppTheme = com.melrodex.sxbj.R.style.AppTheme;
    }

    public static final class attr {
        public static final int alpha = com.melrodex.sxbj.R.attr.alpha;
        public static final int iconSize = com.melrodex.sxbj.R.attr.iconSize;
        public static final int gravity = com.melrodex.sxbj.R.attr.gravity;
        public static final int marginTop = com.melrodex.sxbj.R.attr.marginTop;
        public static final int marginBottom = com.melrodex.sxbj.R.attr.marginBottom;
        public static final int elevation = com.melrodex.sxbj.R.attr.elevation;
        public static final int paddingStart = com.melrodex.sxbj.R.attr.paddingStart;
        public static final int paddingEnd = com.melrodex.sxbj.R.attr.paddingEnd;
        public static final int radius = com.melrodex.sxbj.R.attr.radius;
        public static final int tint = com.melrodex.sxbj.R.attr.tint;
        public static final int textSize = com.melrodex.sxbj.R.attr.textSize;
    }
}
