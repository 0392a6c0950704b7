package sp.is9.share;

import android.content.Intent;

import com.facebook.CallbackManager;

import sp.is9.share.target.FacebookShare;
import sp.is9.share.target.MessengerShare;
import sp.is9.share.target.ShareAction;

// Shares a link through one share action, and hands the hosting Activity's result (request code 101 for the
// Facebook dialog, 102 for Messenger) to that action's CallbackManager.
public class LinkShareHandler extends ShareHandler {

    // A link with its title and description; the shared text is the description followed by the link.
    public static class LinkParams extends ShareParams {
        @Override
        public String getText() {
            if (description == null || description.isEmpty()) {
                return linkUrl;
            }
            return linkUrl == null || linkUrl.isEmpty() ? description : description + " " + linkUrl;
        }
    }

    public LinkShareHandler(ShareParams params, ShareAction shareAction) {
        this.params = params;
        this.shareAction = shareAction;
    }

    public void share() {
        shareAction.share();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        CallbackManager callbackManager = null;
        if (shareAction instanceof FacebookShare) {
            callbackManager = ((FacebookShare) shareAction).callbackManager;
        } else if (shareAction instanceof MessengerShare) {
            callbackManager = ((MessengerShare) shareAction).callbackManager;
        }
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }
}
