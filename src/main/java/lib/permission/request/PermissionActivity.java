/*
 * Reads the request id and permissions from its start intent, asks the system for them, and splits
 * the answer into granted and denied lists that go to RequestRouter.dispatch before the screen
 * finishes. An intent with no permissions is dispatched at once with two empty lists, which the
 * router treats as all granted.
 */
package lib.permission.request;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

// The screen that asks the system for the permissions of one request and reports the outcome to RequestRouter.
public class PermissionActivity extends Activity {
    public static final int REQUEST_CODE = 153;

    public long requestId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept in a field because the result callback needs it; a missing extra yields id 0.
        requestId = getIntent().getLongExtra(RequestRouter.EXTRA_REQUEST_ID, 0L);
        String[] permissions = getIntent().getStringArrayExtra(RequestRouter.EXTRA_PERMISSIONS);
        if (permissions == null || permissions.length == 0) {
            RequestRouter.getInstance().dispatch(requestId, new String[0], new String[0]);
            finish();
            return;
        }
        requestPermissions(permissions, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            // A permission without a matching result counts as denied.
            if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        RequestRouter.getInstance().dispatch(requestId, granted.toArray(new String[0]), denied.toArray(new String[0]));
        finish();
    }
}
