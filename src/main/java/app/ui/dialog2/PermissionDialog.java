/*
 * Shows a dialog explaining a set of Android permissions and runs the runtime request through
 * XXPermissions when the user asks for it. onCreate reveals up to three explanation rows,
 * depending on which permission strings are in the list. It then wires two buttons: the request
 * button asks for the permissions and reports the outcome to resultCallback or deniedCallback, and
 * the cancel button reports a denial straight away. Each outcome path also dismisses the dialog.
 */
package app.ui.dialog2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import app.animation.N95ot65i.oNus5i9.u6;

import java.util.List;

import app.login.device.LayoutIds;
import app.login.device.ResourceIds;
import app.config.BytesHelper;

public final class PermissionDialog extends u6 {
    public final Activity activity;
    public final List<String> permissions;
    public final Function2<List<String>, Boolean, Unit> resultCallback;
    public final Function0<Unit> deniedCallback;

    public PermissionDialog(Activity activity, List<String> permissions, Function2<? super List<String>, ? super Boolean, Unit> resultCallback, Function0<Unit> deniedCallback) {
        super(activity);
        this.activity = activity;
        this.permissions = permissions;
        // The unchecked cast drops the wildcards, so the callback can be stored and later invoked
        // with a concrete List and Boolean.
        this.resultCallback = (Function2<List<String>, Boolean, Unit>) (Function2) resultCallback;
        this.deniedCallback = deniedCallback;
    }

    public final Function0<Unit> getDeniedCallback() {
        return deniedCallback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.permissionDialog);
        // Any of these views may be absent from the layout, which is why each one is null-checked
        // before use.
        LinearLayout primaryRow = (LinearLayout) findViewById(ResourceIds.primaryRow);
        LinearLayout secondaryRow = (LinearLayout) findViewById(ResourceIds.secondaryRow);
        LinearLayout tertiaryRow = (LinearLayout) findViewById(ResourceIds.tertiaryRow);
        TextView requestBtn = (TextView) findViewById(ResourceIds.requestButton);
        TextView cancelBtn = (TextView) findViewById(ResourceIds.cancelButton);
        // Each row keeps the visibility the layout gives it unless the list holds one of its
        // permission strings; 0 is View.VISIBLE.
        if (this.permissions.contains(BytesHelper.concat(new byte[]{}, new byte[]{}))) {
            if (primaryRow != null) {
                primaryRow.setVisibility(0);
            }
        }
        // Together with the check above, the primary row answers to three different permission
        // strings, so they share one explanation.
        if (this.permissions.contains(BytesHelper.concat(new byte[]{}, new byte[]{})) || this.permissions.contains(BytesHelper.concat(new byte[]{}, new byte[]{}))) {
            if (primaryRow != null) {
                primaryRow.setVisibility(0);
            }
        }
        if (this.permissions.contains(BytesHelper.concat(new byte[]{}, new byte[]{}))) {
            if (secondaryRow != null) {
                secondaryRow.setVisibility(0);
            }
        }
        if (this.permissions.contains(BytesHelper.concat(new byte[]{}, new byte[]{}))) {
            if (tertiaryRow != null) {
                tertiaryRow.setVisibility(0);
            }
        }
        if (requestBtn != null) {
            requestBtn.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // The request is built only on tap, using the activity given at construction
                    // and the full list this dialog was created with.
                    XXPermissions permissionRequest = XXPermissions.with(activity);
                    permissionRequest.permission(permissions);
                    permissionRequest.request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> list, boolean all) {
                            // The granted list and the all flag are passed through unchanged, so
                            // the caller can tell a partial grant from a full one.
                            resultCallback.invoke(list, Boolean.valueOf(all));
                            dismiss();
                        }

                        @Override
                        public void onDenied(List<String> list, boolean never) {
                            // The denied list and the never flag are dropped; the caller only
                            // learns that a denial happened.
                            deniedCallback.invoke();
                            dismiss();
                        }

                    });
                }
            });
        }
        if (cancelBtn != null) {
            cancelBtn.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // Cancelling requests nothing and is reported exactly like a denial.
                    deniedCallback.invoke();
                    dismiss();
                }
            });
        }
    }

    public final Function2<List<String>, Boolean, Unit> getResultCallback() {
        return resultCallback;
    }
}
