package com.melrodex.sxbj;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.ViewGroup;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import chatgpt.EntryActivity;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    @Test
    public void appStartsOnEntryScreen() {
        assertEquals(App.class, RuntimeEnvironment.getApplication().getClass());
        Activity entry = Robolectric.buildActivity(EntryActivity.class).setup().get();
        assertEquals("sxbj", ((TextView) content(entry)).getText().toString());
    }

    // Each screen of the manifest under com.melrodex.sxbj opens with its own layout (whose text is its name).
    @Test
    public void eachScreenOpensWithItsLayout() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        ActivityInfo[] activities = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        java.util.Set<String> layouts = new java.util.HashSet<>();
        for (ActivityInfo info : activities) {
            if (!info.name.startsWith("com.melrodex.sxbj.")) {
                continue;
            }
            Class<? extends Activity> type = Class.forName(info.name).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type).setup().get();
            layouts.add(((TextView) content(activity)).getText().toString());
        }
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
