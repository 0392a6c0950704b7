/*
 * Abstract base pairing one set of share parameters with the ShareAction that performs it;
 * subclasses must route activity results back to the dialog actions.
 */
package sp.is9.share;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import sp.is9.share.target.ShareAction;

public abstract class ShareHandler {

    // Request codes: 101 for the Facebook share dialog, 102 for the Messenger dialog
    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

    public abstract static class ShareParams {
        public Context context;
        public String title;
        public String description;
        public String linkUrl;
        public Uri imageUri;
        public String mimeType;
        public String targetPackage;

        /**
         * Subclasses build the share text; IntentShare shares nothing when it is empty.
         */
        public abstract String getText();
    }

    public ShareParams params;
    public ShareAction shareAction;
}
