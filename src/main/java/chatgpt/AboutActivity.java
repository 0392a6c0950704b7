package chatgpt;

import a5puNttis.ssp9N.s25N26N.oio_2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBar;

import i69.o5.eu.i6oN.a5puNttis_2;
import i69.o5.eu.i6oN.oNus5i9_2;
import i69.o5.eu.i6oN.pN_2;

import app.login.device.StyleIds;
import app.ui.binding2.TopBarBinding;
import app.login.core.AppInfoProvider;
import app.login.core.IdentifierProvider;
import chat.client.app.res.ColorIds;
import chat.client.app.res.DrawableIds;

import common.android.base.activity.BaseBindingActivity;

public final class AboutActivity extends BaseBindingActivity<TopBarBinding> {

    public static final Launcher launcher = new Launcher(null);

    public static final void onShareClick(AboutActivity aboutActivity, View view) {
        WebActivity.Launcher.start$default(WebActivity.launcher, aboutActivity, IdentifierProvider.instance.get().shareUrl(aboutActivity), null, 4, null);
    }

    public static final void onFeedbackClick(AboutActivity aboutActivity, View view) {
        WebActivity.Launcher.start$default(WebActivity.launcher, aboutActivity, IdentifierProvider.instance.get().feedbackUrl(aboutActivity), null, 4, null);
    }

    @Override
    public TopBarBinding createBinding(LayoutInflater layoutInflater) {
        return TopBarBinding.inflate(layoutInflater);
    }

    public static final class Launcher {
        public Launcher() {
        }

        public Launcher(oio_2 marker) {
            this();
        }

        public final void start(Context context) {
            Intent intent = new Intent(context, AboutActivity.class);
            context.startActivity(intent);
        }
    }

    @Override
    public void initView(TopBarBinding binding, Bundle savedInstanceState) {
        i69.pstt525.eu.a5puNttis.N9as59_2.a5puNttis(this);
        i69.pstt525.eu.a5puNttis.N9as59_2.is9(this);
        QMUITopBar topBar = binding.topBar;
        i69.pstt525.eu.s5.s25N26N_2 titleView = topBar.N95ot65i(i69.o5.eu.i6oN.s25N26N_2.i6oN());
        titleView.setTextColor(N9as59.Nstus5ut.o5.eu.u6(this, ColorIds.accentColor));
        titleView.setTextSize(pN_2.u6(19.0f));
        topBar.setTitleGravity(16);
        i69.pstt525.eu.ps2o.s25N26N_2 backButton = topBar.s25N26N();
        backButton.setImageResource(DrawableIds.backIcon);
        backButton.setOnClickListener(new oNus5i9_2() {
            @Override
            public void i6oN(View view) {
                AboutActivity.this.finish();
            }
        });

        binding.avatar.setImageDrawable(i69.o5.eu.i6oN.s25N26N_2.eu());
        binding.nameText.setText(i69.o5.eu.i6oN.s25N26N_2.i6oN());
        TextView textView = binding.versionText;
        AppInfoProvider appInfo = AppInfoProvider.instance.get();
        textView.setText(appInfo.getVersionName(getApplication()) + "." + appInfo.getBuildNumber(getApplication()));

        a5puNttis_2 spans = a5puNttis_2.s5(binding.actionText);
        spans.eu(getString(StyleIds.feedbackLink));
        spans.oNus5i9(N9as59.Nstus5ut.o5.eu.u6(this, ColorIds.primaryColor), false, view -> onFeedbackClick(this, view));
        spans.N9as59(13, true);
        spans.eu(" " + getString(StyleIds.linkSeparator) + " ");
        spans.Nstus5ut(N9as59.Nstus5ut.o5.eu.u6(this, ColorIds.primaryColor));
        spans.N9as59(13, true);
        spans.eu(getString(StyleIds.shareLink));
        spans.oNus5i9(N9as59.Nstus5ut.o5.eu.u6(this, ColorIds.primaryColor), false, view -> onShareClick(this, view));
        spans.N9as59(13, true);
        spans.o5();
        binding.timeText.setText(
                getString(
                        StyleIds.footerFormat,
                        AppInfoProvider.instance.get().getBuildTime(this)
                )
        );
    }
}
