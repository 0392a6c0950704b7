/*
 * Robolectric test of BaseSheetFragment, using a minimal subclass whose view and binding are one
 * TextView. Adding the sheet through the FragmentManager must start a report session, and
 * showSheet must set the window's status bar color from the given color resource, set the soft
 * input mode to 18 and make the sheet's view fit system windows.
 */
package account.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.login.device.BaseSheetFragment;
import app.report2.ReportFacade;

@RunWith(RobolectricTestRunner.class)
public class BaseSheetFragmentTest {

    /** A sheet as the app's screens would declare one: a text in a binding. */
    public static final class TextSheet extends BaseSheetFragment<ViewBinding> {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle state) {
            TextView text = new TextView(inflater.getContext());
            // binding is a lambda returning the text view, so whatever the base class reads
            // through the binding sees the view onCreateView returns.
            binding = () -> text;
            return text;
        }
    }

    @Test
    public void aShownSheetStartsTheReportSessionAndSetsTheStatusBar() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        TextSheet sheet = new TextSheet();
        new FragmentManager(null).add(activity, container, sheet);
        assertNotNull(ReportFacade.getSessionId());
        sheet.showSheet(android.R.color.holo_red_dark);
        assertEquals(activity.getColor(android.R.color.holo_red_dark), activity.getWindow().getStatusBarColor());
        assertEquals(18, activity.getWindow().getAttributes().softInputMode);
        assertTrue(sheet.getView().getFitsSystemWindows());
    }
}
