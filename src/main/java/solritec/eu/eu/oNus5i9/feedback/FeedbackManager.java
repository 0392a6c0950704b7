package solritec.eu.eu.oNus5i9.feedback;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;

import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.Request;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.RequestBody;
import okhttp3.OkHttpClient;

import net.channel.client.ConnectionClient;

import java.io.IOException;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import app.config.BytesHelper;

import lib.ui.base.core.dialog.NoticeDialog;
import sp.sdk.config.SdkFacade;
import app.login.core.AppInfoProvider;
import app.login.core.PrivacyApi;
import app.sdk.core.report.event.ReportEvent;
import app.sdk.core.report.event.TrackEvent;
import app.core.AppFacade;
import app.events.LocaleUtil;

/**
 * 发送上报请求并统一处理错误回调
 */
public class FeedbackManager {
    public static final String NETWORK_ERROR_CODE;

    public static final String SERVER_ERROR_CODE;

    public static final String TIMEOUT_ERROR_CODE;

    public static final String SDK_ERROR_CODE;

    public static final String DEFAULT_ERROR_CODE;

    public static String sBaseUrl;

    static {
        BytesHelper.concat(new byte[]{}, new byte[]{});
        NETWORK_ERROR_CODE = BytesHelper.concat(new byte[]{}, new byte[]{});
        BytesHelper.concat(new byte[]{}, new byte[]{});
        BytesHelper.concat(new byte[]{}, new byte[]{});
        BytesHelper.concat(new byte[]{}, new byte[]{});
        BytesHelper.concat(new byte[]{}, new byte[]{});
        BytesHelper.concat(new byte[]{}, new byte[]{});
        SERVER_ERROR_CODE = BytesHelper.concat(new byte[]{}, new byte[]{});
        BytesHelper.concat(new byte[]{}, new byte[]{});
        BytesHelper.concat(new byte[]{}, new byte[]{});
        TIMEOUT_ERROR_CODE = BytesHelper.concat(new byte[]{}, new byte[]{});
        BytesHelper.concat(new byte[]{}, new byte[]{});
        BytesHelper.concat(new byte[]{}, new byte[]{});
        SDK_ERROR_CODE = BytesHelper.concat(new byte[]{}, new byte[]{});
        BytesHelper.concat(new byte[]{}, new byte[]{});
        DEFAULT_ERROR_CODE = BytesHelper.concat(new byte[]{}, new byte[]{});
        BytesHelper.concat(new byte[]{}, new byte[]{});
        sBaseUrl = BytesHelper.concat(new byte[]{}, new byte[]{});
    }

    public String mToken = BytesHelper.concat(new byte[]{}, new byte[]{});

    public static FeedbackManager sInstance;
    public OkHttpClient mHttpClient;

    public String errorMsg = "";

