/*
 * Reflection helpers for plain permission targets, plus two lookups. invoke finds methods declared
 * on the target's own class that carry the given annotation with a matching code and calls them.
 * checkPermission maps the framework result to 0 or 1, and getHostPackage names the asking
 * package.
 */
package lib.permission.request;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

public final class PermissionUtils {
    public static volatile String hostPackage;

    // Calls the target's method marked with the action annotation whose value is the request code.
    public static void dispatchAction(Object target, int requestCode, Class<? extends Annotation> action, String[] permissions) {
        invoke(target, requestCode, action, permissions);
    }

    public static void dispatchRationale(Object target, int requestCode, Class<? extends Annotation> action, RationaleCallback callback) {
        invoke(target, requestCode, action, callback);
    }

    public static void invoke(Object target, int requestCode, Class<? extends Annotation> action, Object argument) {
        if (target == null) {
            return;
        }
        // getDeclaredMethods skips inherited methods, and every matching method is called, not
        // just the first.
        for (Method method : target.getClass().getDeclaredMethods()) {
            Annotation annotation = method.getAnnotation(action);
            if (annotation == null || codeOf(annotation) != requestCode) {
                continue;
            }
            try {
                method.setAccessible(true);
                // A no-argument method is called bare and any other with the one argument; a
                // method taking more parameters, or one that throws, fails silently in the catch.
                if (method.getParameterTypes().length == 0) {
                    method.invoke(target);
                } else {
                    method.invoke(target, argument);
                }
            } catch (Exception ignore) {
            }
        }
    }

    public static int codeOf(Annotation annotation) {
        try {
            // Reads the annotation's value element; an annotation without an int value answers 0,
            // so it matches request code 0, the code RequestRouter passes.
            return (Integer) annotation.annotationType().getMethod("value").invoke(annotation);
        } catch (Exception e) {
            return 0;
        }
    }

    // 0 when granted, 1 when not.
    public static int checkPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED ? 0 : 1;
    }

    // The package whose screen asks for permissions: this app unless another host was named.
    public static String getHostPackage() {
        if (hostPackage != null) {
            return hostPackage;
        }
        try {
            return (String) Class.forName("android.app.ActivityThread").getMethod("currentPackageName").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
