/*
 * Named integer view identifiers for buttons, preview, progress and text views, all fixed literals
 * but one.
 */
package sp.is9.share;

public final class ViewIds {
    public ViewIds() {
    }

    public static final int messengerButton = 2131296838;
    public static final int shareButton = 2131296953;
    public static final int facebookButton = 2131296397;
    public static final int twitterButton = 2131296589;
    public static final int linkButton = 2131296758;
    public static final int imagePreview = 2131296790;
    public static final int progressBar = 2131296800;
    public static final int titleView = 2131296956;
    public static final int descriptionView = 2131296591;
    public static final int closeButton = 2131296957;
    public static final int shareContainer = 2131296406;
    /**
     * Takes its value from a generated R.id constant, so it follows that resource's id at build
     * time.
     */
    public static final int headerText = com.melrodex.sxbj.R.id.sp_contact_header_text;
}
