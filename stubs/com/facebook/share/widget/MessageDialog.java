// Stand-in for the Facebook SDK (com.facebook.android:facebook-share 4.x): the send dialog of the Messenger app.
package com.facebook.share.widget;

import android.app.Activity;

import com.facebook.internal.FacebookDialogBase;

public class MessageDialog extends FacebookDialogBase {
    public static final String APP_PACKAGE = "com.facebook.orca";

    public MessageDialog(Activity activity) {
        super(activity, 0xfacf);
    }

    @Override
    protected String getAppPackage() {
        return APP_PACKAGE;
    }
}
