package app.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import app.login.core.AppInfoProvider;
import app.login.core.IdentifierProvider;
import app.login.core.PrivacyDialogController;
import app.main.login.device.model.ItemRecord;
import chatgpt.AboutActivity;
import chatgpt.ItemListActivity;
import com.brilaria.lazyprofit.activity.WebActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 8: the About screen and the menu list screen. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void aboutShowsTheVersionAndItsFeedbackLinkOpensTheWebPage() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        AboutActivity.launcher.start(caller);
        Intent start = shadowOf(caller).getNextStartedActivity();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, start).setup().get();

        AppInfoProvider info = AppInfoProvider.locator.getInstance();
        String version = info.getVersionName(about) + "." + info.getBuildNumber(about);
        assertEquals(version, about.getBinding().subtitleText.getText().toString());

        TextView links = about.getBinding().actionText;
        ClickableSpan feedback = ((Spanned) links.getText()).getSpans(0, links.length(), ClickableSpan.class)[0];
        feedback.onClick(links);
        Intent web = shadowOf(about).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.toUri(0).contains(String.valueOf(IdentifierProvider.locator.getInstance().getPrimaryIdentifier(about))));
    }

    @Test
    public void menuListShowsFewerEntriesBeforeConsentAndClosesOnEventFour() {
        ItemListActivity list = Robolectric.buildActivity(ItemListActivity.class).setup().get();
        int expected = PrivacyDialogController.locator.getInstance().isPrivacyAgreed() ? 5 : 3;
        assertEquals(expected, list.adapter.getItemCount());

        EventBus.getDefault().post(new ItemRecord(3, "", 0));
        assertTrue(!list.isFinishing());
        EventBus.getDefault().post(new ItemRecord(4, "", 0));
        assertTrue(list.isFinishing());
    }
}
