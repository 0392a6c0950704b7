package updater.sp.update;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Pair;
import android.widget.Toast;

import updater.sp.ContextCallback;
import updater.sp.DataCleaner;
import updater.sp.StoragePathHelper;
import updater.sp.StringRes;
import i69.sp.appinfo.AppInfo;
import i69.sp.appinfo.AppInfoLoader;
import app.sp.download.DownloadInfoStore;
import app.sp.download.DownloadManagerBase;
import app.sp.download.DownloadManagerHelper;
import app.sp.download.DownloadRecordStore;
import app.sp.download.FileInfo;
import app.sp.download.SettingsReceiver;
import updater.sp.installer.FallbackInstaller;
import updater.sp.installer.PrimaryInstaller;
import sp.sdk.config.InfoWrapper;
import sp.sdk.config.SyncBroadcasts;
import sp.ei2tseest.provider.ServiceProvider;
import app.core.AppFacade;
import app.util2.AppPackage;
import app.prefs.ipc.PrefsHelper;
import support.app.AppInit;
import support.app.MainProcessInit;
import support.net.RequestSender;
import support.net.client.ClientFactory;
import support.net.client.DefaultClientConfig;
import support.notify.InstallNotifier;
import support.report.InstallReporter;
import support.report.ReportInfo;
import support.report.Reporter;
import support.stats.InstallTracker;
import support.util.ContextTask;
import support.util.PrefStore;
import support.util.TaskAdapter;
import bolts.CancellationTokenSource;
import bolts.Continuation;
import bolts.Task;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * 更新安装任务的广播接收器（单例）。
 */
public class UpdateReceiver extends BroadcastReceiver {
    public static UpdateReceiver instance = new UpdateReceiver();
    public Context context;
    public ClientFactory client = new ClientFactory(
            new DefaultClientConfig());
    public RequestSender requestSender;
    public CancellationTokenSource pendingTask;
    public ServiceProvider config;

    public UpdateReceiver() {
        requestSender = client.create().sender();
    }

