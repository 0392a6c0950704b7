package app.settings.worker;

import androidx.work.Data;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.Map;
import java.util.concurrent.Callable;

import app.core.AppFacade;
import app.net.util.NetworkUtil;
import app.core.remote.config.ConfigParser;
import app.core.remote.config.ConfigRequest;
import app.core.remote.config.ConfigResult;
import app.analytics.EventReporter;
import app.settings.ConfigManager;
import app.settings.SettingsSource;
import app.network.http.HttpClient;
import app.network.http.Response;
import app.prefs.ipc.PrefsHelper;

import app.config.BytesHelper;

/**
 * 配置拉取任务
 */
public class ConfigFetchTask implements Callable {

    public Data config;

    public ConfigFetchTask(Data config) {
        this.config = config;
    }

    @Override
    public Object call() {
        return execute();
    }

    public Boolean execute() {
        Context context = AppFacade.getContext2();
        if (!NetworkUtil.isNetworkConnected(context)) {
            return Boolean.FALSE;
        }

        Bundle b = new Bundle();
        b.putString(BytesHelper.concat(new byte[]{}, new byte[]{}),
                BytesHelper.concat(new byte[]{}, new byte[]{}));

        if (config != null) {
            b.putLong(
                    BytesHelper.concat(new byte[]{}, new byte[]{}),
                    config.getLong(BytesHelper.concat(new byte[]{}, new byte[]{}), 0L));
            b.putString(
                    BytesHelper.concat(new byte[]{}, new byte[]{}),
                    config.getString(BytesHelper.concat(new byte[]{}, new byte[]{})));
        }

        EventReporter.BundleEvent.sendBundle(b);

        boolean success = true;
        SettingsSource settings = ConfigStore.getInstance().getSettings();
        Response response = new HttpClient<>(context,
                new ConfigRequest(context, settings),
                new ConfigParser(context)).execute();

        b = new Bundle();

        if (response.errorType != 0) {
            success = false;
        } else {
            ConfigResult result = (ConfigResult) response.body;
            if (result == null || result.values == null || result.values.isEmpty()) {
                if (result != null) {
                    b.putString(
                            BytesHelper.concat(new byte[]{}, new byte[]{}), result.version);
                }
            } else {
                b.putString(
                        BytesHelper.concat(new byte[]{}, new byte[]{}), result.version);

                int oldCode = PrefsHelper.getInt4(context,
                        BytesHelper.concat(new byte[]{}, new byte[]{}),
                        BytesHelper.concat(new byte[]{}, new byte[]{}),
                        0);

                if (result.code == oldCode) {
                    b.putString(BytesHelper.concat(new byte[]{}, new byte[]{}),
                            BytesHelper.concat(new byte[]{}, new byte[]{}));
                } else {
                    b.putString(
                            BytesHelper.concat(new byte[]{}, new byte[]{}),
                            BytesHelper.concat(new byte[]{}, new byte[]{}));
                    EventReporter.sendParams(result.values);
                    publishResult(context, result);

                    Intent intent = new Intent(ConfigManager.DEFAULT_KEY);
                    intent.setPackage(context.getPackageName());
                    context.sendBroadcast(intent);
                }
            }
        }

        b.putString(BytesHelper.concat(new byte[]{}, new byte[]{}),
                BytesHelper.concat(new byte[]{}, new byte[]{}));

        b.putString(
                BytesHelper.concat(new byte[]{}, new byte[]{}), "" + response.errorType);

        EventReporter.BundleEvent.sendBundle(b);
        return success;
    }

    /**
     * 保存配置结果
     */
    public final void publishResult(Context context, ConfigResult result) {
        Bundle headerBundle = new Bundle();
        if (result.message != null) {
            headerBundle.putString(
                    BytesHelper.concat(new byte[]{}, new byte[]{}), result.message);
        }
        headerBundle.putInt(
                BytesHelper.concat(new byte[]{}, new byte[]{}), result.code);

        PrefsHelper.putBundle(context,
                BytesHelper.concat(new byte[]{}, new byte[]{}),
                headerBundle);

        PrefsHelper.clear(context,
                BytesHelper.concat(new byte[]{}, new byte[]{}));

        Bundle paramsBundle = new Bundle();
        for (Map.Entry<String, String> entry : result.values.entrySet()) {
            paramsBundle.putString(entry.getKey(), entry.getValue());
        }

        PrefsHelper.putBundle(context,
                BytesHelper.concat(new byte[]{}, new byte[]{}),
                paramsBundle);
    }
}
