/*
 * Holds one process-wide app id in a static field that starts empty; setAppId overwrites it for
 * every reader.
 */
package pay.wechat;

public final class WxSettings {

    public static String appId = "";

    public final static WxSettings INSTANCE = new WxSettings();

    public final String getAppId() {
        return appId;
    }

    public final void checkAppId(String appId) {
    }

    public final void setAppId(String id) {
        appId = id;
    }

    public final void checkValue(String field) {
    }

}