    public static void scheduleInstall(Context context, FileInfo info) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(info.id, 0);
            AppInfo appInfo = new AppInfo(info, packageInfo);
            getInstance().scheduleInstallNow(context, appInfo);
        } catch (PackageManager.NameNotFoundException ignored) {
        }
    }

    /**
     * daily task
     */
    public static void runCleanup(Context context) {
        cleanUnusedFiles(context);
    }

    /**
     * 每天执行一次未使用文件清理
     */
    public static void cleanUnusedFiles(Context context) {
        long unUsedFileClearTime = PrefStore.getLong(context,
                solritec.eu.eu.u6.oio_2.eu(new byte[]{}, new byte[]{}), 0L);
        if (System.currentTimeMillis() - unUsedFileClearTime > TimeUnit.DAYS.toMillis(1L)) {
            DownloadManagerBase manager = UpdateReceiver.getInstance().getConfig().getDownloadManager();
            if (manager != null) {
                manager.clearUnUsedFiles(context);
                PrefStore.putLong(context,
                        solritec.eu.eu.u6.oio_2.eu(new byte[]{}, new byte[]{}),
                        System.currentTimeMillis());
            }
        }
    }

    public static UpdateReceiver getInstance() {
        return instance;
    }

    /**
     * 延迟10分钟执行
     */
    public final void scheduleRetry(Context context, AppInfo appInfo) {
        if (appInfo.flags == -1 || appInfo.isUpdateAvailable()) {
            return;
        }

        if (pendingTask != null) {
            pendingTask.cancel();
        }

        pendingTask = new CancellationTokenSource();
        final ContextTask task = new ContextTask(context) {
            @Override
            public void run(Context context) {
                InstallReporter.onPending(context, appInfo);
                InstallNotifier.notifyPending(context, appInfo);
                DataCleaner nullableFactory = getConfig().getFactory();
                if (nullableFactory != null) {
                    nullableFactory.clear(context);
                }
            }
        };
        Task.delay(TimeUnit.MINUTES.toMillis(10))
                .continueWith(new TaskAdapter(task)
                        , Task.BACKGROUND_EXECUTOR, pendingTask.getToken());
    }

    /**
     * 尝试查找指定 packageName 的匹配的应用信息。
     */
    public void fetchPackages(final Context context, final String packageName, final StoragePathHelper listener,
                              final ContextCallback<List<FileInfo>> onPackages, final ContextCallback<Context> onRetry) {
        InstallTracker.begin(context);

        final Pair<AppInfo, FileInfo> pair = AppInfoLoader.load(context, packageName);
        if (pair != null) {
            if (pair.first.flags != -1) {
                EventRecorder.record(context.getApplicationContext(),
                        solritec.eu.eu.u6.oio_2.eu(new byte[]{}, new byte[]{}));
            }
            if (pair.first.isUpdateAvailable()) {
                List<FileInfo> list = new ArrayList<>();
                AppInfo i = pair.first;
                FileInfo fileInfo = new FileInfo(i.packageName, i.displayName, i.versionCode, i.summary, i.flags, i.installSource,
                        i.remoteSource, i.fallbackName, i.storagePath, i.dataDir, i.pkgHash, i.category,
                        i.internalFlag, i.extra, i.externalFlag, i.sourceUrl, i.signature,
                        i.systemPath, i.minSdk, i.installTime);
                list.add(fileInfo);
                if (onPackages != null) {
                    onPackages.deliver(list);
                }

                listener.process(pair.first);
                return;
            }
        }
        final ContextCallback<Pair<Integer, List<FileInfo>>> loader = new ContextCallback<Pair<Integer, List<FileInfo>>>(
                context.getApplicationContext()) {
            @Override
            public void onResult(Context context, Pair<Integer, List<FileInfo>> pair) {
                if (pair.second != null && pair.first == 0) {
                    if (onPackages != null) {
                        onPackages.deliver(pair.second);
                    }
                    if (pair.second == null || pair.second.isEmpty()) {
                        InstallTracker.end(context, null);
                        return;
                    }

                    Pair<AppInfo, FileInfo> pair1 = AppInfoLoader.load(context, packageName);
                    if (pair1 == null) {
                        InstallTracker.end(context, null);
                        return;
                    }
                    listener.process(pair1.first);
                } else if (pair.first == -1) {
                    final Context applicationContext = context.getApplicationContext();
                    //显示Toast
                    Task.call(new Callable<Void>() {
                                @Override
                                public Void call() {
                                    Toast.makeText(applicationContext, applicationContext.getString(StringRes.failure), Toast.LENGTH_SHORT).show();
                                    return null;
                                }
                            }, Task.UI_THREAD_EXECUTOR
                    );
                } else {
                    onRetry.deliver(context);
                }
            }
        };

        requestSender.send(context, solritec.eu.eu.u6.oio_2.eu(new byte[]{}, new byte[]{}),
                new RequestSender.Callback() {
                    @Override
                    public void onResult(boolean success, int taskState, Object data) {
                        if (success) {
                            UpdateReceiver.loadPackages(UpdateReceiver.this);
                        }
                        List<FileInfo> states = null;
                        if (data != null && (data instanceof List)) {
                            states = (List<FileInfo>) data;
                        }
                        if (loader.hasContext()) {
                            loader.deliver(new Pair<Integer, List<FileInfo>>(taskState, states));
                        } else {
                            Activity activity = ActivityTracker.getCurrentActivity();
                            if (activity == null) {
                                return;
                            }
                            loader.deliverTo(activity,
                                    new Pair<Integer, List<FileInfo>>(taskState, states));
                        }
                    }
                });
    }

    public void sendUpdateBroadcast() {
        BroadcastHelper.prepare();
        Context context = getAppContext();
        Intent i = new Intent(solritec.eu.eu.u6.oio_2.eu(new byte[]{}, new byte[]{}));
        i.setPackage(context.getPackageName());
        context.sendBroadcast(i);
    }

    public boolean tryInstall(Context context, AppInfo pkg) {
        if (!pkg.isUnmanaged()) {
            return false;
        }

        if (this.config != null && this.config.handleInstall(context, pkg)) {
            return true;
        }

        PrimaryInstaller installer = new PrimaryInstaller();
        if (!installer.install(context, pkg, pkg.storagePath)) {
            FallbackInstaller fallback = new FallbackInstaller();
            return fallback.install(context, pkg, pkg.storagePath);
        }
        return true;
    }

    public Context getAppContext() {
        return AppFacade.getContext2();
    }

    /**
     * @return 任务数量
     */
    public int reportStatus(Context context, List<FileInfo> infoArray, String action) {
        DownloadManagerHelper manager = DownloadManagerHelper.getInstance(context);
        int pendingTaskCount = 0;

        if (!infoArray.isEmpty()) {
            pendingTaskCount = infoArray.size();
            for (FileInfo tmpInfo : infoArray) {
                if (tmpInfo.id.equals(context.getPackageName())) {
                    manager.sendDownloadBroadcast(tmpInfo.id, action);
                } else {
                    manager.addAllToPendingList(infoArray);
                    manager.resumeAll(infoArray, action);
                }
            }
        } else {
            DownloadInfoStore.clearInfo(context, context.getPackageName());
            manager.sendDownloadBroadcast(context.getPackageName(), action);
        }
        return pendingTaskCount;
    }

    public AppInfo findPackage(Context context, String packageName) {
        Pair<AppInfo, FileInfo> pair = AppInfoLoader.load(context, packageName);
        if (pair == null) {
            return null;
        }
        DownloadRecordStore.RecordKey record = DownloadRecordStore.createKey(pair.second);
        DownloadRecordStore history = DownloadRecordStore.getInstance(context);
        if (!history.isAbsent(record)) {
            return null;
        }
        return pair.first;
    }

    public boolean containsSelf(Context context, List<FileInfo> tasks) {
        for (FileInfo task : tasks) {
            if (task.id.equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    public ServiceProvider getConfig() {
        return config;
    }

    public void init(final Application application, ServiceProvider config) {
        if (application == null) {
            return;
        }

        if (config == null) {
            return;
        }
        if (config.getFactory() == null) {
            throw new IllegalArgumentException(solritec.eu.eu.u6.oio_2.eu(new byte[]{},
                    new byte[]{}));
        }

        context = application;
        this.config = config;
        ActivityTracker.register(application);

        if (AppFacade.isTracking()) {
            MainProcessInit.run(application);
            Task.delay(TimeUnit.SECONDS.toMillis(1L))
                    .continueWith(new Continuation<Void, Object>() {
                        @Override
                        public Object then(Task<Void> task) {
                            int currentVersion = AppFacade.getVersionCode();
                            int storedVersion = PrefStore.getInt(
                                    UpdateReceiver.getContext(UpdateReceiver.this),
                                    solritec.eu.eu.u6.oio_2.eu(new byte[]{}, new byte[]{}), 0);
                            if (storedVersion != currentVersion) {
                                long installTime = AppFacade.getInstallTime();
                                if (storedVersion < currentVersion && storedVersion > 0) {
                                    String targetBuild = AppFacade.getBuildId();
                                    String installer = AppPackage.getInstallerPackage(UpdateReceiver.getContext(UpdateReceiver.this));
                                    Reporter.report(67285109,
                                            ReportInfo.versionUpdate(
                                                    solritec.eu.eu.u6.oio_2.eu(new byte[]{}, new byte[]{}),
                                                    targetBuild, installer, installTime,
                                                    currentVersion,
                                                    UpdateReceiver.getContext(UpdateReceiver.this).getPackageName()),
                                            false);
                                    handleUpdate(UpdateReceiver.getContext(UpdateReceiver.this),
                                            currentVersion);
                                }

                                PrefStore.putInt(UpdateReceiver.getContext(UpdateReceiver.this),
                                        solritec.eu.eu.u6.oio_2.eu(new byte[]{}, new byte[]{}), currentVersion);
                            }
                            runCleanup(UpdateReceiver.getContext(UpdateReceiver.this));

                            FileInfo fileInfo = DownloadInfoStore
                                    .loadInfo(application, application.getPackageName());
                            if (fileInfo.priority > -1) {
                                scheduleInstall(application, fileInfo);
                            }
                            return null;
                        }
                    }, Task.BACKGROUND_EXECUTOR);

            if (android.os.Build.VERSION.SDK_INT >= 33) {
                application.registerReceiver(this, new IntentFilter(SyncBroadcasts.ACTION_RESULT), Context.RECEIVER_NOT_EXPORTED);
            } else {
                application.registerReceiver(this, new IntentFilter(SyncBroadcasts.ACTION_RESULT));
            }
            SettingsReceiver.register(context);
        }
        AppInit.run(application);
    }

    public void scheduleInstallNow(Context context, AppInfo pkg) {
        scheduleRetry(context, pkg);
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        Task.callInBackground(new Callable<Void>() {
            @Override
            public Void call() {
                String action = intent.getAction();
                if (TextUtils.equals(SyncBroadcasts.ACTION_RESULT, action)) {
                    boolean flag = intent.getBooleanExtra(
                            solritec.eu.eu.u6.oio_2.eu(new byte[]{}, new byte[]{}), false);
                    String type = flag
                            ? solritec.eu.eu.u6.oio_2.eu(new byte[]{}, new byte[]{})
                            : solritec.eu.eu.u6.oio_2.eu(new byte[]{}, new byte[]{});
                    int intExtra = intent.getIntExtra(solritec.eu.eu.u6.oio_2.eu(new byte[]{},
                            new byte[]{}), 0);
                    long longExtra = intent.getLongExtra(solritec.eu.eu.u6.oio_2.eu(new byte[]{}, new byte[]{}), 0L);

                    List<FileInfo> arr = loadPackages(UpdateReceiver.this);
                    int pendingTaskCount = reportStatus(context, arr, type);

                    boolean containsSelf = containsSelf(context, arr);
                    Reporter.report(67297653,
                            ReportInfo.installResult(
                                    type,
                                    intExtra, longExtra,
                                    pendingTaskCount, containsSelf, 0),
                            true);
                }
                return null;
            }
        });
    }

    public boolean tryFindPackage(Context context, String packageName, StoragePathHelper listener) {
        Pair<AppInfo, FileInfo> pair = AppInfoLoader.load(context, packageName);
        if (pair == null) {
            return false;
        }
        if (pair.first != null && pair.first.isUpdateAvailable()) {
            listener.process(pair.first);
            return true;
        }
        return false;
    }

    public static Context getContext(UpdateReceiver updateReceiver) {
        return updateReceiver.context;
    }

    public static void handleUpdate(Context context, int versionCode) {
        notifyUpdate(context, versionCode);
    }

    public static List loadPackages(UpdateReceiver updateReceiver) {
        return updateReceiver.loadInstalledPackages();
    }

    public static void notifyUpdate(Context context, int versionCode) {
        String pkgName = context.getPackageName();
        int infoId = DownloadInfoStore.loadIntOrDefault(context, pkgName);
        if (infoId == -1) {
            return;
        }

        int currentVersion = DownloadInfoStore.loadInt(context, pkgName);
        if (currentVersion <= 0 || versionCode < currentVersion) {
            return;
        }

        String targetBuild = AppFacade.getBuildId();
        String installer = context.getPackageManager().getInstallerPackageName(pkgName);
        long lastUpdateTime = AppPackage.packageLastUpdateTime(context, pkgName);
        if (System.currentTimeMillis() - lastUpdateTime > TimeUnit.HOURS.toMillis(1L)) {
            DownloadInfoStore.clearInfo(context, pkgName);
            return;
        }

        long installTime = AppFacade.getInstallTime();
        Reporter.report(67285109,
                ReportInfo.versionUpdate(
                        solritec.eu.eu.u6.oio_2.eu(new byte[]{}, new byte[]{}),
                        targetBuild, installer, installTime,
                        versionCode, pkgName),
                false);

        DownloadInfoStore.clearInfo(context, pkgName);

        SyncBroadcasts.notifyInstalled(context, pkgName);
    }

    public final List<FileInfo> loadInstalledPackages() {
        List<InfoWrapper> tasks = SyncBroadcasts.listTasks(context);
        List<FileInfo> list = new ArrayList<>();
        for (InfoWrapper task : tasks) {
            FileInfo fileInfo = new FileInfo(task);
            list.add(fileInfo);
            String packageName = fileInfo.id;
            String shareKey = DownloadInfoStore.prefsName(packageName);
            String oldChecksum = DownloadInfoStore.loadString(context, packageName);
            if (!DownloadInfoStore.checksum(fileInfo).equals(oldChecksum)) {
                DownloadManagerHelper.getInstance(context).cancelDownload(context, packageName);
                PrefsHelper.clear(context, shareKey);
                DownloadInfoStore.saveInfo(context, fileInfo);
            }
        }
        return list;
    }

    public static class ToastCallback extends ContextCallback<Context> {

        public ToastCallback(Context loaderContext) {
            super(loaderContext);
        }

        @Override
        public void onResult(Context context, Context data) {
            //显示Toast
            Toast.makeText(context.getApplicationContext(), context.getString(StringRes.notice), Toast.LENGTH_SHORT).show();
        }
    }
}
