/*
 * Checks the launcher's consent flow, and that each screen in three package families opens its own
 * layout. The first test walks EntryActivity through the consent dialog and then a second start.
 * The second test reads the activity list from the package manager, starts each match and collects
 * the text of its content view. content() returns the first child under android.R.id.content,
 * which these layouts make a TextView.
 */
package com.melrodex.sxbj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashSet;
import java.util.Set;

import chatgpt.EntryActivity;
import chatgpt.MainChatActivity;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    // The launcher asks for consent first; once it is given, it hands on to the chat screen, and at the next start
    // it hands on at once.
    @Test
    public void launcherAsksConsentThenHandsOnToTheChat() {
        assertEquals(App.class, RuntimeEnvironment.getApplication().getClass());
        Activity entry = Robolectric.buildActivity(EntryActivity.class).setup().get();
        assertEquals("sxbj", ((TextView) content(entry)).getText().toString());
        AlertDialog consent = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(consent.isShowing());
        // Nothing starts while the consent dialog is open.
        assertEquals(null, Shadows.shadowOf(entry).getNextStartedActivity());

        consent.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(MainChatActivity.class.getName(),
                Shadows.shadowOf(entry).getNextStartedActivity().getComponent().getClassName());
        // Handing on to the chat also finishes the launcher.
        assertTrue(entry.isFinishing());

        // The consent given at the first start is kept, so no dialog gates this start.
        Activity again = Robolectric.buildActivity(EntryActivity.class).setup().get();
        assertEquals(MainChatActivity.class.getName(),
                Shadows.shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    // Each first screen opens with its own layout (whose text is its name).
    @Test
    public void eachScreenOpensWithItsLayout() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ActivityInfo[] activities = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        Set<String> layouts = new HashSet<>();
        for (ActivityInfo info : activities) {
            // Keeps names under com.melrodex.sxbj whose package begins with one of the three words
            // and has one class name after it; the rest are skipped.
            if (!info.name.matches("com\\.melrodex\\.sxbj\\.(foretell|hibernation|hike)\\w+\\.\\w+")) {
                continue;
            }
            Class<? extends Activity> type = Class.forName(info.name).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type).setup().get();
            layouts.add(((TextView) content(activity)).getText().toString());
        }
        // The set drops duplicates, so 36 distinct texts mean 36 distinct layouts among the
        // matched screens.
        assertEquals(36, layouts.size());
        // The screen that sets the literal id 2131493202 gets the layout pinned at that id.
        Activity lottery = Robolectric.buildActivity(
                com.melrodex.sxbj.hibernationEndeavourhb33.LotteryMetaphoricalf5Activity.class).setup().get();
        assertEquals("if_", ((TextView) content(lottery)).getText().toString());
    }

    private static android.view.View content(Activity activity) {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }
}
