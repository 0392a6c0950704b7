/*
 * Runs the consent, permission, confirm and progress dialogs on a Robolectric ComponentActivity
 * and records every callback into the calls list, so each test can assert the exact sequence of
 * callbacks. Button clicks go through the click helper, which moves the clock, clicks a view by id
 * and drains the main looper. Fornax.eu is static and one test switches it on, so tearDown
 * switches it off again to keep later tests independent.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import com.brilaria.lazyprofit.activity.WebActivity;
import com.melrodex.sxbj.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.corelab.fornax.Fornax;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import app.base.core.ui.dialog.ConfirmDialog;
import app.core.common.config.rating.RatingDialogBuilder;
import app.core.common.config.rating.RatingDialogWrapper;
import app.dialog.BaseDialog;
import app.ui.dialog.ProgressDialog;
import app.ui.dialog2.PermissionDialog;
import app.ui.dialog2.PermissionRequester;

/** The two-stage consent dialog, the runtime-permission flow and the confirm/progress dialogs. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    private ComponentActivity activity;
    /**
     * JUnit creates a new instance per test, so each test starts with an empty list; callbacks
     * append a short label so order and count can be compared with List.of.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        AppFacade.initialize(activity.getApplication());
    }

    @After
    public void tearDown() {
        Fornax.eu.set(false);
    }

    private void click(Dialog dialog, int id) {
        // Moves the shadow clock two seconds forward before each click, so consecutive clicks are
        // two seconds apart as the dialogs see time.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        dialog.findViewById(id).performClick();
        // Idling the main looper runs work posted by the click, such as a dismiss, before the test
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds the two-stage consent dialog; its first callback logs dismiss and its second logs
     * close.
     */
    private RatingDialogWrapper consent() {
        return new RatingDialogWrapper(activity,
                () -> { calls.add("dismiss"); return Unit.INSTANCE; },
                () -> { calls.add("close"); return Unit.INSTANCE; });
    }

    @Test
    public void consentDialogDeclinedAtTheFirstStage() {
        RatingDialogWrapper wrapper = consent();
        wrapper.show();
        assertTrue(wrapper.isShowing());
        Dialog dialog = wrapper.getDialog();
        assertEquals(activity.getString(R.string.pw), ((TextView) dialog.findViewById(R.id.r_)).getText().toString());
        assertEquals(activity.getString(R.string.mm), ((TextView) dialog.findViewById(R.id.r0)).getText().toString());
        // The dialog cannot be cancelled, so neither the back key nor an outside touch closes it
        // without a choice.
        assertFalse(shadowOf(dialog).isCancelable());
        // This click closes the dialog at once and fires only the first callback.
        click(dialog, R.id.cv);
        assertFalse(wrapper.isShowing());
        assertEquals(List.of("dismiss"), calls);
    }

    @Test
    public void consentDialogAgreedThroughTheSecondStage() {
        RatingDialogWrapper wrapper = consent();
        wrapper.show();
        Dialog dialog = wrapper.getDialog();
        // Clicking r0 at the first stage keeps the dialog open and swaps both texts to the second
        // stage; a second click on the same view closes it and fires only the close callback.
        click(dialog, R.id.r0);
        assertTrue(wrapper.isShowing());
        assertEquals(activity.getString(R.string.px), ((TextView) dialog.findViewById(R.id.r_)).getText().toString());
        assertEquals(activity.getString(R.string.mn), ((TextView) dialog.findViewById(R.id.r0)).getText().toString());
        click(dialog, R.id.r0);
        assertFalse(wrapper.isShowing());
        assertEquals(List.of("close"), calls);
    }

    @Test
    public void consentLinksOpenInTheAppPageOrInTheBrowserInStoreMode() {
        // With the flag off, openRateLink starts WebActivity inside the app;
        // getNextStartedActivity pops the recorded intent, so the next check sees only the
        // following start.
        RatingDialogBuilder.openRateLink(activity, activity, null);
        Intent inApp = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), inApp.getComponent().getClassName());

        // With Fornax.eu set, openShareLink sends an implicit intent with no component, and its
        // data is the URI parsed from resource py.
        Fornax.eu.set(true);
        RatingDialogBuilder.openShareLink(activity, activity, null);
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertNull(browser.getComponent());
        assertEquals(Uri.parse(activity.getString(R.string.py)), browser.getData());
    }

    @Test
    public void grantedPermissionsAnswerAtOnceAndOthersAreExplainedThenDenied() {
        // Camera is granted up front, so the granted callback runs at once with a null list and
        // true.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        PermissionRequester.INSTANCE.requestPermissions(activity, new String[]{Manifest.permission.CAMERA},
                (list, all) -> { calls.add("granted " + list + " " + all); return Unit.INSTANCE; },
                () -> { calls.add("denied"); return Unit.INSTANCE; });
        assertEquals(List.of("granted null true"), calls);

        calls.clear();
        String[] location = {Manifest.permission.ACCESS_FINE_LOCATION};
        PermissionRequester.INSTANCE.requestPermissions(activity, location,
                (list, all) -> { calls.add("granted"); return Unit.INSTANCE; },
                () -> { calls.add("denied"); return Unit.INSTANCE; });
        // Location is not granted, so a PermissionDialog appears; its cancel button hides the
        // dialog and runs only the denied callback.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PermissionDialog);
        assertTrue(dialog.isShowing());
        click(dialog, R.id.cancelButton);
        assertFalse(dialog.isShowing());
        assertEquals(List.of("denied"), calls);

        // Asked again within a day: a toast and no dialog.
        calls.clear();
        PermissionRequester.INSTANCE.requestPermissions(activity, location,
                (list, all) -> { calls.add("granted"); return Unit.INSTANCE; },
                () -> { calls.add("denied"); return Unit.INSTANCE; });
        // The denied callback runs immediately, and the latest dialog is still the earlier
        // instance.
        assertEquals(List.of("denied"), calls);
        assertNotNull(ShadowToast.getLatestToast());
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void confirmDialogShowsItsTextsAndReportsEachButtonAndBack() {
        // The constructor takes the four texts, then callbacks for shown, confirm and cancel in
        // that order.
        ConfirmDialog dialog = new ConfirmDialog(activity, "Title", "Message", "Yes", "No",
                d -> { calls.add("shown"); return Unit.INSTANCE; },
                d -> { calls.add("confirm"); return Unit.INSTANCE; },
                d -> { calls.add("cancel"); return Unit.INSTANCE; });
        dialog.show();
        assertEquals("Title", ((TextView) dialog.findViewById(R.id.tv_dialog_title)).getText().toString());
        assertEquals("Message", ((TextView) dialog.findViewById(R.id.tv_dialog_message)).getText().toString());
        assertEquals("Yes", ((TextView) dialog.findViewById(R.id.btn_dialog_confirm)).getText().toString());
        click(dialog, R.id.btn_dialog_confirm);
        click(dialog, R.id.btn_dialog_cancel);
        // A back press is also reported through the cancel callback, which is why cancel appears
        // twice in the expected list, and afterwards the dialog is hidden.
        dialog.onBackPressed();
        assertEquals(List.of("shown", "confirm", "cancel", "cancel"), calls);
        assertFalse(dialog.isShowing());

        // This longer constructor takes null callbacks plus extra arguments; clicking confirm then
        // leaves the dialog showing.
        ConfirmDialog noCallbacks = new ConfirmDialog(activity, "T", "M", "Y", "N", null, null, null, 0xe0, null);
        noCallbacks.show();
        click(noCallbacks, R.id.btn_dialog_confirm);
        assertTrue(noCallbacks.isShowing());
    }

    @Test
    public void progressDialogCannotBeCancelledAndBaseDialogDimsOnlyWhenAsked() {
        ProgressDialog progress = new ProgressDialog(activity);
        progress.show();
        // A back press leaves the progress dialog open, and touches outside it do not cancel it
        // either.
        progress.onBackPressed();
        assertTrue(progress.isShowing());
        assertFalse(shadowOf(progress).isCancelableOnTouchOutside());

        // A minimal BaseDialog subclass whose only variable behaviour is shouldDimBackground, with
        // an empty View as its content.
        class Plain extends BaseDialog {
            final boolean dim;

            Plain(boolean dim) {
                super(activity);
                this.dim = dim;
            }

            @Override
            public boolean shouldDimBackground() {
                return dim;
            }

            @Override
            public View createContentView() {
                return new View(activity);
            }
        }
        // Built with dim false and never shown, its window's dimAmount is exactly 0.
        assertEquals(0f, new Plain(false).getWindow().getAttributes().dimAmount, 0f);
    }
}
