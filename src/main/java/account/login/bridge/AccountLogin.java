/*
 * Bridges the app to an account SDK and to WeChat login. initSdk registers the WeChat app id, then
 * configures the SDK builder with the wxAccountCallback settings, the wxApiCallback handler and
 * two listeners before starting it. Account state is read on demand through
 * AccountHelper.queryAccount, and most reads turn thrown errors into null or false, so callers see
 * a missing account rather than a failure. loadAccount and fetchToken hand their results to
 * LoginCallback or TokenCallback, which call resetPrefs on success.
 */
package account.login.bridge;

import android.content.Context;
import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;

import app.login.core.AppInfoProvider;
import app.launch.ActivityLauncher;
import app.model.ConfigEntry;
import app.prefs.PrefsUtil;
import app.config.BytesHelper;

import java.nio.charset.StandardCharsets;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import sp.account.sdk.SdkManager;
import sdk.login.callback.LoginParams;
import sdk.login.callback.ServiceInitializer;
import app.accounts.AccountHelper;
import sdk.account.lib.core.model.AccountRecord;
import app.events.TokenAccessor;
import app.events.UrlSigner;
import sp.is9.eu.wechat.WeChatConfig;
import app.core.AppFacade;
import sp.sdk.config.SdkFacade;

public final class AccountLogin {
    /**
     * Shared instance; the SDK callbacks, LoginCallback and TokenCallback reach this class through
     * it.
     */
    public static final AccountLogin INSTANCE = new AccountLogin();

    public static final String ERR_KEY = BytesHelper.concat(
            new byte[]{},
            new byte[]{});

    public static final String APP_TAG = BytesHelper.concat(
            new byte[]{},
            new byte[]{});
    public static String scheme = BytesHelper.concat(
            new byte[]{},
            new byte[]{});

    /**
     * Handler given to the SDK in initSdk: the four 40xxx codes relaunch an activity with the app
     * context, codes -4116 to -4113 show the SDK's message as a short toast, and any other code is
     * ignored.
     */
    public static final ServiceInitializer wxApiCallback = new ServiceInitializer() {
        @Override
        public void init(Context context, int code, String message) {
            switch (code) {
                case 40012:
                case 40005:
                case 40603:
                case 40602:
                    ActivityLauncher.launchWithExtra$default(AppFacade.getAppContext(), null, 2, null);
                    break;
                case -4116:
                case -4115:
                case -4114:
                case -4113:
                    ToastUtils.showShort(message);
                    break;
            }
        }
    };

