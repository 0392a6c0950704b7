package app.webbridge;

import com.melrodex.sxbj.R;

/** Layouts of the web page, fragment host, loading screens, progress bar and progress dialog. */
public final class ResourceIdsF {
    public static final int web_page = R.layout.web_page;
    public static final int fragment_host = R.layout.fragment_host;
    public static final int loading = R.layout.loading;
    public static final int progress_row = R.layout.progress_row;
    public static final int white_progress_bar = R.layout.white_progress_bar;
    public static final int dialogProgress = R.layout.dialog_progress;
}
