package app.settings;

import androidx.work.Data;

import bolts.Continuation;
import bolts.Task;

import android.content.Context;
import android.text.TextUtils;

import java.util.Map;
import java.util.concurrent.ExecutorService;

import org.json.JSONObject;

import app.core.AppFacade;
import app.info.SettingsStore;
import app.prefs.ipc.PrefsHelper;

import app.config.BytesHelper;

public class ConfigManager {

    public static final String DEFAULT_KEY = new String(BytesHelper.concat(new byte[]{}, new byte[]{}));

    public static String cachedValue = "";
    public static int cachedStatus = -2;
    public static boolean initialized = false;

    /**
     * 构建参数并提交配置任务
     */
    public static void enqueueReport() {
        Data.Builder builder = new Data.Builder();
        builder.putLong(
                BytesHelper.concat(new byte[]{}, new byte[]{}), 0L);
        builder.putString(
                BytesHelper.concat(new byte[]{}, new byte[]{}),
                BytesHelper.concat(new byte[]{}, new byte[]{}));
        Data params = builder.build();
        app.settings.worker.ConfigStore.getInstance().enqueueWork(
                BytesHelper.concat(new byte[]{}, new byte[]{}), params);
    }

    /**
     * 获取状态码，首次调用时按条件延迟提交配置任务
     */
    public static int getStatus() {
        int status = cachedStatus;
        if (status != 1 && status != 0) {
            status = SettingsStore.getCountValue();
            if (status == 1 || status == 0) {
                cachedStatus = status;
            } else {
                status = -2;
                String res = requestConfig(Constants.BASE_TAG, String.valueOf(status));
                if (!TextUtils.isEmpty(res)) {
                    try {
                        status = Integer.parseInt(res);
                    } catch (NumberFormatException ignored) {
                    }
                    cachedStatus = status;
                }
            }
        }

        if (!initialized) {
            initialized = true;
            if (AppFacade.isTracking()) {
                Task.delay(1000L).continueWith(new Continuation<Void, Object>() {
                    @Override
                    public Object then(Task<Void> task) {
                        enqueueReport();
                        return null;
                    }
                }, Task.BACKGROUND_EXECUTOR);
            }
        }
        return status;
    }

    /**
     * 读取配置项
     */
    public static String requestConfig(String prefsKey, String defValue) {
        Context context = AppFacade.getContext2();
        return PrefsHelper.getString7(context,
                BytesHelper.concat(new byte[]{}, new byte[]{}), prefsKey, defValue);
    }

    /**
     * 注册配置来源
     */
    public static void register(SettingsSource source) {
        System.currentTimeMillis();
        app.settings.worker.ConfigStore.getInstance().addListener(source);

        if (AppFacade.isOnline()) {
            Task.delay(6000L).continueWith(new Continuation<Void, Object>() {
                @Override
                public Object then(Task<Void> task) {
                    loadCachedValue();
                    return null;
                }
            }, Task.BACKGROUND_EXECUTOR);
        }
    }

    /**
     * 设置Executor
     */
    public static void setExecutor(ExecutorService executor) {
        app.settings.worker.ConfigStore.getInstance().setExecutor(executor);
    }

    public static String loadCachedValue() {
        String result = "";
        if (!TextUtils.isEmpty(cachedValue)) {
            result = cachedValue;
        } else {
            String json = requestConfig(
                    BytesHelper.concat(new byte[]{}, new byte[]{}), result);
            if (!TextUtils.isEmpty(json)) {
                try {
                    result = new JSONObject(json).optString(
                            BytesHelper.concat(new byte[]{}, new byte[]{}));
                } catch (Exception ignored) {
                }
                if (!TextUtils.isEmpty(result)) {
                    cachedValue = result;
                }
            }
        }
        return result;
    }

    /**
     * 获取所有配置
     */
    public static Map<String, ?> getAllConfig() {
        Context context = AppFacade.getContext2();
        return PrefsHelper.getAll2(context,
                BytesHelper.concat(new byte[]{}, new byte[]{}));
    }
}