    public Handler mUiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

            }
        }
    };

    public ConnectionClient mConnection;

    public FeedbackManager() {
        BytesHelper.concat(new byte[]{}, new byte[]{});
        if (mHttpClient == null) {
            mHttpClient = new OkHttpClient.Builder().build();
        }

        AppFacade.getExtraId();
        String defaultToken = mToken;
        mToken = SdkFacade.INSTANCE.getString(
                BytesHelper.concat(new byte[]{}, new byte[]{}), defaultToken);
        SdkFacade.INSTANCE.getString(
                BytesHelper.concat(new byte[]{}, new byte[]{}), "");
    }

    /**
     * 获取系统语言标签，有国家时为 语言_国家
     */
    public static String getLocaleTag() {
        Locale locale = LocaleUtil.getDefaultLocale();
        String language = locale.getLanguage();
        String country = locale.getCountry();
        return !TextUtils.isEmpty(country) ? (language + "_" + country) : language;
    }

    public static synchronized FeedbackManager getInstance() {
        if (sInstance == null) {
            sInstance = new FeedbackManager();
        }

        return sInstance;
    }

    /**
     * 获取时区偏移量
     *
     * @param unit 传入时间单位，可获取指定时间单位的时区偏移量
     * @return 返回时区偏移量
     */
    public static long getTimezoneOffset(TimeUnit unit) {
        Calendar cal = Calendar.getInstance();
        return unit.convert(cal.getTimeZone().getOffset(cal.getTimeInMillis()), TimeUnit.MILLISECONDS);
    }

    public static String buildPayload(JSONObject json) {
        JSONObject send = json;
        try {
            if (send == null) {
                send = new JSONObject();
            }
            String authInfo = AppInfoProvider.locator.getInstance()
                    .getAuthInfo(AppFacade.getContext2());

            JSONObject baseInfo = new JSONObject();
            baseInfo.put(BytesHelper.concat(new byte[]{}, new byte[]{}),
                    AppFacade.getContext2().getPackageName());
            baseInfo.put(BytesHelper.concat(new byte[]{}, new byte[]{}),
                    AppFacade.getPlatformId());
            baseInfo.put(BytesHelper.concat(new byte[]{}, new byte[]{}),
                    AppFacade.getDeviceId());
            baseInfo.put(BytesHelper.concat(new byte[]{}, new byte[]{}),
                    AppInfoProvider.locator.getInstance()
                            .getChannelName(AppFacade.getContext2()));
            baseInfo.put(BytesHelper.concat(new byte[]{}, new byte[]{}),
                    AppFacade.getVersionCode());
            baseInfo.put(BytesHelper.concat(new byte[]{}, new byte[]{}),
                    AppFacade.getOsVersion());

            baseInfo.put(BytesHelper.concat(new byte[]{}, new byte[]{}),
                    Build.MODEL);
            baseInfo.put(BytesHelper.concat(new byte[]{}, new byte[]{}),
                    getLocaleTag());
            baseInfo.put(BytesHelper.concat(new byte[]{}, new byte[]{}),
                    String.valueOf(getTimezoneOffset(TimeUnit.MINUTES)));
            baseInfo.put(BytesHelper.concat(new byte[]{}, new byte[]{}),
                    BytesHelper.concat(new byte[]{}, new byte[]{}));

            String xid = AppFacade.getExtraId();
            if (!TextUtils.isEmpty(xid)) {
                baseInfo.put(BytesHelper.concat(new byte[]{}, new byte[]{}), xid);
            }

            send.put(BytesHelper.concat(new byte[]{}, new byte[]{}), baseInfo);
            send.put(BytesHelper.concat(new byte[]{}, new byte[]{}), baseInfo);

            send.put(BytesHelper.concat(new byte[]{}, new byte[]{}),
                    AppFacade.getContext2().getPackageName());
            send.put(BytesHelper.concat(new byte[]{}, new byte[]{}), authInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return send.toString();
    }

    public void sendReport(String reason, JSONObject send, final FeedbackCallback<String> callback) {
        String sendToServer = buildPayload(send);
        RequestBody body = RequestBody.create(MediaType.parse(
                BytesHelper.concat(new byte[]{}, new byte[]{})), sendToServer);
        sendRequest(reason, body, callback);
    }

    public void sendRequest(String reason, RequestBody body, final FeedbackCallback<String> callback) {
        String accessToken = null;

        try {
            accessToken = PrivacyApi.getDialogController().getAccessToken(AppFacade.getContext2(), "");
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (accessToken == null) {
            handleError(8001, errorMsg, callback);
            return;
        }

        try {
            Request.Builder builder = new Request.Builder();
            builder.url(sBaseUrl + reason);
            builder.addHeader(BytesHelper.concat(new byte[]{}, new byte[]{}),
                    accessToken);
            builder.addHeader(BytesHelper.concat(new byte[]{}, new byte[]{}),
                    BytesHelper.concat(new byte[]{}, new byte[]{}));
            builder.addHeader(BytesHelper.concat(new byte[]{}, new byte[]{}),
                    PrivacyApi.getDialogController().getClientId());
            builder.post(body);

            Request request = builder.build();
            mHttpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    handleError(8004,
                            BytesHelper.concat(new byte[]{}, new byte[]{}) + e.getMessage(), callback);
                    ReportEvent reportEvent = new ReportEvent();
                    reportEvent.setMobile(BytesHelper.concat(new byte[]{}, new byte[]{}));
                    reportEvent.setAccountName(BytesHelper.concat(new byte[]{}, new byte[]{}));
                    reportEvent.setUid(e.toString());
                    reportEvent.toSendable().send();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response == null || response.body() == null) {
                        handleError(8005, BytesHelper.concat(new byte[]{}, new byte[]{}), callback);
                        return;
                    }

                    String payload = response.body().string();
                    if (TextUtils.isEmpty(payload)) {
                        handleError(8005, BytesHelper.concat(new byte[]{}, new byte[]{}), callback);
                        return;
                    }

                    try {
                        JSONObject data = new JSONObject(payload);
                        int code = data.optInt(BytesHelper.concat(new byte[]{}, new byte[]{}));
                        String message = data.optString(BytesHelper.concat(new byte[]{}, new byte[]{}));
                        String content = data.optString(BytesHelper.concat(new byte[]{}, new byte[]{}));
                        errorMsg = message;

                        if (code == 1) {
                            callback.onSuccess(content);
                        } else {
                            handleError(code, errorMsg, callback);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        handleError(8006, BytesHelper.concat(new byte[]{}, new byte[]{}) + e.getMessage(), callback);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void handleError(int code, String message, FeedbackCallback<String> callback) {
        if (callback == null) {
            return;
        }

        String errorCode;
        String errorMsg;

        switch (code) {
            case 601:
            case 8001:
            case 40012:
            case 44004:
            case 44081:
                errorCode = NETWORK_ERROR_CODE;
                errorMsg = BytesHelper.concat(new byte[]{}, new byte[]{});
                break;
            case 10005:
                errorCode = SDK_ERROR_CODE;
                errorMsg = message;
                break;
            case 44014: {
                callback.onFailure(DEFAULT_ERROR_CODE, message);
                try {
                    NoticeDialog.Factory.create(AppFacade.getContext2(), 11).show(null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                TrackEvent trackEvent = new TrackEvent();
                trackEvent.setAction(BytesHelper.concat(new byte[]{}, new byte[]{}));
                trackEvent.report(PrivacyApi.getDialogController().getAccountId());
                final String toastMsg = message;
                mUiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showShort(toastMsg);
                    }
                });
                return;
            }
            case 44082:
                message = BytesHelper.concat(new byte[]{}, new byte[]{});
                // 继续按 44032 处理
            case 44032:
                errorCode = String.valueOf(code);
                errorMsg = message;
                break;
            case 44033:
            case 44034:
            case 44035:
                errorCode = String.valueOf(code);
                errorMsg = BytesHelper.concat(new byte[]{}, new byte[]{});
                break;
            case 60001:
            case 80000:
                errorCode = SERVER_ERROR_CODE;
                errorMsg = message;
                break;
            case 60004:
                errorCode = TIMEOUT_ERROR_CODE;
                errorMsg = message;
                break;
            default:
                errorCode = DEFAULT_ERROR_CODE;
                errorMsg = message;
                break;
        }
        callback.onFailure(errorCode, errorMsg);
        final String toastMsg = message;
        mUiHandler.post(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showShort(toastMsg);
            }
        });
    }

    /**
     * 在后台线程关闭连接
     */
    public void closeConnection() {

        if (mConnection == null) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (mConnection != null) {
                        mConnection.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    public interface FeedbackCallback<T> {
        void onSuccess(T data);

        void onFailure(String reason, String errorMessage);
    }
}
