/*
 * Sends two signed requests to a remote service: a paged order listing and an order submission.
 * Each method stamps the current time, reads the session id and token from the shared WebBridge
 * instance, and has AndroidHelper sign a sorted map built from those values. It then hands
 * ServiceLocator.fetch an endpoint, a body writer (PageQueryBody or OrderBody) and a response
 * mapper (PageResultMapper or OrderResultMapper). The endpoint comes from baseUrl or pathPrefix,
 * both fixed at construction.
 */
package app.data.api;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;

import com.brilaria.lazyprofit.bean.ReturnPageData;
import com.brilaria.lazyprofit.bean.VipOrder;

import app.trade.data.net.ServiceLocator;
import app.webbridge.WebBridge;
import app.webbridge.data.equity.TradeKey;
import app.net.signing.AndroidHelper;

import app.config.BytesHelper;

public final class OrderApi {
    public String baseUrl;
    public String pathPrefix;

    public OrderApi(
            String pathPrefix,
            String baseUrl) {
        // A null prefix is stored as "" so that submitOrder's string concatenation never yields
        // the text "null" in the endpoint.
        if (pathPrefix == null) pathPrefix = "";
        this.pathPrefix = pathPrefix;
        this.baseUrl = baseUrl == null ? "" : baseUrl;
    }

    // Default-argument constructor: each set bit in mask passes null for that argument.
    public OrderApi(String pathPrefix, String baseUrl, int mask, DefaultConstructorMarker marker) {
        // For example, mask 2 keeps pathPrefix and passes null for baseUrl, which the main
        // constructor then stores as "".
        this((mask & 1) != 0 ? null : pathPrefix, (mask & 2) != 0 ? null : baseUrl);
    }

    public Object fetchOrderPage(int page, int size, String category, Continuation<? super ReturnPageData<VipOrder>> continuation) {
        long currentTimeMillis = System.currentTimeMillis();
        WebBridge bridge = WebBridge.Companion.getInstance();
        String sessionId = bridge.getSessionId();
        String token = bridge.getToken();
        // A missing token becomes "" so the signed map and the request body both carry a non-null
        // value.
        if (token == null) {
            token = "";
        }
        // Sorting the map gives the signer a fixed key order. The same timestamp goes into the
        // signature and into the body, so the two agree. Category is written to the body but is
        // not part of the signed values.
        return ServiceLocator.fetch(this.baseUrl, new PageQueryBody(currentTimeMillis, AndroidHelper.INSTANCE.buildSignedQuery(MapsKt.toSortedMap(MapsKt.mapOf(TuplesKt.to(BytesHelper.concat(new byte[0], new byte[0]), ""), TuplesKt.to(BytesHelper.concat(new byte[0], new byte[0]), String.valueOf(currentTimeMillis)), TuplesKt.to(BytesHelper.concat(new byte[0], new byte[0]), sessionId), TuplesKt.to(BytesHelper.concat(new byte[0], new byte[0]), token), TuplesKt.to(BytesHelper.concat(new byte[0], new byte[0]), String.valueOf(page)), TuplesKt.to(BytesHelper.concat(new byte[0], new byte[0]), String.valueOf(size))))), sessionId, token, page, size, category), PageResultMapper.INSTANCE);
    }

    public TradeKey submitOrder(VipOrder order, String account, String tradeId, String symbol, int qty, String remark) {
        // These checks throw before any bridge or network work is done. The int qty needs no
        // check.
        Intrinsics.checkNotNullParameter(order, BytesHelper.concat(new byte[0], new byte[0]));
        Intrinsics.checkNotNullParameter(account, BytesHelper.concat(new byte[0], new byte[0]));
        Intrinsics.checkNotNullParameter(tradeId, BytesHelper.concat(new byte[0], new byte[0]));
        Intrinsics.checkNotNullParameter(symbol, BytesHelper.concat(new byte[0], new byte[0]));
        Intrinsics.checkNotNullParameter(remark, BytesHelper.concat(new byte[0], new byte[0]));
        long currentTimeMillis = System.currentTimeMillis();
        WebBridge bridge = WebBridge.Companion.getInstance();
        String sessionId = bridge.getSessionId();
        String token = bridge.getToken();
        if (token == null) {
            token = "";
        }
        // The endpoint is pathPrefix followed directly by the token. Only the timestamp, session
        // id and token are signed. The order details travel in the body alone.
        return ServiceLocator.fetch(this.pathPrefix + token, new OrderBody(currentTimeMillis, AndroidHelper.INSTANCE.buildSignedQuery(MapsKt.toSortedMap(MapsKt.mapOf(TuplesKt.to(BytesHelper.concat(new byte[0], new byte[0]), String.valueOf(currentTimeMillis)), TuplesKt.to(BytesHelper.concat(new byte[0], new byte[0]), sessionId), TuplesKt.to(BytesHelper.concat(new byte[0], new byte[0]), token)))), sessionId, order, account, tradeId, symbol, qty, remark), OrderResultMapper.INSTANCE);
    }
}
