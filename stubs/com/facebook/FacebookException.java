// Stand-in for the Facebook SDK (com.facebook.android:facebook-share 4.x): an error reported by the SDK.
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