    /**
     * Settings the SDK reads after initSdk; each getter fetches its value from AppFacade or
     * AppInfoProvider when it is called, so nothing here is cached.
     */
    public static final LoginParams wxAccountCallback = new LoginParams() {
        @Override
        public Bundle getBundle() {
            return new Bundle();
        }

        @Override
        public String getToken() {
            // A failing device-id lookup is printed and returned as null, so the SDK gets null
            // instead of an exception.
            try {
                return AppFacade.getDeviceId();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        public String getAppId() {
            return AppInfoProvider.locator.getInstance().getAppKey(AppFacade.getAppContext());
        }

        @Override
        public String getChannel() {
            return null;
        }

        @Override
        public boolean isEnabled() {
            return false;
        }

        @Override
        public String getScheme() {
            return AppFacade.getPlatformId();
        }

        @Override
        public String getSecret() {
            // Goes through the static serviceUrlOf helper, so the secret is the URL from
            // buildServiceUrl, rebuilt on every call.
            return AccountLogin.serviceUrlOf(AccountLogin.INSTANCE);
        }

        @Override
        public int[] getCodes() {
            // A new array on each call, so a caller that changes it does not affect later calls.
            return new int[]{9, 8, 11};
        }

        // Same platform id as getScheme, but a failing lookup gives null here, while getScheme
        // lets the exception through.
        @Override
        public String getNonce() {
            try {
                return AppFacade.getPlatformId();
            } catch (Exception e) {
                return null;
            }
        }
    };

    /**
     * Delegates to buildServiceUrl on the given instance; a null argument throws
     * NullPointerException.
     */
    public static final String serviceUrlOf(AccountLogin login) {
        return login.buildServiceUrl();
    }

    /**
     * Prefers the stored preference; only when it is empty does it fall back to the ConfigEntry
     * name and then to getDefaultValue. Example: empty preference and no account, so
     * getConfigEntry returns null and the default is returned.
     */
    public final String getCachedEmail() {
        String email = PrefsUtil.loadString(PrefsUtil.keyEmail, AppFacade.getAppContext(),
                PrefsUtil.keyLanguage, getDefaultValue());
        if (email.length() == 0) {
            ConfigEntry configEntry = getConfigEntry();
            email = configEntry != null ? configEntry.getName() : null;
            if (email == null) {
                email = getDefaultValue();
            }
        }
        return email;
    }

    /**
     * Shared fallback for missing strings in this class and for resetPrefs.
     */
    public final String getDefaultValue() {
        return "";
    }

    /**
     * Synchronized, so concurrent callers build entries one at a time. Returns null when
     * hasAccountInfo is false, when the record or its userId is null, or on any Exception or
     * AssertionError; a null authToken or accessToken becomes the default value, passed as the
     * second and third constructor arguments.
     */
    public final synchronized ConfigEntry getConfigEntry() {
        if (!hasAccountInfo()) return null;
        try {
            AccountRecord account = AccountHelper.queryAccount(AppFacade.getAppContext());
            if (account == null) return null;
            String username = account.userId;
            if (username == null) return null;
            String password = account.authToken != null ? account.authToken : getDefaultValue();
            String email = account.accessToken != null ? account.accessToken : getDefaultValue();
            return new ConfigEntry(username, password, email, false, account.userName, 0, 0, 0, null, null, false, 0, 0, 0, null, 32744, null);
        } catch (Exception e) {
            return null;
        } catch (AssertionError e) {
            return null;
        }
    }

    /**
     * False when there is no record, when the record reports isSpecialType, or when the query
     * throws.
     */
    public final boolean hasValidAccount() {
        try {
            AccountRecord account = AccountHelper.queryAccount(AppFacade.getAppContext());
            if (account == null || account.isSpecialType()) {
                return false;
            }
            return true;
        } catch (Exception | AssertionError e) {
            return false;
        }
    }

    /**
     * Catches only Exception, so an AssertionError from the query reaches the caller, unlike the
     * other account reads here.
     */
    public final AccountRecord queryAccountRecord() {
        try {
            return AccountHelper.queryAccount(AppFacade.getAppContext());
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Checks the app context first, so a call made before AppFacade has a context returns false
     * without querying.
     */
    public final boolean hasAccountInfo() {
        try {
            if (AppFacade.getAppContext() == null) {
                return false;
            }
            AccountRecord account = AccountHelper.queryAccount(AppFacade.getAppContext());
            return account != null;
        } catch (Exception | AssertionError e) {
            return false;
        }
    }

    /**
     * The host name from AppInfoProvider, placed between two fixed pieces; rebuilt on every call.
     */
    public final String buildServiceUrl() {
        return BytesHelper.concat(
                new byte[]{},
                new byte[]{}) + AppInfoProvider.locator.getInstance().getHostName(AppFacade.getAppContext()) + BytesHelper.concat(
                new byte[]{},
                new byte[]{});
    }

    /**
     * Returns null when there is no account, when the secondary token is null or empty, or on any
     * Exception, including a null url throwing inside the try. Otherwise the three tokens and the
     * url bytes go to UrlSigner.buildUrl.
     */
    public final String buildSignedUrl(Context ctx, String url) {
        try {
            AccountRecord account = AccountHelper.queryAccount(ctx);
            if (account == null) {
                return null;
            }
            String tokenKey = TokenAccessor.getPrimaryToken(account);
            String accessToken = TokenAccessor.getTokenValue(account);
            String refreshToken = TokenAccessor.getSecondaryToken(account);
            if (refreshToken == null || refreshToken.length() == 0) {
                return null;
            }
            // A fixed UTF-8 charset keeps the signed bytes independent of the device's default
            // charset.
            byte[] urlBytes = url.getBytes(StandardCharsets.UTF_8);
            String signedUrl = UrlSigner.buildUrl(ctx, accessToken, tokenKey, refreshToken, urlBytes);
            return signedUrl;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A null context only runs failureCallback, if one is given, and never reaches AccountHelper.
     */
    public final void loadAccount(Context context, Function0<Unit> successCallback, Function0<Unit> failureCallback) {
        if (context == null) {
            if (failureCallback != null) {
                failureCallback.invoke();
            }
        } else {
            AccountHelper.loadAccountInfo(context, new LoginCallback(context, successCallback, failureCallback));
        }
    }

    /**
     * Same null-context handling as loadAccount, but the token fetch reports through
     * TokenCallback.
     */
    public final void fetchToken(Context context, Function0<Unit> successCallback, Function0<Unit> failureCallback) {
        if (context == null) {
            if (failureCallback != null) {
                failureCallback.invoke();
            }
        } else {
            AccountHelper.fetchAccountToken(context, new TokenCallback(context, successCallback, failureCallback));
        }
    }

    /**
     * Sets the stored email back to the default, removes the APP_TAG/ERR_KEY entry and zeroes the
     * stored user id and token. All writes use the app context.
     */
    public final synchronized void resetPrefs(Context ctx) {
        PrefsUtil.saveString(PrefsUtil.keyEmail, AppFacade.getAppContext(),
                PrefsUtil.keyLanguage, getDefaultValue());
        PrefsUtil.removeKey(APP_TAG, AppFacade.getAppContext(), ERR_KEY);
        PrefsUtil.saveInt(PrefsUtil.prefsName, AppFacade.getAppContext(),
                PrefsUtil.keyUserId, 0);
        PrefsUtil.saveLong(PrefsUtil.prefsName, AppFacade.getAppContext(),
                PrefsUtil.keyToken, 0L);
    }
    /**
     * WeChat registration runs outside the try, so a failure there reaches the caller; anything
     * thrown while building the SDK is swallowed and start is then skipped.
     */
    public final void initSdk() {
        WeChatConfig.registerApp2(AppFacade.getAppContext(),
                AppInfoProvider.locator.getInstance().getWxAppId(AppFacade.getAppContext()));
        try {
            SdkManager.SdkBuilder builder = SdkManager.getInstance(AppFacade.getAppContext());
            builder.setSettings(wxAccountCallback);

            builder.setHandler(wxApiCallback);

            builder.setTranslucent(true);

            // The app key comes from SdkFacade registering the scheme with a host-based URL that
            // ends in a slash.
            builder.setAppKey(SdkFacade.core.register(scheme,
                                BytesHelper.concat(
                            new byte[]{},
                            new byte[]{}) + AppInfoProvider.locator.getInstance().getHostName(AppFacade.getAppContext()) + "/"));
            // AuthStateListener and AuthListenerAdapter add no behaviour of their own.
            builder.setEnvironment(new AuthStateListener());

            builder.setListener(new AuthListenerAdapter());
            // 开始初始化
            builder.start();
        } catch (Exception ignored) {
        }
    }

}
