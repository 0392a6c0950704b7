/*
 * Tests LinkShareHandler with two Facebook SDK targets and with IntentShare. FacebookShare and
 * MessengerShare open their app for a result, using request codes 101 and 102. LinkShareHandler
 * routes onActivityResult back to the target's FacebookCallback, which records success, cancel and
 * error as text. IntentShare sends plain text straight to params.targetPackage or through a
 * chooser, and starts nothing when there is no text. setUp builds a fresh activity and link params
 * for each test.
 */
package sp.is9.share;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.widget.MessageDialog;
import com.facebook.share.widget.ShareDialog;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import sp.is9.share.target.FacebookShare;
import sp.is9.share.target.IntentShare;
import sp.is9.share.target.MessengerShare;

/** Link sharing to Facebook, via Messenger, and as text through the chooser or a chosen app. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    private Activity activity;
    private LinkShareHandler.LinkParams params;
    private final List<String> results = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).create().get();
        params = new LinkShareHandler.LinkParams();
        params.context = activity;
        params.title = "Title";
        params.description = "Look";
        params.linkUrl = "https://example.test/a";
    }

    /**
     * Registers the package so the share target finds its app installed.
     */
    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    private FacebookCallback<Sharer.Result> recorder() {
        return new FacebookCallback<Sharer.Result>() {
            @Override public void onSuccess(Sharer.Result result) { results.add("success:" + result.getPostId()); }
            @Override public void onCancel() { results.add("cancel"); }
            @Override public void onError(FacebookException error) { results.add("error:" + error.getMessage()); }
        };
    }

    @Test
    public void facebookShareOpensTheAppAndItsResultReachesTheCallback() {
        install(ShareDialog.APP_PACKAGE);
        FacebookShare facebook = new FacebookShare(activity, params);
        // Results are delivered to the callback stored in the target's field, so it is set before
        // sharing.
        facebook.shareCallback = recorder();
        LinkShareHandler handler = new LinkShareHandler(params, facebook);
        handler.share();

        // The Facebook share starts for a result with request code 101, addressed to the Facebook
        // app, with the link URL under the link extra.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(101, started.requestCode);
        assertEquals(ShareDialog.APP_PACKAGE, started.intent.getPackage());
        assertEquals("https://example.test/a", started.intent.getStringExtra("link"));

        // Worked through: OK with postId p1 gives success, CANCELED gives cancel, OK with an error
        // extra gives error, and code 102 is not Facebook's code, so it is ignored, leaving three
        // results.
        handler.onActivityResult(101, Activity.RESULT_OK, new Intent().putExtra("postId", "p1"));
        handler.onActivityResult(101, Activity.RESULT_CANCELED, null);
        handler.onActivityResult(101, Activity.RESULT_OK, new Intent().putExtra("error", "denied"));
        handler.onActivityResult(102, Activity.RESULT_OK, null);
        assertEquals("[success:p1, cancel, error:denied]", results.toString());
    }

    @Test
    public void messengerShareUsesItsOwnRequestCode() {
        install(MessageDialog.APP_PACKAGE);
        MessengerShare messenger = new MessengerShare(activity, params);
        messenger.shareCallback = recorder();
        new LinkShareHandler(params, messenger).share();
        // Messenger uses 102, which is why the Facebook handler above ignored that code.
        assertEquals(102, shadowOf(activity).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void withoutTheFacebookAppTheShareFailsAndNothingStarts() {
        try {
            // Without the app installed, share throws and no activity is started.
            new FacebookShare(activity, params).share();
            fail();
        } catch (Exception expected) {
        }
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void textShareGoesToTheChosenAppOrElseThroughTheChooser() {
        params.targetPackage = "org.example.chat";
        new IntentShare(params).share();
        Intent direct = shadowOf(activity).getNextStartedActivity();
        assertEquals("org.example.chat", direct.getPackage());
        // With a target package, the intent goes straight to that app with FLAG_ACTIVITY_NEW_TASK
        // set.
        assertTrue((direct.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        params.targetPackage = null;
        new IntentShare(params).share();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Without a target package, the text goes through a chooser whose title comes from the
        // chooserTitle string.
        assertEquals(activity.getString(StringIds.chooserTitle),
                String.valueOf(chooser.getCharSequenceExtra(Intent.EXTRA_TITLE)));

        // With both description and link null there is no text to share, so nothing is started.
        params.description = null;
        params.linkUrl = null;
        new IntentShare(params).share();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
