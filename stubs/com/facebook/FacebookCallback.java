// Stand-in for the Facebook SDK (com.facebook.android:facebook-share 4.x): the result callback of a dialog.
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
