/*
 * Serves the web page's goods API by delegating to a CommentSyncManager bound to this activity,
 * and answers every call through IAPCallback with an IapResults value. Listing parses the
 * manager's JSON text into an array. Buying posts an order, and once an order number comes back it
 * waits through queryWithTimeout before reporting PAID. VIP status reads the stored entitlement,
 * and custom actions are looked up by name in the WebBridge manager's callback map.
 */
package app.trade.iap;

import android.app.Activity;

import app.shop.core.EquityStore;
import app.trade.CommentSyncManager;
import app.webbridge.WebBridge;
import app.webbridge.data.equity.EquityTimes;
import app.webbridge.data.equity.TimeBasedEquity;
import com.chaos.plugin.iap.api.GoodsApi;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The page's goods calls: the price list, buying a goods item (then waiting for the entitlement to
 * arrive), the current VIP entitlement, and the custom actions registered in WebBridgeManager.
 */
public class GoodsApiImpl extends GoodsApi {
    public final Activity activity;
    public final CommentSyncManager manager = new CommentSyncManager();

    public GoodsApiImpl(Activity activity) {
        this.activity = activity;
        // The manager receives the activity through a supplier rather than directly.
        manager.attach(() -> activity);
    }

    @Override
    public void godsList(JSONObject options, IAPCallback callback) {
        manager.loadComments((source, json) -> {
            try {
                // JSON text that is not an array falls into the catch and is reported as ERROR
                // with the parse message.
                callback.onResult(IapResults.of(IapResults.OK, null, source, new JSONArray(json)));
            } catch (JSONException e) {
                callback.onResult(IapResults.of(IapResults.ERROR, e.getMessage(), null, null));
            }
            return Unit.INSTANCE;
        }, message -> {
            callback.onResult(IapResults.of(IapResults.ERROR, message, null, null));
            return Unit.INSTANCE;
        });
    }

    @Override
    public void buyGoods(int fee, String discount, IAPCallback callback) {
        manager.postComment(activity, fee, discount,
                null,
                null,
                orderNo -> {
                    // PAID is sent only after queryWithTimeout calls back, and it carries whatever
                    // that callback passes as arrived.
                    manager.queryWithTimeout(arrived -> {
                        callback.onResult(IapResults.of(IapResults.PAID, null, null, arrived));
                        return Unit.INSTANCE;
                    });
                    return Unit.INSTANCE;
                },
                (title, message, code) -> {
                    // The failure's message goes in the message slot, with code and title placed
                    // in the two later positions.
                    callback.onResult(IapResults.of(IapResults.ERROR, message, code, title));
                    return Unit.INSTANCE;
                },
                null);
    }

    @Override
    public void vipStatus(JSONObject options, IAPCallback callback) {
        // With no saved config both values are zero, so the page gets {"times":0,"endTime":0}.
        EquityStore.Settings settings = EquityStore.INSTANCE.getProfile().getSettings();
        JSONObject data = new JSONObject();
        try {
            data.put("times", settings.getMaxAge());
            data.put("endTime", settings.getMinAge());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        callback.onResult(IapResults.of(IapResults.OK, null, null, data));
    }

    @Override
    public void customActions(String actionName, JSONObject options, IAPCallback callback) {
        Function4<Activity, JSONObject, IAPCallback, Function0<Unit>, Unit> action =
                WebBridge.Companion.requireInstance().getManager().getCallbackMap().get(actionName);
        if (action == null) {
            // An unknown action name comes back as ERROR, with the name itself as the message.
            callback.onResult(IapResults.of(IapResults.ERROR, actionName, null, null));
            return;
        }
        action.invoke(activity, options, callback, () -> Unit.INSTANCE);
    }
}
