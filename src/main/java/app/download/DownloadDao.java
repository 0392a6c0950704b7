/*
 * Receives download lifecycle events. Some methods take a NetworkEvent and others take only a
 * download id.
 */
package app.download;

import app.event.NetworkEvent;

public interface DownloadDao {

    void onStarted(long id);

    void onCompleted(NetworkEvent task);

    void onCancelled(NetworkEvent task);

    void onFailed(NetworkEvent task);

    void onPaused(NetworkEvent task);

    void onResumed(NetworkEvent task);

    void onQueued(NetworkEvent task);

    void deleteById(long id);

    void getById(long id);

    void onRemoved(long id);
}
