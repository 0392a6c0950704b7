/*
 * Starts Alipay payments and two related helpers from Android code. payInBackground runs pay on a
 * Bolts background thread, where ResultParser reads the order string to choose the payV2 flag and
 * the SDK's result map is returned. It then hands that map to handleResult on the UI thread, which
 * wraps it in AlipayResult and calls at most one of the success, cancel or error callbacks based
 * on the status. isAlipayInstalled and openScheme stand apart: one queries the package manager,
 * the other starts an activity with a URI built from a fixed prefix.
 */
package pay.alipay;

import bolts.Task;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

import app.config.BytesHelper;

public final class AlipayLauncher {

    /**
     * Shared instance for the instance methods; pay and handleResult are static and need none.
     */
    public static final AlipayLauncher INSTANCE = new AlipayLauncher();

    /**
     * Runs the SDK call on the calling thread, so payInBackground keeps it off the UI thread. The
     * second payV2 argument is true only when the parsed order has a particular key whose value
     * equals a fixed constant. Any exception becomes an empty map, which handleResult reports as
     * an error. This includes the NullPointerException when an empty orderInfo makes parseQuery
     * return null.
     */
    public static final Map pay(String orderInfo, Activity activity) {
        try {
            Map<String, String> alipayMap = ResultParser.parseQuery(orderInfo);
            return new PayTask(activity).payV2(orderInfo, Intrinsics.areEqual(alipayMap.get(BytesHelper.concat(new byte[] {  }, new byte[] {  })), BytesHelper.concat(new byte[] {  }, new byte[] {  })));
        } catch (Exception e) {
            return MapsKt.emptyMap();
        }
    }

    /* Dispatches the pay result status to the matching callback. */
    public static final Unit handleResult(Function1 onError, Function0 onSuccess, Function0 onCancel, Task result) {
        // An empty map means pay failed. With an error callback, the fixed error message is sent
        // and nothing else runs; without one, the empty map falls through to the status checks
        // with a null status.
        if (((Map) result.getResult()).isEmpty()) {
            if (onError != null) {
                onError.invoke(BytesHelper.concat(new byte[] {  }, new byte[] {  }));
                return Unit.INSTANCE;
            }
        }

        AlipayResult alipayResult = new AlipayResult((Map) result.getResult());
        String resultStatus = alipayResult.getResultStatus();
        // The status is compared with two fixed codes: the first goes to onSuccess, the second to
        // onCancel, and any other value goes to onError with the raw status. Each branch returns
        // null instead of Unit when its callback is missing.
        if (Intrinsics.areEqual(resultStatus, BytesHelper.concat(new byte[] {  }, new byte[] {  }))) {
            if (onSuccess == null) {
                return null;
            }
            onSuccess.invoke();
        } else if (Intrinsics.areEqual(resultStatus, BytesHelper.concat(new byte[] {  }, new byte[] {  }))) {
            if (onCancel == null) {
                return null;
            }
            onCancel.invoke();
        } else {
            if (onError == null) {
                return null;
            }
            String status = alipayResult.getResultStatus();
            onError.invoke(status);
        }
        return Unit.INSTANCE;
    }

    /**
     * Looks up a fixed package name with flags 0. Only a NameNotFoundException, thrown when that
     * package is absent, turns the result false.
     */
    public final boolean isAlipayInstalled(Context context) {
        PackageManager packageManager = context.getPackageManager();
        boolean result = true;
        try {
            packageManager.getPackageInfo(BytesHelper.concat(new byte[] {  }, new byte[] {  }), 0);
        } catch (PackageManager.NameNotFoundException e) {
            result = false;
        }
        return result;
    }

    public final void openScheme(Activity activity, String scheme, Function0<Unit> onSuccess,
                                               Function1<? super String, Unit> onFailure) {
        // The URI is a fixed prefix followed by the caller's scheme string, not escaped, then
        // parsed with Uri.parse.
        StringBuilder sb = new StringBuilder();
        sb.append(BytesHelper.concat(new byte[] {  }, new byte[] {  }));
        sb.append(scheme);
        String uri = sb.toString();
        try {
            Intent intent = new Intent(BytesHelper.concat(new byte[] {  }, new byte[] {  }));
            intent.setData(Uri.parse(uri));
            activity.startActivity(intent);
            if (onSuccess == null) return;
            onSuccess.invoke();
        } catch (Exception e) {
            e.printStackTrace();
            if (onFailure == null) return;
            onFailure.invoke(BytesHelper.concat(new byte[] {  }, new byte[] {  }));
        }
    }

    public final void payInBackground(final Activity context, final String orderInfo,
                                final Function0<Unit> onSuccess,
                                final Function1<? super String, Unit> onError, final Function0<Unit> onCancel) {
        // callInBackground runs pay on a Bolts worker thread, and continueWith with
        // UI_THREAD_EXECUTOR runs handleResult on the main thread. Because pay catches its own
        // exceptions, the continuation gets a map result rather than a task faulted by an
        // exception.
        Task.callInBackground(() -> pay(orderInfo, context)).continueWith(result -> handleResult(onError, onSuccess, onCancel, result), Task.UI_THREAD_EXECUTOR);
    }

}
