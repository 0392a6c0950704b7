// Stand-in for the Facebook SDK (com.facebook.android:facebook-share 4.x): a dialog served by one of the Facebook apps.
// It can show only while that app is installed; the app's answer comes back through the Activity result:
// RESULT_OK = shared (extra "postId"), an "error" extra = failed, anything else = cancelled.
package com.facebook.internal;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;

public abstract class FacebookDialogBase {
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_DESCRIPTION = "description";
    public static final String EXTRA_LINK = "link";
    public static final String EXTRA_POST_ID = "postId";
    public static final String EXTRA_ERROR = "error";

    protected final Activity activity;
    private int requestCode;

    protected FacebookDialogBase(Activity activity, int defaultRequestCode) {
        this.activity = activity;
        this.requestCode = defaultRequestCode;
    }

    protected abstract String getAppPackage();

    public boolean canShow(ShareLinkContent content) {
        if (content == null || content.getContentUrl() == null) {
            return false;
        }
        try {
            // Only installation counts here, whereas the SDK's ShareDialog can fall back to a web
            // dialog when the app is missing.
            activity.getPackageManager().getPackageInfo(getAppPackage(), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<Sharer.Result> callback,
                                 int requestCode) {
        // Any other CallbackManager fails with a ClassCastException on the cast below, where the
        // SDK throws a FacebookException asking for the Factory one.
        this.requestCode = requestCode;
        ((CallbackManagerImpl) callbackManager).registerCallback(requestCode, new CallbackManagerImpl.Callback() {
            @Override
            public boolean onActivityResult(int resultCode, Intent data) {
                String error = data != null ? data.getStringExtra(EXTRA_ERROR) : null;
                if (error != null) {
                    callback.onError(new FacebookException(error));
                } else if (resultCode == Activity.RESULT_OK) {
                    callback.onSuccess(new Sharer.Result(data != null ? data.getStringExtra(EXTRA_POST_ID) : null));
                } else {
                    callback.onCancel();
                }
                return true;
            }
        });
    }

    public void show(ShareLinkContent content) {
        if (!canShow(content)) {
            throw new FacebookException("Facebook app not available: " + getAppPackage());
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setPackage(getAppPackage());
        intent.setType("text/plain");
        intent.putExtra(EXTRA_TITLE, content.getContentTitle());
        intent.putExtra(EXTRA_DESCRIPTION, content.getContentDescription());
        intent.putExtra(EXTRA_LINK, content.getContentUrl().toString());
        activity.startActivityForResult(intent, requestCode);
    }
}
