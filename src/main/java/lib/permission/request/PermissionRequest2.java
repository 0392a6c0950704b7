/*
 * Runs a runtime permission request for a target object and reports the result back to it, either
 * through RequestTarget methods or through PermissionUtils dispatch keyed by requestCode.
 * checkAndRequest validates the input and answers at once when the SDK is below 23 or everything
 * is already granted; otherwise it hands off to rationale handling or to requestPermissions.
 * requestPermissions either starts a local activity through RequestRouter when this package is the
 * host, or talks to PermissionService over a Binder held in static fields shared by all instances.
 * Requests made while a bind is in progress are queued and flushed in onServiceConnected, and
 * resultCallback unbinds once pendingCount falls back to zero. The remaining methods pick a
 * manufacturer-specific settings screen and fall back to the app details page.
 */
package lib.permission.request;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.hercules.prm.IResultCallback;
import org.hercules.prm.IServerBinder;
import org.hercules.prm.PermissionService;

import common.util.text.codec.StringDecoder;
import lib.permission.request.action.DeniedAction;
import lib.permission.request.action.GrantedAction;
import lib.permission.request.action.RationaleAction;
import lib.permission.request.action.SettingsAction;
import shared.compat.content.PermissionCompat;

/**
 * 权限申请实体
 */
public class PermissionRequest2 {

    // 全局静态计数器，记录已向服务注册回调的请求数量。计数归零时才执行 unbindService 解绑并清空 serverBinder。
    public static AtomicInteger pendingCount = new AtomicInteger(0);
    // 全局静态服务代理引用，缓存与 PermissionService 建立的 Binder 通信句柄。
    public static IServerBinder serverBinder;
    /**
     * True from the moment bindService is issued until onServiceConnected runs; while it is set,
     * new requests are queued instead of starting a second bind.
     */
    public static volatile boolean binding = false;
    /**
     * Requests made while a bind is in progress, kept in a plain static ArrayList shared by every
     * instance and drained by registerPendingRequests once the service connects.
     */
    public static ArrayList<PendingRequest> pendingRequests = new ArrayList<>();
    /**
     * Callbacks for queued requests, keyed by requestId; registerPendingRequests looks each one up
     * by the id of its PendingRequest, so every queued entry needs a matching callback here.
     */
    public static HashMap<Long, IResultCallback> callbacks = new HashMap<>();
    public Context context;
    /**
     * Receives the outcome: a RequestTarget gets direct method calls, and any other object is
     * reached through PermissionUtils dispatch together with requestCode.
     */
    public Object target;
    public String[] permissions;
    /**
     * When set, validatePermissions rejects arrays with more than one entry, and checkAndRequest
     * may take the single-permission rationale branch on permissions[0].
     */
    public boolean singlePermission = false;
    /**
     * When set, checkAndRequest skips the request and calls target.requestRationale, casting
     * target to RequestTarget without checking its type.
     */
    public boolean needsRationale = false;
    public int requestCode = 0;
    /**
     * Holds the permissions for which PermissionUtils.checkPermission returned 0 at check time;
     * the shown code only adds entries to it.
     */
    public HashMap<String, Boolean> grantedPermissions = new HashMap<>();
    /**
     * Assigned in requestPermissions and read again by this instance's serviceConnection, so the
     * instance that started a bind is the one whose id and callback are registered first on
     * connect.
     */
    public long requestId = 0;

    /**
     * Pairs a request id with its permissions while it waits for the service binding to finish.
     */
    public class PendingRequest {
        public long requestId;
        public String[] permissions;

        public PendingRequest(long id, String[] permissions) {
            this.requestId = id;
            this.permissions = permissions;
        }
    }

    public PermissionRequest2(Context context) {
        this.context = context;
    }


    /**
     * Equivalent to the constructor; the setters return this so calls can be chained.
     */
    public static PermissionRequest2 create(Context context) {
        return new PermissionRequest2(context);
    }


    /**
     * Balances one registration. For example, with two registered requests the count is 2: the
     * first result takes it to 1 and keeps the binding, and the second takes it to 0, unbinds
     * through the application context and clears serverBinder so the next request binds again.
     */
    public final void unbindIfLast() {

        int remaining = pendingCount.decrementAndGet();
        if (remaining == 0) {
            context.getApplicationContext().unbindService(serviceConnection);
            serverBinder = null;
        }
    }

