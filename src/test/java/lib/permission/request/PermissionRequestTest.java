/*
 * Exercises PermissionRequest2 along three routes. When a permission is missing, it starts
 * PermissionActivity with the permissions as an extra, and the activity's result method reports
 * back to the target. When the permission is already held, it answers synchronously without
 * starting anything. When PermissionUtils.hostPackage is set, it binds to PermissionService
 * instead. The host-package test changes static fields on PermissionUtils and PermissionRequest2
 * and resets them in a finally block, so they do not carry into other tests.
 */
package lib.permission.request;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class PermissionRequestTest {

    /**
     * Records one string per callback, naming only the first permission, so each assertion checks
     * both which callback ran and how many times.
     */
    static final class Target extends RequestTarget {
        final List<String> calls = new ArrayList<>();

        @Override
        public void onGranted(String[] permissions) {
            calls.add("granted " + permissions[0]);
        }

        @Override
        public void onDenied(String[] permissions) {
            calls.add("denied " + permissions[0]);
        }
    }

    @Test
    public void missingPermissionIsAskedOnThePermissionScreen() {
        Application app = RuntimeEnvironment.getApplication();
        Target target = new Target();
        // Nothing grants CAMERA before this call, so the request has to go through the permission
        // screen rather than answering at once.
        PermissionRequest2.create(app).setPermissions(new String[]{Manifest.permission.CAMERA}).setTarget(target).checkAndRequest();

        Intent intent = Shadows.shadowOf(app).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(PermissionActivity.class.getName(), intent.getComponent().getClassName());
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, intent.getStringArrayExtra(RequestRouter.EXTRA_PERMISSIONS));

        // The activity is built from the captured intent, so it reads the same permissions extra
        // the router put there.
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class, intent).setup().get();
        // Calling the result method directly supplies the system dialog's answer; a DENIED result
        // must reach the target exactly once, as onDenied.
        activity.onRequestPermissionsResult(PermissionActivity.REQUEST_CODE, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(1, target.calls.size());
        assertEquals("denied " + Manifest.permission.CAMERA, target.calls.get(0));
    }

    @Test
    public void heldPermissionIsGrantedAtOnce() {
        Application app = RuntimeEnvironment.getApplication();
        // Granting first lets checkAndRequest answer synchronously: the callback is already
        // recorded when it returns, and no activity is started.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Target target = new Target();
        PermissionRequest2.create(app).setPermissions(new String[]{Manifest.permission.CAMERA}).setTarget(target).checkAndRequest();
        assertEquals("granted " + Manifest.permission.CAMERA, target.calls.get(0));
        assertEquals(null, Shadows.shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void requestWithoutPermissionsIsRefused() {
        try {
            // setPermissions is never called, so checkAndRequest is expected to throw
            // IllegalArgumentException; reaching fail() means it returned normally.
            PermissionRequest2.create(RuntimeEnvironment.getApplication()).setTarget(new Target()).checkAndRequest();
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void otherHostGoesThroughTheVendorServiceWhichDeniesWhatIsNotHeld() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A non-null host package sends the request to the service route instead of the activity;
        // it is static, so the finally block clears it.
        PermissionUtils.hostPackage = "com.example.host";
        try {
            org.hercules.prm.PermissionService service = Robolectric.setupService(org.hercules.prm.PermissionService.class);
            // Maps the service's component to its binder, so a bindService call on the application
            // is answered with this binder.
            Shadows.shadowOf(app).setComponentNameAndServiceForBindService(
                    new android.content.ComponentName(app, org.hercules.prm.PermissionService.class), service.onBind(null));
            Target target = new Target();
            PermissionRequest2.create(app).setPermissions(new String[]{Manifest.permission.RECORD_AUDIO}).setTarget(target).checkAndRequest();
            // The bind request is recorded like a started service, and its component shows which
            // service was bound.
            Intent bind = Shadows.shadowOf(app).getNextStartedService();
            assertEquals(org.hercules.prm.PermissionService.class.getName(), bind.getComponent().getClassName());
            service.onBind(bind);
            // Draining the main looper runs any work posted by the connection; RECORD_AUDIO was
            // never granted, so a denial is the expected answer.
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            assertEquals("denied " + Manifest.permission.RECORD_AUDIO, target.calls.get(0));
        } finally {
            PermissionUtils.hostPackage = null;
            // Static connection state on PermissionRequest2 is cleared as well, so a later request
            // does not find this test's binder.
            PermissionRequest2.serverBinder = null;
            PermissionRequest2.binding = false;
        }
    }
}
