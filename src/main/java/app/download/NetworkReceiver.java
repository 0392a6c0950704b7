/*
 * Listens for a set of broadcast actions and routes each one. Two actions only start a background
 * settings refresh, and the second of them does so only when the attached network info reports a
 * connection. Every other action must carry a NetworkEvent extra. That event goes first to the
 * global listeners and then to the listeners registered for the event's downloadId, and
 * dispatchEvent maps the action to one callback on each listener.
 */
package app.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;

import app.event.NetworkEvent;
import protect.text.codec.strings.StringCipher;

import java.util.List;

public class NetworkReceiver extends BroadcastReceiver {
	
    /**
     * Registers ten actions, one through the constructor and nine through addAction; an action
     * left out here never reaches onReceive, even though onReceive and dispatchEvent test for it.
     */
    public IntentFilter createFilter() {
        IntentFilter filter = new IntentFilter(StringCipher.decode(new byte[]{}, new byte[]{}));
        filter.addAction(StringCipher.decode(new byte[]{}, new byte[]{}));
        filter.addAction(StringCipher.decode(new byte[]{}, new byte[]{}));
        filter.addAction(StringCipher.decode(new byte[]{}, new byte[]{}));
        filter.addAction(StringCipher.decode(new byte[]{}, new byte[]{}));
        filter.addAction(StringCipher.decode(new byte[]{}, new byte[]{}));
        filter.addAction(StringCipher.decode(new byte[]{}, new byte[]{}));
        filter.addAction(StringCipher.decode(new byte[]{}, new byte[]{}));
        filter.addAction(StringCipher.decode(new byte[]{}, new byte[]{}));
        filter.addAction(StringCipher.decode(new byte[]{}, new byte[]{}));
        return filter;
    }

	@Override
	public void onReceive(Context context, Intent intent) {
		// A null intent or a missing or empty action is dropped before any string comparison, so
		// the equals calls below never see null.
		if(intent == null) return;
    
		String action = intent.getAction();
		if(action == null || "".equals(action)) return;

		if(action.equals(StringCipher.decode(new byte[]{}, new byte[]{}))) {
		    // onReceive runs on the main thread, so the refresh runs on its own thread and the
		    // receiver returns at once.
		    new Thread(new Runnable() {
                @Override
                public void run() {
                    AppSettings.getInstance(context).refresh(true);        
                }
            }).start();
		    // Returning here keeps refresh actions out of the NetworkEvent path below, since they
		    // carry no such extra.
		    return;
		}

		if(action.equals(StringCipher.decode(new byte[]{}, new byte[]{}))) {
			NetworkInfo networkInfo = intent.getParcelableExtra(StringCipher.decode(new byte[]{}, new byte[]{}));
			// A missing extra or a network that is not connected, such as one that is still
			// connecting, triggers no refresh.
			if(networkInfo == null || !networkInfo.isConnected()) return;

            new Thread(new Runnable() {
                @Override
                public void run() {
                    AppSettings.getInstance(context).refresh(true);
                }
            }).start();
		    return;
		}

		// Any action other than the two above is expected to carry a NetworkEvent; without it
		// nothing is dispatched.
		NetworkEvent event = (NetworkEvent)intent.getParcelableExtra(StringCipher.decode(new byte[]{}, new byte[]{}));
		if(event == null) return;

		AppSettings appSettings = AppSettings.getInstance(context);

		// Global listeners are called before the per-download ones, for every event.
		dispatchEvent(action, event, appSettings.getGlobalListeners());

		// Per-download listeners are looked up by downloadId through a raw List cast, so the
		// element type is not checked here.
		List<DownloadDao> listeners = (List) appSettings.getListenerMap().get(event.downloadId);
		if(listeners == null) return;
        
		dispatchEvent(action, event, listeners);
	}
    
    /**
     * Each listener takes only the first branch whose action matches, and an action that matches
     * none is skipped silently; the last three branches pass only the downloadId, not the event.
     */
    public final void dispatchEvent(String action, NetworkEvent event, List<DownloadDao> listeners) {
		for(DownloadDao dao : listeners) {
			// Null entries in the list are skipped rather than stopping the loop.
			if(dao == null) continue;
      
	  		if(action.equals(StringCipher.decode(new byte[]{}, new byte[]{})))
                dao.onQueued(event);
            else if(action.equals(StringCipher.decode(new byte[]{}, new byte[]{})))
                dao.onCancelled(event);
            else if(action.equals(StringCipher.decode(new byte[]{}, new byte[]{})))
 				dao.onPaused(event);
 			else if(action.equals(StringCipher.decode(new byte[]{}, new byte[]{})))
 				dao.onResumed(event);
 			else if(action.equals(StringCipher.decode(new byte[]{}, new byte[]{})))
 				dao.onCompleted(event);
 			else if(action.equals(StringCipher.decode(new byte[]{}, new byte[]{})))
 				dao.onFailed(event);
 			else if(action.equals(StringCipher.decode(new byte[]{}, new byte[]{})))
 				dao.deleteById(event.downloadId);
 			else if(action.equals(StringCipher.decode(new byte[]{}, new byte[]{})))
 				dao.getById(event.downloadId);
 			else if(action.equals(StringCipher.decode(new byte[]{}, new byte[]{})))
 				dao.onRemoved(event.downloadId);
 		}
	}
}