    public PermissionRequest2 setTarget(Object object) {
        this.target = object;
        return this;
    }

    /**
     * 设置申请权限
     */
    public PermissionRequest2 setPermissions(String[] permissions) {
        this.permissions = permissions;
        return this;
    }

    /**
     * Validation runs first, so invalid input throws IllegalArgumentException before any callback
     * or request is made.
     */
    public void checkAndRequest() {
        // 1. 基础公共校验
        validatePermissions();
        // Granted permissions are recorded before any branch is chosen, so the map is filled even
        // when the method returns early.
        recordGrantedPermissions();

        // 2. 系统版本低于 6.0 (API < 23)，默认权限在安装时已授予，直接响应成功
        if (Build.VERSION.SDK_INT < 23) {
            // Any exception thrown by the grant handler is caught and dropped, and the method
            // returns either way.
            try {
                if (target instanceof RequestTarget) {
                    ((RequestTarget) target).onGranted(permissions);
                } else {
                    // Targets that are not RequestTarget receive the result through
                    // PermissionUtils.dispatchAction, matched by requestCode and the GrantedAction
                    // type.
                    PermissionUtils.dispatchAction(target, requestCode, GrantedAction.class, permissions);
                }
            } catch (Exception e) {
            }
            return;
        }

        // 3. Android 6.0 (API >= 23) 运行时动态权限处理
        if (hasAllPermissions(permissions)) {
            // 已拥有全部权限，直接回调成功
            try {
                if (target instanceof RequestTarget) {
                    ((RequestTarget) target).onGranted(permissions);
                } else {
                    PermissionUtils.dispatchAction(target, requestCode, GrantedAction.class, permissions);
                }
            } catch (Exception e) {
            }
        } else if (needsRationale) {
            // 需要展示说明时交由目标处理
            ((RequestTarget) target).requestRationale(new RationaleCallback() {
            });
        } else if (singlePermission && PermissionUtils.checkPermission(context, permissions[0]) == 0) {
            if (target instanceof RequestTarget) {
                ((RequestTarget) target).showRationale(new RationaleCallback() {
                });
            } else {
                PermissionUtils.dispatchRationale(target, requestCode, SettingsAction.class, new RationaleCallback() {
                });
            }
        } else {
            // 正常申请运行时权限
            requestPermissions();
        }
    }

