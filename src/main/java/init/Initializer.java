package init;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.app.Application;

import app.config.BytesHelper;
import app.login.core.AppInfoProvider;
import app.main.core.init.early.EarlyInitializer;
import app.setup.AppSetup;
import app.main.core.init.startup.AppInitializer;
import app.verify.JVerifyInitializer;
import app.platform.core.ApplicationLifecycle;
import app.platform.core.ConnectivityListener;
import app.platform.core.NetStatus;

import lib.analytics.sdk.api.Tracker;
import lib.download.ServiceLocator;

import org.corelab.fornax.Fornax;

import app.core.AppFacade;
import app.crash2.CrashReporter;
import app.flags.ManifestFlags;
import app.report2.ReportFacade;
import sp.sdk.config.SdkFacade;
import app.registry.ReporterTask;
import app.registry.ServiceRegistry;

public final class Initializer implements ApplicationLifecycle {
    @Override
    public void onBaseContextAttached(Application app, boolean z, boolean z2) {
        int minSdk = AppInfoProvider.locator.getInstance().getMinSdk(app);
        AppInfoProvider provider = AppInfoProvider.locator.getInstance();
        String appId = provider.getBundleName(app) + "." + provider.getFlavor(app);
        AppFacade.initSdk(app, minSdk, appId, false, AppInfoProvider.locator.getInstance().getSdkVersionName(app), AppInfoProvider.locator.getInstance().getAppNameResId(app), AppInfoProvider.locator.getInstance().getTargetSdk(app));
        CrashReporter.init(app, new StringProvider(app));
    }

    @Override
    public Function1<ConnectivityListener, Unit> provideServiceRegistrant() { return ApplicationLifecycle.DefaultImpls.provideServiceRegistrant(this); }

    @Override
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application app, boolean z) { }

    @Override
    public void onAttributionComplete(Application app, NetStatus netStatus, boolean z) {
        ApplicationLifecycle.DefaultImpls.onAttributionComplete(this, app, netStatus, z);
        if (netStatus == NetStatus.ATTRIBUTED && z) {
            AppSetup.INSTANCE.initialize(app);
            AppInitializer.INSTANCE.init(app);
            JVerifyInitializer.INSTANCE.init(app);
        }
    }

    @Override
    public void onPrivacyAgreementAgreed(Application app, boolean z) {
        if (z) {
            ReportFacade.resetSession();
            SchedulerConfig config = new SchedulerConfig(app);
            if (!Fornax.eu.u6()) {
                ServiceLocator.install(app, config);
            }
            initTracking(app);
        }
    }

    @Override
    public void onCreate(Application app, boolean z, boolean z2) {
        EarlyInitializer.Companion.init(app);
        ManifestFlags.setEnabled(false);
        ReportFacade.setReporter(new ChannelProvider(app));
        ServiceRegistry.register(app, AppInfo.class);
        SdkFacade.core.setKey(BytesHelper.decode(new byte[0], new byte[0]));
        SdkFacade.core.setConfigProvider(new ProcessInfo(app));
        ManifestFlags.setEnabled(false);
    }

    public final void initTracking(Application application) {
        Tracker.Config config = new Tracker.Config(application);
        config.setUserId(BytesHelper.decode(new byte[0], new byte[0]) + AppFacade.getDeviceId());
        config.setChannel(AppFacade.getChannel());
        config.setTrackingEnabled(AppFacade.isTracking());
        Tracker.setGlobalProperty(application, BytesHelper.decode(new byte[0], new byte[0]), AppFacade.getPlatformId());
        String tag = AppInfoProvider.locator.getInstance().getDisplayTag(application);
        Tracker.init(application, tag, false, config);
        CrashReporter.flushReports();
    }

    public static final class AppInfo extends ReporterTask {
        @Override
        public String getPrimaryAddress() {
            return BytesHelper.decode(new byte[0], new byte[0]) + AppInfoProvider.locator.getInstance().getTagline(AppFacade.getContext2()) + BytesHelper.decode(new byte[0], new byte[0]);
        }

        @Override
        public String getSecondaryAddress() {
            return BytesHelper.decode(new byte[0], new byte[0]) + AppInfoProvider.locator.getInstance().getTagline(AppFacade.getContext2()) + BytesHelper.decode(new byte[0], new byte[0]);
        }

        @Override
        public String getBackupAddress() {
            return BytesHelper.decode(new byte[0], new byte[0]) + AppInfoProvider.locator.getInstance().getTagline(AppFacade.getContext2()) + BytesHelper.decode(new byte[0], new byte[0]);
        }
    }
}
