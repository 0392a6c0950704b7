/*
 * Deprecated callbacks for a task starting, making progress, finishing, or failing with a reason.
 */
package app.download;

import app.event.NetworkEvent;

@Deprecated
public interface TaskListener {
    void onTaskStarted(NetworkEvent presenter);

    void onTaskProgress(long cl);

    void onTaskDone(NetworkEvent cancelData);

    void onTaskFailed(String reason, NetworkEvent cancelData);

}
