/*
 * Shows a centred dialog built from the dialogProgress layout and sized to its content. It closes
 * neither on an outside touch, nor on cancel, nor on the back key, so the code that shows it must
 * also close it.
 */
package app.ui.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import app.animation.core.widget.dialog.BaseDialog;
import app.webbridge.ResourceIdsF;

/**
 * 居中显示、不可取消的弹窗。
 */
public final class ProgressDialog extends BaseDialog {
    public ProgressDialog(Activity context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ProgressDialog progressDialog = this;
        super.onCreate(savedInstanceState);
        progressDialog.setContentView(ResourceIdsF.dialogProgress);
        Window window = progressDialog.getWindow();
        if (window != null) {
            // 17 is the value of Gravity.CENTER.
            window.setGravity(17);
        }
        Window window2 = progressDialog.getWindow();
        WindowManager.LayoutParams windowParams = window2 != null ? window2.getAttributes() : null;
        if (windowParams != null) {
            // -2 is WRAP_CONTENT, so width and height follow the layout's own size.
            windowParams.width = -2;
        }
        if (windowParams != null) {
            windowParams.height = -2;
        }
        Window window1 = progressDialog.getWindow();
        if (window1 != null) {
            // Writing the edited attributes back is what makes the size change take effect.
            window1.setAttributes(windowParams);
        }
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
    }

    // 屏蔽返回键
    @Override
    public void onBackPressed() {
    }
}
