/*
 * Holds eight numbered integer constants given as plain literals. This class ties them to no R
 * entry, so their meaning has to come from where they are used.
 */
package app.login.device;

public final class DrawableIds {
    public static final int DRAWABLE_1 = 2131231428;
    public static final int DRAWABLE_2 = 2131230881;
    public static final int DRAWABLE_3 = 2131230900;
    public static final int DRAWABLE_4 = 2131230961;
    public static final int DRAWABLE_5 = 2131230977;
    public static final int DRAWABLE_6 = 2131230978;
    public static final int DRAWABLE_7 = 2131230909;
    public static final int DRAWABLE_8 = 2131230882;
}
