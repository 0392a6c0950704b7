/*
 * Holds a map from request id to target. addRequest stores a target, replacing any earlier one
 * with the same id, and dispatch removes it, so each id is answered at most once and a repeated
 * dispatch does nothing.
 */
package lib.permission.request;

import java.util.HashMap;
import java.util.Map;

import lib.permission.request.action.DeniedAction;
import lib.permission.request.action.GrantedAction;

// Keeps the targets of requests handed to the permission screen until it reports their outcome.
public final class RequestRouter {
    public static final String EXTRA_REQUEST_ID = "permission_request_id";

    public static final String EXTRA_PERMISSIONS = "permission_request_permissions";

    public static final RequestRouter instance = new RequestRouter();

    public final Map<Long, Object> requests = new HashMap<>();

    public static RequestRouter getInstance() {
        return instance;
    }

    public synchronized void addRequest(long requestId, Object target) {
        requests.put(requestId, target);
    }

    public void dispatch(long requestId, String[] granted, String[] denied) {
        Object target;
        synchronized (this) {
            target = requests.remove(requestId);
        }
        if (target == null) {
            return;
        }
        // Any denial wins: one denied permission sends only the denied list and the granted ones
        // go unreported, while two empty lists count as granted. RequestTarget subclasses are
        // called directly; other objects are reached through their annotated methods with code 0.
        if (target instanceof RequestTarget) {
            RequestTarget requestTarget = (RequestTarget) target;
            if (denied.length == 0) {
                requestTarget.onGranted(granted);
            } else {
                requestTarget.onDenied(denied);
            }
        } else if (denied.length == 0) {
            PermissionUtils.dispatchAction(target, 0, GrantedAction.class, granted);
        } else {
            PermissionUtils.dispatchAction(target, 0, DeniedAction.class, denied);
        }
    }
}
