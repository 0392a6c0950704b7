// Stand-in for the Facebook SDK (com.facebook.android:facebook-share 4.x): the share dialog of the Facebook app.
package com.facebook.share.widget;

import android.app.Activity;

import com.facebook.internal.FacebookDialogBase;

public class ShareDialog extends FacebookDialogBase {
    public static final String APP_PACKAGE = "com.facebook.katana";

    public ShareDialog(Activity activity) {
        super(activity, 0xface);
    }

    @Override
    protected String getAppPackage() {
        return APP_PACKAGE;
    }
}