    public final void requestPermissions() {
        // 1. 生成请求 ID，用于关联异步回调
        requestId = Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1 ? SystemClock.elapsedRealtimeNanos() : System.currentTimeMillis();

        // 2. 当前包名即宿主包名
        if (isSelfPackage()) {
            // The router keeps the target under this id, and the same id is passed in the intent
            // so the started activity can find the target again.
            RequestRouter.getInstance().addRequest(requestId, target);
            Intent intent = new Intent();
            intent.setClass(context, PermissionActivityProvider.getActivityClass());
            intent.setPackage(context.getPackageName());
            intent.putExtra(RequestRouter.EXTRA_REQUEST_ID, requestId);
            intent.putExtra(RequestRouter.EXTRA_PERMISSIONS, permissions);
            // NEW_TASK is set because context may not be an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            // 3. 服务尚未连接时的绑定处理
            if (serverBinder == null) {
                // A bind is already in flight: this request waits in the shared queue and is sent
                // when onServiceConnected flushes it.
                if (binding) {
                    // 正在绑定中：缓存当前回调与请求
                    callbacks.put(requestId, resultCallback);
                    addPendingRequest(requestId, permissions);
                    return;
                }

                // Set before bindService so any request made before the connection completes is
                // queued instead of binding again.
                binding = true;
                // 发起异步绑定，连接就绪后 onServiceConnected 会注册回调并发送缓存的请求
                Intent intent = new Intent();
                intent.setClass(context, PermissionService.class);
                // The first request is not added to pendingRequests; onServiceConnected registers
                // its callback, and its id and permissions travel only in these bind extras.
                Bundle bundle = new Bundle();
                bundle.putLong(RequestRouter.EXTRA_REQUEST_ID, requestId);
                bundle.putStringArray(RequestRouter.EXTRA_PERMISSIONS, permissions);
                intent.putExtras(bundle);
                // Binds through the application context, the same context unbindIfLast uses to
                // unbind.
                context.getApplicationContext().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
                return;
            }


            // 4. 通道已建立，直接进行分发和注册
            try {
                // Each registration adds one to pendingCount, matched by one unbindIfLast call
                // when accept or deny fires.
                pendingCount.incrementAndGet(); // 计数加一
                serverBinder.registerCallback(requestId, resultCallback);
                serverBinder.requestpermission(requestId, permissions);
            } catch (android.os.RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public final void addPendingRequest(long id, String[] permissions) {
        pendingRequests.add(new PendingRequest(id, permissions));
    }

    /**
     * Each queued request is counted, registered with its stored callback and sent. A
     * RemoteException is logged and the loop moves on, and both collections are cleared
     * afterwards, including entries that failed.
     */
    public final void registerPendingRequests() {
        for (PendingRequest pendingRequest : pendingRequests) {
            try {
                pendingCount.incrementAndGet();
                serverBinder.registerCallback(pendingRequest.requestId, callbacks.get(pendingRequest.requestId));
                serverBinder.requestpermission(pendingRequest.requestId, pendingRequest.permissions);
            } catch (android.os.RemoteException e) {
                e.printStackTrace();
            }
        }
        callbacks.clear();
        pendingRequests.clear();
    }

    public ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Converts the raw IBinder into the IServerBinder proxy that all later requests use.
            serverBinder = IServerBinder.Stub.asInterface(service);
            try {
                // Cleared first so that later requests, now seeing a non-null serverBinder, take
                // the direct registration path.
                binding = false;
                // Counts and registers the request that triggered the bind before the queued ones
                // are flushed.
                pendingCount.incrementAndGet();
                serverBinder.registerCallback(requestId, resultCallback);
                registerPendingRequests();
            } catch (android.os.RemoteException e) {
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Only the binder is cleared; pendingCount keeps its value and binding stays false, so
            // the next request starts a new bind.
            serverBinder = null;
        }
    };

    /**
     * Receives results from the service and turns them into grant, deny and rationale calls on the
     * target; every call ends by releasing one pendingCount slot.
     */
    public IResultCallback resultCallback = new IResultCallback.Stub() {

        @Override
        public void accept(String[] permissions) {
            try {
                if (target instanceof RequestTarget) {
                    // A RequestTarget gets onGranted only when its getRationaleStatus returns 0;
                    // dispatch targets always get GrantedAction.
                    if (((RequestTarget) target).getRationaleStatus() == 0) {
                        ((RequestTarget) target).onGranted(permissions);
                    }
                } else {
                    PermissionUtils.dispatchAction(target, requestCode, GrantedAction.class, permissions);
                }
            } catch (Exception e) {

            }
            // Runs after every accept, even when the handler threw.
            unbindIfLast();

        }

        @Override
        public void deny(String[] permissions) {


            // Permissions for which checkPermission returns 1 go to the denied list, and any other
            // value goes to the rationale list. For example, [A, B] with A giving 1 and B giving 0
            // produces onDenied([A]) and then onRationale([B]).
            List<String> rationPermission = new ArrayList<>();
            List<String> denyPermission = new ArrayList<>();

            for (String permission : permissions) {
                if (PermissionUtils.checkPermission(context, permission) == 1) {
                    denyPermission.add(permission);
                } else {
                    rationPermission.add(permission);
                }
            }
            // Stays 0 unless a RequestTarget was told about denied permissions; in that case its
            // status after onDenied decides whether onRationale is also called.
            int rationaleStatus = 0;
            if (denyPermission.size() != 0) {
                if (target instanceof RequestTarget) {
                    ((RequestTarget) target).onDenied(denyPermission.toArray(new String[denyPermission.size()]));
                    rationaleStatus = ((RequestTarget) target).getRationaleStatus();
                } else {
                    PermissionUtils.dispatchAction(target, requestCode, DeniedAction.class, denyPermission.toArray(new String[denyPermission.size()]));
                }
            }
            if (rationPermission.size() != 0) {
                if (target instanceof RequestTarget) {
                    if (rationaleStatus == 0) {
                        ((RequestTarget) target).onRationale(rationPermission.toArray(new String[rationPermission.size()]));
                    }
                } else {
                    // Dispatch targets receive both the DeniedAction and the RationaleAction
                    // without the status check.
                    PermissionUtils.dispatchAction(target, requestCode, RationaleAction.class, rationPermission.toArray(new String[rationPermission.size()]));
                }
            }
            unbindIfLast();
        }
    };

    /**
     * True when this app is the host package, in which case requests go to the in-process activity
     * rather than to PermissionService.
     */
    public final boolean isSelfPackage() {
        if (context.getPackageName().equals(PermissionUtils.getHostPackage())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * A null array counts as fully granted; otherwise the loop returns false at the first
     * permission reported as PERMISSION_DENIED.
     */
    public final boolean hasAllPermissions(String[] permissions) {
        if (permissions == null) {
            return true;
        }

        for (String permission : permissions) {
            if (PermissionCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }

        return true;
    }

    /**
     * Throws for a null array and for more than one permission in single-permission mode; an empty
     * array passes.
     */
    public final void validatePermissions() {
        if (permissions == null) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (singlePermission && permissions.length > 1) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Skips null and empty arrays, and only adds entries for permissions reported as 0.
     */
    public final void recordGrantedPermissions() {
        if (permissions != null && permissions.length > 0) {
            for (String permission : permissions) {
                if (PermissionUtils.checkPermission(context, permission) == 0) {
                    grantedPermissions.put(permission, true);
                }
            }
        }
    }

    /**
     * 执行系统命令并读取输出的第一行
     */
    public final String readSystemProperty() {
        // Runs a command built from decoded strings and returns the first line of its output. It
        // returns null when the output is empty or an IOException occurs.
        String propertyName = StringDecoder.decode(new byte[]{}, new byte[]{});
        BufferedReader reader = null;
        try {
            Process process = Runtime.getRuntime().exec(StringDecoder.decode(new byte[]{}, new byte[]{}) + propertyName);
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            String line = reader.readLine();
            reader.close();
            return line;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Delegates straight to openAppDetails; the context parameter shadows the field.
     */
    public final void logAndOpenSettings(Context context, int[] requestCode) {
        openAppDetails(context, requestCode);
    }


    /**
     * The packageName argument is used as the intent action, and the component comes from decoded
     * strings; any exception falls back to the app details page.
     */
    public final void startNewTaskIntent(Context context, int[] requestCode, String packageName) {
        try {
            Intent intent = new Intent(packageName);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(new ComponentName(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})));
            // startActivityForResult is used only when context is an Activity and exactly one
            // request code was given; otherwise a plain startActivity is made.
            if (isActivity(context) && requestCode.length == 1) {
                ((Activity) context).startActivityForResult(intent, requestCode[0]);
            } else {
                context.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
            openAppDetails(context, requestCode);
        }
    }

    public final void openSettingsFallback(Context context, int[] requestCode) {
        openAppDetails(context, requestCode);
    }

    /**
     * Only ActivityNotFoundException falls back to the app details page; any other exception
     * propagates to the caller.
     */
    public final void startCategoryIntent(Context context, int[] requestCode, String packageName) {
        try {
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.addCategory(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), packageName);
            if (isActivity(context) && requestCode.length == 1) {
                ((Activity) context).startActivityForResult(intent, requestCode[0]);
            } else {
                context.startActivity(intent);
            }
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            openAppDetails(context, requestCode);
        }
    }

    /**
     * Compares the command output with two groups of decoded values, each selecting its own
     * action, component and package extra; output matching neither group goes straight to the app
     * details page.
     */
    public final void launchPermissionManager(Context context, int[] requestCode, String packageName) {
        String rom = readSystemProperty();
        Intent intent = new Intent();

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(rom)
                || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(rom)) {
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.setClassName(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), packageName);
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(rom)
                || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(rom)
                || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(rom)) {
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.setClassName(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), packageName);
        } else {
            openAppDetails(context, requestCode);
            return;
        }

        try {
            // The toast uses this.context, the field, while the launch uses the context parameter;
            // a failure in either falls back to the app details page.
            Toast.makeText(this.context, this.context.getString(StringRes.messageId), Toast.LENGTH_SHORT).show();
            if (isActivity(context) && requestCode.length == 1) {
                ((Activity) context).startActivityForResult(intent, requestCode[0]);
            } else {
                context.startActivity(intent);
            }
        } catch (Exception e) {
            openAppDetails(context, requestCode);
        }
    }

    /**
     * Same launch pattern as startNewTaskIntent but without NEW_TASK; any exception falls back to
     * the app details page without logging.
     */
    public final void startComponentIntent(Context context, int[] requestCode, String packageName) {
        try {
            Intent intent = new Intent(packageName);
            intent.setComponent(new ComponentName(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})));
            if (isActivity(context) && requestCode.length == 1) {
                ((Activity) context).startActivityForResult(intent, requestCode[0]);
            } else {
                context.startActivity(intent);
            }
        } catch (Exception e) {
            openAppDetails(context, requestCode);
        }
    }

    /**
     * 打开App设置页
     */
    public final void openAppDetails(Context context, int... requestCode) {
        // The data Uri is built from a decoded scheme and the given context's package name.
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null));
        if (context instanceof Activity) {

            // 未指定单个请求码时使用默认请求码
            int code = requestCode.length == 1 ? requestCode[0] : 152;
            ((Activity) context).startActivityForResult(intent, code);
        } else {
            // Outside an Activity, NEW_TASK is required to start an activity, and no result is
            // delivered back.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Check if the calling context is an activity
     */
    public final boolean isActivity(Context context) {
        if (context instanceof Activity) {
            return true;
        } else {
            return false;
        }
    }

    public final void openSettingsCase(Context context, int[] requestCode) {
        openAppDetails(context, requestCode);
    }

    /**
     * Same launch pattern as startComponentIntent, but it also logs the stack trace before falling
     * back.
     */
    public final void launchComponentIntent(Context context, int[] requestCode, String packageName) {
        try {
            Intent intent = new Intent(packageName);
            intent.setComponent(new ComponentName(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})));
            if (isActivity(context) && requestCode.length == 1) {
                ((Activity) context).startActivityForResult(intent, requestCode[0]);
            } else {
                context.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
            openAppDetails(context, requestCode);
        }

    }

