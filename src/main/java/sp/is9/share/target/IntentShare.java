/*
 * Shares the parameters' text through a system intent, adding the title, the text and an optional
 * image as extras. An empty text ends the call with nothing started, and share catches any
 * exception thrown while building or starting the intent.
 */
package sp.is9.share.target;

import android.content.Intent;
import android.text.TextUtils;

import app.config.BytesHelper;
import sp.is9.share.ShareHandler;
import sp.is9.share.StringIds;

public class IntentShare implements ShareAction {

    public ShareHandler.ShareParams params;

    public IntentShare(ShareHandler.ShareParams params) {
        this.params = params;
    }

    @Override
    public void share() {
        try {
            String text = params.getText();
            if (TextUtils.isEmpty(text)) {
                return;
            }

            Intent intent = new Intent(BytesHelper.concat(new byte[]{}, new byte[]{}));
            // An empty mimeType falls back to a default type rather than leaving the intent
            // untyped.
            intent.setType(TextUtils.isEmpty(params.mimeType) ? BytesHelper.concat(new byte[]{}, new byte[]{}) : params.mimeType);

            intent.putExtra(BytesHelper.concat(new byte[]{}, new byte[]{}), params.title);
            intent.putExtra(BytesHelper.concat(new byte[]{}, new byte[]{}), text);

            if (params.imageUri != null) {
                intent.putExtra(BytesHelper.concat(new byte[]{}, new byte[]{}), params.imageUri);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // Without a target package the user picks an app from a chooser; with one, the intent
            // goes only to that package.
            if (TextUtils.isEmpty(params.targetPackage)) {
                String title = params.context.getString(StringIds.chooserTitle);
                params.context.startActivity(Intent.createChooser(intent, title));
            } else {
                intent.setPackage(params.targetPackage);
                params.context.startActivity(intent);
            }
        } catch (Exception ex) {
        }
    }
}
