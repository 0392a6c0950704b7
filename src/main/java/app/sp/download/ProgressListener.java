/*
 * Callback for download events, each tagged with the download id. EmptyProgressListener implements
 * all eight methods as no-ops, so a subclass can override only the events it cares about.
 */
package app.sp.download;

// Told of the download manager's events for its downloads.
public interface ProgressListener {
    void onWait(long id, int size);

    void onStart(long id);

    void onCreate(long id);

    void onPrepared(long id, String url);

    void onFailed(long id, String reason);

    void onComplete(long id, String path);

    void onPaused(long id);

    void onProgress(long id, long completed, long total);

    /**
     * Every method body is empty; extend this class when only a few events matter.
     */
    class EmptyProgressListener implements ProgressListener {
        @Override
        public void onWait(long id, int size) {
        }

        @Override
        public void onStart(long id) {
        }

        @Override
        public void onCreate(long id) {
        }

        @Override
        public void onPrepared(long id, String url) {
        }

        @Override
        public void onFailed(long id, String reason) {
        }

        @Override
        public void onComplete(long id, String path) {
        }

        @Override
        public void onPaused(long id) {
        }

        @Override
        public void onProgress(long id, long completed, long total) {
        }
    }
}