    public final void openSettingsAlternate(Context context, int[] requestCode) {
        openAppDetails(context, requestCode);
    }

    /**
     * 第三方定制机型打开权限界面
     */
    public void launchForManufacturer(Context context, int... requestCode) {

        // Build.MANUFACTURER is matched against decoded names, and the app's own package name is
        // passed to the launchers.
        String brand = Build.MANUFACTURER;
        String packageName = context.getApplicationInfo().packageName;
        // 先按 hashCode 匹配，再用 equals 确认厂商
        int romType = 5;
        switch (brand.hashCode()) {
            case -1678088054:
                if (brand.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    romType = 3;
                    break;
                }
                romType = -1;
                break;
            case -1675632421:
                if (brand.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    break;
                }
                romType = -1;
                break;
            case 2427:
                if (brand.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    romType = 8;
                    break;
                }
                romType = -1;
                break;
            case 2432928:
                if (brand.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    romType = 2;
                    break;
                }
                romType = -1;
                break;
            case 2582855:
                if (brand.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    romType = 7;
                    break;
                }
                romType = -1;
                break;
            case 3620012:
                if (brand.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    romType = 1;
                    break;
                }
                romType = -1;
                break;
            case 74224812:
                if (brand.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    romType = 4;
                    break;
                }
                romType = -1;
                break;
            case 1864941562:
                if (brand.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    romType = 6;
                    break;
                }
                romType = -1;
                break;
            case 2141820391:
                if (brand.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    romType = 0;
                    break;
                }
                romType = -1;
                break;
            default:
                romType = -1;
                break;
        }
        // Types 1, 2, 3 and 6 all end in openAppDetails through thin wrappers, type 6 logging
        // first; the others try a vendor-specific launch, and -1 goes straight to openAppDetails.
        switch (romType) {
            case 0:
                startNewTaskIntent(context, requestCode, packageName);
                break;

            case 1:
                openSettingsAlternate(context, requestCode);
                break;

            case 2:
                openSettingsFallback(context, requestCode);
                break;

            case 3:
                openSettingsCase(context, requestCode);
                break;

            case 4:
                startCategoryIntent(context, requestCode, packageName);
                break;

            case 5:
                launchPermissionManager(context, requestCode, packageName);
                break;
            case 6:
                Log.d(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                logAndOpenSettings(context, requestCode);
                break;
            case 7:
                launchComponentIntent(context, requestCode, packageName);
                break;
            case 8:
                startComponentIntent(context, requestCode, packageName);
                break;

            default:
                openAppDetails(context, requestCode);
                break;
        }

    }

}
