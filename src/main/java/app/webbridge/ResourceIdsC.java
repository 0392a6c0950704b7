/*
 * Exposes view ids from the app's generated R class as constants for code in this package.
 */
package app.webbridge;

import com.melrodex.sxbj.R;

/** View ids of the web page, fragment host, loading and progress-row layouts. */
public final class ResourceIdsC {
    /**
     * Each field reads its R.id entry by name, so renaming or removing an id in a layout means
     * changing the matching field here.
     */
    public static final int empty_view = R.id.empty_view;
    public static final int top_bar = R.id.top_bar;
    public static final int web_view = R.id.web_view;
    public static final int fragment_container = R.id.fragment_container;
    public static final int icon_view = R.id.icon_view;
    public static final int label_view = R.id.label_view;
    public static final int progress_bar = R.id.progress_bar;
    public static final int inner_layout = R.id.inner_layout;
    public static final int body_layout = R.id.body_layout;
    public static final int title_text = R.id.title_text;
    public static final int message_text = R.id.message_text;
    public static final int content_layout = R.id.content_layout;
    public static final int image_text = R.id.image_text;
    public static final int row_title = R.id.row_title;
}
