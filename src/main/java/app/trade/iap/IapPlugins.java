package app.trade.iap;

import android.app.Activity;

import com.chaos.library.PluginManager;

/** Registers the purchase plugins with the page bridge under their API names. */
public final class IapPlugins {
    public static final String GOODS = "GoodsApi";
    public static final String ALIPAY = "AlipayApi";
    public static final String WECHAT = "WechatApi";

    public static void register(PluginManager manager, Activity activity) {
        manager.addPlugin(GOODS, new GoodsApiImpl(activity));
        manager.addPlugin(ALIPAY, new AlipayApiImpl(activity));
        manager.addPlugin(WECHAT, new WechatApiImpl(activity));
    }
}
