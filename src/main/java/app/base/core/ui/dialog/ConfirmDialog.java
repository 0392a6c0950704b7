/*
 * Shows a two-button confirmation dialog whose title, message and button labels are fixed when it
 * is built, and reports user actions through three optional callbacks that each receive the dialog
 * itself. Android runs onCreate during the first show, and onCreate puts the text into the layout;
 * show then calls onShow once the views are filled. The confirm button calls onConfirm. The cancel
 * button and the back key both call onCancel. The button handlers do not close the dialog, so a
 * callback that wants it closed must call dismiss. Any callback may be null and is then skipped.
 */
package app.base.core.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.login.device.LayoutIds;
import app.login.device.ResourceIds;

import common.widget.base.dialog.core.BaseDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ConfirmDialog extends BaseDialog {
    /**
     * Label and body text; onCreate passes these to setText unchanged, including null values.
     */
    public final String title;
    public final String message;
    public final String confirmText;
    public final String cancelText;
    /**
     * Each callback may be null. Every call site checks for null first and passes this dialog as
     * the argument.
     */
    public final Function1<Dialog, Unit> onShow;
    public final Function1<Dialog, Unit> onConfirm;
    public final Function1<Dialog, Unit> onCancel;

    @SuppressWarnings("unchecked")
    public ConfirmDialog(Context context, String title, String message, String confirmText, String cancelText, Function1<? super Dialog, Unit> onShow, Function1<? super Dialog, Unit> onConfirm, Function1<? super Dialog, Unit> onCancel) {
        super(context);
        this.title = title;
        this.message = message;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
        // The cast only narrows the wildcard type. It holds because each callback is only ever
        // invoked with this dialog, which is a Dialog.
        this.onShow = (Function1<Dialog, Unit>) onShow;
        this.onConfirm = (Function1<Dialog, Unit>) onConfirm;
        this.onCancel = (Function1<Dialog, Unit>) onCancel;
    }

    // Bits 0x20, 0x40 and 0x80 of mask leave the matching callback null.
    @SuppressWarnings({"rawtypes", "unchecked"})
    public ConfirmDialog(Context context, String title, String message, String confirmText, String cancelText, Function1 onShow, Function1 onConfirm, Function1 onCancel, int mask, DefaultConstructorMarker marker) {
        // Only bits 0x20, 0x40 and 0x80 are read. For example, mask 0x60 drops onShow and
        // onConfirm but keeps onCancel. The strings always pass through unchanged.
        this(context, title, message, confirmText, cancelText, (mask & 0x20) != 0 ? null : onShow, (mask & 0x40) != 0 ? null : onConfirm, (mask & 0x80) != 0 ? null : onCancel);
    }

    /**
     * Click target for the confirm button. The view argument is ignored, and the dialog stays open
     * unless the callback closes it.
     */
    public static final void onConfirmClicked(ConfirmDialog dialog, View view) {
        Function1<Dialog, Unit> function1 = dialog.onConfirm;
        if (function1 != null) {
            function1.invoke(dialog);
        }
    }

    /**
     * Works like onConfirmClicked but for the cancel button, and shares onCancel with the back
     * key.
     */
    public static final void onCancelClicked(ConfirmDialog dialog, View view) {
        Function1<Dialog, Unit> function1 = dialog.onCancel;
        if (function1 != null) {
            function1.invoke(dialog);
        }
    }

    @Override
    public void dismiss() {
        // Calling dismiss on a dialog that is not showing does nothing here and never reaches the
        // superclass.
        if (isShowing()) {
            super.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        // The superclass handling runs first and onCancel runs after it, so the back key reports
        // through the same callback as the cancel button.
        super.onBackPressed();
        Function1<Dialog, Unit> function1 = this.onCancel;
        if (function1 != null) {
            function1.invoke(this);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Views are looked up only after the layout is set. Any id missing from the layout is
        // skipped without error, leaving that text or click handler unset.
        setContentView(LayoutIds.dialog_confirm);
        TextView textView = (TextView) findViewById(ResourceIds.btn_dialog_confirm);
        if (textView != null) {
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    ConfirmDialog.onConfirmClicked(ConfirmDialog.this, v);
                }
            });
            textView.setText(this.confirmText);
        }
        TextView cancelView = (TextView) findViewById(ResourceIds.btn_dialog_cancel);
        if (cancelView != null) {
            cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    ConfirmDialog.onCancelClicked(ConfirmDialog.this, v);
                }
            });
            cancelView.setText(this.cancelText);
        }
        TextView titleView = (TextView) findViewById(ResourceIds.tv_dialog_title);
        if (titleView != null) {
            titleView.setText(this.title);
        }
        TextView messageView = (TextView) findViewById(ResourceIds.tv_dialog_message);
        if (messageView != null) {
            messageView.setText(this.message);
        }
    }

    @Override
    public void show() {
        // onShow runs after the superclass show, so on the first display onCreate has already
        // filled the views.
        super.show();
        Function1<Dialog, Unit> function1 = this.onShow;
        if (function1 != null) {
            function1.invoke(this);
        }
    }
}
