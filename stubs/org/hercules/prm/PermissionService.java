package org.hercules.prm;

import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.Process;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Stand-in for the vendor permission SDK's service (it runs in the host app, which is not present here): it answers
// each request (named by the bind intent or sent later) from the permissions this process already holds; anything
// not held is denied.
public class PermissionService extends Service {
    // The extras a client's bind intent carries (the client names them the same way).
    public static final String EXTRA_REQUEST_ID = lib.permission.request.RequestRouter.EXTRA_REQUEST_ID;
    public static final String EXTRA_PERMISSIONS = lib.permission.request.RequestRouter.EXTRA_PERMISSIONS;

    public final Map<Long, IResultCallback> callbacks = new HashMap<>();

    // Requests named by a bind intent, answered once their callback is registered.
    public final Map<Long, String[]> pending = new HashMap<>();

    public final IServerBinder.Stub binder = new IServerBinder.Stub() {
        @Override
        public void registerCallback(long requestId, IResultCallback callback) throws RemoteException {
            String[] permissions;
            synchronized (callbacks) {
                callbacks.put(requestId, callback);
                permissions = pending.remove(requestId);
            }
            if (permissions != null) {
                requestpermission(requestId, permissions);
            }
        }

        @Override
        public void requestpermission(long requestId, String[] permissions) throws RemoteException {
            IResultCallback callback;
            synchronized (callbacks) {
                callback = callbacks.remove(requestId);
            }
            if (callback == null) {
                return;
            }
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            for (String permission : permissions) {
                if (checkPermission(permission, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED) {
                    granted.add(permission);
                } else {
                    denied.add(permission);
                }
            }
            if (denied.isEmpty()) {
                callback.accept(granted.toArray(new String[0]));
            } else {
                callback.deny(denied.toArray(new String[0]));
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        if (intent != null && intent.getExtras() != null) {
            String[] permissions = intent.getStringArrayExtra(EXTRA_PERMISSIONS);
            if (permissions != null) {
                synchronized (callbacks) {
                    pending.put(intent.getLongExtra(EXTRA_REQUEST_ID, 0L), permissions);
                }
            }
        }
        return binder;
    }
}
