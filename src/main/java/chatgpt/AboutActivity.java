/*
 * Shows an about screen: a top bar with the app name and a back button, the app icon and name, a
 * version line, a line with feedback and share links, and a footer with the build time. Launcher
 * starts the screen from a Context. BaseBindingActivity inflates the TopBarBinding through
 * inflateBinding and hands it to onBindingReady, where all views are filled in. The two links open
 * WebActivity with identifiers that IdentifierProvider returns for this activity.
 */
package chatgpt;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.brilaria.lazyprofit.activity.WebActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBar;

import androidx.core.content.ContextCompat;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import app.login.device.StyleIds;
import app.ui.binding2.TopBarBinding;
import app.login.core.AppInfoProvider;
import app.login.core.IdentifierProvider;
import app.res.ResourceIds;
import chat.client.app.res.DrawableIds;

import app.vip.activity.BaseBindingActivity;

public final class AboutActivity extends BaseBindingActivity<TopBarBinding> {

    /**
     * Shared launcher built through the marker constructor with null; call launcher.start(context)
     * to open the screen.
     */
    public static final Launcher launcher = new Launcher(null);

    /**
     * Click handler of the share link: opens WebActivity with the secondary identifier from
     * IdentifierProvider's instance.
     */
    public static final void onShareClick(AboutActivity aboutActivity, View view) {
        WebActivity.Launcher.start$default(WebActivity.LAUNCHER, aboutActivity, IdentifierProvider.locator.getInstance().getSecondaryIdentifier(aboutActivity), null, 4, null);
    }

    /**
     * Feedback counterpart of onShareClick, using the primary identifier instead.
     */
    public static final void onFeedbackClick(AboutActivity aboutActivity, View view) {
        WebActivity.Launcher.start$default(WebActivity.LAUNCHER, aboutActivity, IdentifierProvider.locator.getInstance().getPrimaryIdentifier(aboutActivity), null, 4, null);
    }

    @Override
    public TopBarBinding inflateBinding(LayoutInflater layoutInflater) {
        return TopBarBinding.inflate(layoutInflater);
    }

    public static final class Launcher {
        public Launcher() {
        }

        /**
         * The marker parameter is ignored; this delegates to the no-argument constructor.
         */
        public Launcher(DefaultConstructorMarker marker) {
            this();
        }

        public final void start(Context context) {
            // No flags are added, so the caller's context must be able to start an activity
            // directly, such as an Activity.
            Intent intent = new Intent(context, AboutActivity.class);
            context.startActivity(intent);
        }
    }

    @Override
    public void onBindingReady(TopBarBinding binding, Bundle savedInstanceState) {
        // Makes the status bar translucent and switches to dark status icons for a light
        // background.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        QMUITopBar topBar = binding.topBar;
        // setTitle returns the title view, which is then styled with the accent color and 19sp
        // converted to pixels.
        QMUIQQFaceView titleView = topBar.setTitle(AppUtils.getAppName());
        titleView.setTextColor(ContextCompat.getColor(this, ResourceIds.accentColor));
        titleView.setTextSize(SizeUtils.sp2px(19.0f));
        topBar.setTitleGravity(16);
        QMUIAlphaImageButton backButton = topBar.addLeftBackImageButton();
        backButton.setImageResource(DrawableIds.backIcon);
        // Debounced, so repeated taps on back do not trigger several finish calls.
        backButton.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View view) {
                AboutActivity.this.finish();
            }
        });

        binding.avatar.setImageDrawable(AppUtils.getAppIcon());
        binding.nameText.setText(AppUtils.getAppName());
        TextView textView = binding.subtitleText;
        AppInfoProvider appInfo = AppInfoProvider.locator.getInstance();
        // Joins the version name and build number with a dot: name 1.2 and build 34 give 1.2.34.
        textView.setText(appInfo.getVersionName(getApplication()) + "." + appInfo.getBuildNumber(getApplication()));

        // Builds one spannable for actionText. Each append starts a segment and the set calls
        // after it style that segment, which is why the 13sp size is repeated; create() applies
        // the result to the view.
        SpanUtils spans = SpanUtils.with(binding.actionText);
        spans.append(getString(StyleIds.feedbackLink));
        spans.setClickSpan(ContextCompat.getColor(this, ResourceIds.primaryColor), false, view -> onFeedbackClick(this, view));
        spans.setFontSize(13, true);
        // The separator segment is colored but not clickable.
        spans.append(" " + getString(StyleIds.linkSeparator) + " ");
        spans.setForegroundColor(ContextCompat.getColor(this, ResourceIds.primaryColor));
        spans.setFontSize(13, true);
        spans.append(getString(StyleIds.shareLink));
        spans.setClickSpan(ContextCompat.getColor(this, ResourceIds.primaryColor), false, view -> onShareClick(this, view));
        spans.setFontSize(13, true);
        spans.create();
        // The footer text puts the build time into the footerFormat string.
        binding.timeText.setText(
                getString(
                        StyleIds.footerFormat,
                        AppInfoProvider.locator.getInstance().getBuildTime(this)
                )
        );
    }
}
