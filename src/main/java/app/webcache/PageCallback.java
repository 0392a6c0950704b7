/*
 * Hooks that a host supplies to WebContainerView to follow page start, URL overrides, page finish
 * and load errors.
 */
package app.webcache;

/**
 * 对外提供的H5事件回调
 */
public interface PageCallback {

    void onPageStarted(String url);

    boolean shouldOverrideUrlLoading(String url);

    void onPageFinished(String url);

    void onReceivedError(int code, String msg, String failedUrl);
}
