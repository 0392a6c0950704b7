/*
 * Shows the Messenger message dialog for a link built from the share parameters' title,
 * description and URL, registering its result callback under request code 102. share needs a
 * non-null activity and throws when the dialog cannot show the content; every caught throwable is
 * rethrown as-is through sneakyThrow. The callback ignores success, cancel and error alike.
 */
package sp.is9.share.target;

import android.app.Activity;
import android.net.Uri;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.MessageDialog;

import app.config.BytesHelper;
import sp.is9.share.ShareHandler;

public class MessengerShare implements ShareAction {
    public CallbackManager callbackManager;

    public FacebookCallback<Sharer.Result> shareCallback = new FacebookCallback<Sharer.Result>() {
        @Override
        public void onCancel() {
        }

        @Override
        public void onError(FacebookException error) {

        }

        @Override
        public void onSuccess(Sharer.Result result) {

        }
    };
    public ShareHandler.ShareParams params;
    public Activity activity;

    public MessengerShare(Activity activity, ShareHandler.ShareParams params) {
        this.params = params;
        this.activity = activity;
    }
    @Override
    public void share() {
        try {
            if (activity == null) {
                throw new Exception(BytesHelper.concat(new byte[]{}, new byte[]{}));
            }

            // Created only once and reused by later calls, unlike FacebookShare, which makes a new
            // manager each time.
            if (callbackManager == null)
                callbackManager = CallbackManager.Factory.create();

            ShareLinkContent.Builder builder = new ShareLinkContent.Builder();
            builder.setContentTitle(params.title);
            builder.setContentDescription(params.description);
            builder.setContentUrl(Uri.parse(params.linkUrl));

            MessageDialog dialog = new MessageDialog(activity);
            ShareLinkContent content = builder.build();
            // A dialog that cannot show the content throws before any callback is registered.
            if (!dialog.canShow(content)) {
                throw new Exception(BytesHelper.concat(new byte[]{}, new byte[]{}));
            }

            dialog.registerCallback(callbackManager, shareCallback, 102);
            dialog.show(content);

        } catch (Throwable ex) {
            // Rethrows the original exception, checked ones included, without wrapping it in a
            // RuntimeException.
            throw sneakyThrow(ex);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
