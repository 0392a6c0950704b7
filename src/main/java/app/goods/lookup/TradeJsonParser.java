package app.goods.lookup;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import app.webbridge.WebBridge;
import app.webbridge.core.events.Logger;
import app.webbridge.data.equity.GoodsItem;
import app.webbridge.data.equity.OrderPage;
import app.webbridge.data.equity.StockHolding;
import app.webbridge.data.equity.TradeKey;
import app.net.signing.RequestSigner;

import app.config.BytesHelper;

import com.brilaria.lazyprofit.bean.BarrageAndComment;
import com.brilaria.lazyprofit.bean.GoodsExtra;
import com.brilaria.lazyprofit.bean.ReturnPageData;
import com.brilaria.lazyprofit.bean.VipOrder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 将 JSON 节点解析为领域模型。
 */
public final class TradeJsonParser {
    public static final TradeJsonParser INSTANCE = new TradeJsonParser();

    public static final KeywordResolver whitelist = new KeywordResolver();

    public static final String LOG_TAG = BytesHelper.concat(new byte[]{}, new byte[]{});

    public final List<OrderPage> parseOrderGroups(Object obj) {
        List allowedChannels = whitelist.getChannelNames();
        ArrayList<OrderPage> groups = new ArrayList<>();

        Logger.logVerbose(BytesHelper.concat(new byte[]{}, new byte[]{}) + obj, null, 2, null);

        if (obj instanceof JSONArray) {
            JSONArray arr = (JSONArray) obj;
            int len = arr.length();
            for (int i = 0; i < len; i++) {
                JSONObject item = arr.optJSONObject(i);
                if (item != null) {
                    String typeName = arr.optJSONObject(i).optString(BytesHelper.concat(new byte[]{}, new byte[]{}));
                    // 只保留白名单中的分组
                    if (allowedChannels.contains(typeName)) {
                        groups.add(parseGroup(item));
                    }
                }
            }
        }

        // 仅遍历各分组的条目，不做处理
        for (OrderPage g : groups) {
            for (GoodsItem it : g.getItems()) {
            }
        }
        return groups;
    }

    public final List<StockHolding> parseEntries(Object obj) {
        List list = new ArrayList();
        if (obj instanceof JSONObject) {
            JSONArray arr = ((JSONObject) obj).optJSONArray(BytesHelper.concat(new byte[]{}, new byte[]{}));
            if (arr != null) {
                int len = arr.length();
                for (int i = 0; i < len; i++) {
                    JSONObject item = arr.optJSONObject(i);
                    if (item != null) {
                        Intrinsics.checkNotNullExpressionValue(item, BytesHelper.concat(new byte[]{}, new byte[]{}));
                        list.add(INSTANCE.parseGoodsDetail(item));
                    }
                }
            }
        }
        return list;
    }

    public final StockHolding parseGoodsDetail(JSONObject root) {
        Intrinsics.checkNotNullParameter(root, BytesHelper.concat(new byte[]{}, new byte[]{}));
        String id = root.optString(BytesHelper.concat(new byte[]{}, new byte[]{}));
        String name = root.optString(BytesHelper.concat(new byte[]{}, new byte[]{}));
        String source = root.optString(BytesHelper.concat(new byte[]{}, new byte[]{}));
        String summary = root.optString(BytesHelper.concat(new byte[]{}, new byte[]{}));
        long ts = root.optLong(BytesHelper.concat(new byte[]{}, new byte[]{}));
        String category = root.optString(BytesHelper.concat(new byte[]{}, new byte[]{}));
        int type = root.optInt(BytesHelper.concat(new byte[]{}, new byte[]{}));
        String orderNo = root.optString(BytesHelper.concat(new byte[]{}, new byte[]{}));

        Intrinsics.checkNotNullExpressionValue(id, BytesHelper.concat(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullExpressionValue(name, BytesHelper.concat(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullExpressionValue(source, BytesHelper.concat(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullExpressionValue(summary, BytesHelper.concat(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullExpressionValue(category, BytesHelper.concat(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullExpressionValue(orderNo, BytesHelper.concat(new byte[]{}, new byte[]{}));

        return new StockHolding(id, name, source, summary, ts, category, type, orderNo);
    }

    public final JSONArray toJsonArray(Object obj) {
        return obj != null && obj instanceof JSONArray ? (JSONArray) obj : new JSONArray();
    }

    public final List<BarrageAndComment> parseBarrageAndComments(String key, String json) throws JSONException {
        Intrinsics.checkNotNullParameter(key, BytesHelper.concat(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(json, BytesHelper.concat(new byte[]{}, new byte[]{}));
        JSONObject root = new JSONObject(json);
        ArrayList<BarrageAndComment> list = new ArrayList<>();
        JSONArray array = root.optJSONArray(key);
        if (array == null) {
            return CollectionsKt.emptyList();
        }
        int length = array.length();
        for (int i = 0; i < length; i++) {
            JSONObject item = array.optJSONObject(i);
            String nickname = item.optString(BytesHelper.concat(new byte[]{}, new byte[]{}));
            Intrinsics.checkNotNullExpressionValue(nickname, BytesHelper.concat(new byte[]{}, new byte[]{}));
            String avatar = item.optString(BytesHelper.concat(new byte[]{}, new byte[]{}));
            Intrinsics.checkNotNullExpressionValue(avatar, BytesHelper.concat(new byte[]{}, new byte[]{}));
            String content = item.optString(BytesHelper.concat(new byte[]{}, new byte[]{}));
            Intrinsics.checkNotNullExpressionValue(content, BytesHelper.concat(new byte[]{}, new byte[]{}));
            list.add(new BarrageAndComment(nickname, avatar, content));
        }
        return list;
    }

    public final List<VipOrder> parseVipOrders(JSONArray jsonArray) {
        if (jsonArray == null) {
            return CollectionsKt.emptyList();
        }
        ArrayList result = new ArrayList();
        int length = jsonArray.length();
        for (int i = 0; i < length; i++) {
            JSONObject optJSONObject = jsonArray.optJSONObject(i);
            if (optJSONObject != null) {
                result.add(parseVipOrder(optJSONObject));
            }
        }
        return result;
    }

    public final ReturnPageData<VipOrder> parseReturnPage(Object root) {
        if (!(root instanceof JSONObject)) return null;

        JSONObject body = (JSONObject) root;
        long total = body.optLong(BytesHelper.concat(new byte[]{}, new byte[]{}));
        boolean end = body.optBoolean(BytesHelper.concat(new byte[]{}, new byte[]{}));
        String signCode = body.optString(BytesHelper.concat(new byte[]{}, new byte[]{}));
        Pair[] signedPairs = new Pair[]{
                TuplesKt.to(BytesHelper.concat(new byte[]{}, new byte[]{}), String.valueOf(total)),
                TuplesKt.to(BytesHelper.concat(new byte[]{}, new byte[]{}), String.valueOf(end))
        };

        // 签名校验通过后才返回分页数据
        if (RequestSigner.verifyParams(MapsKt.toSortedMap(MapsKt.mapOf(signedPairs)),
                WebBridge.Companion.getInstance().getPublicKey(), signCode)) {
            ReturnPageData<VipOrder> page = new ReturnPageData<>();
            page.setEnd(end);

            page.setDataList(INSTANCE.parseVipOrders(body.optJSONArray(BytesHelper.concat(new byte[]{}, new byte[]{}))));
            page.setTotal(page.getDataList().size());
            return page;
        }
        return null;
    }

    public final String verifySignedValue(Object obj) {
        if (!(obj instanceof JSONObject)) {
            return null;
        }
        JSONObject node = (JSONObject) obj;
        long ts = node.optLong(BytesHelper.concat(new byte[]{}, new byte[]{}));
        String kind = node.optString(BytesHelper.concat(new byte[]{}, new byte[]{}));
        String code = node.optString(BytesHelper.concat(new byte[]{}, new byte[]{}));

        Pair[] entryPairs = new Pair[]{
                TuplesKt.to(BytesHelper.concat(new byte[]{}, new byte[]{}), String.valueOf(ts)),
                TuplesKt.to(BytesHelper.concat(new byte[]{}, new byte[]{}), code.toString())
        };

        // 签名校验通过才返回内容
        boolean ok = RequestSigner.verifyParams(MapsKt.toSortedMap(MapsKt.mapOf(entryPairs)),
                WebBridge.Companion.getInstance().getPublicKey(), kind);
        Logger.logDebug(BytesHelper.concat(new byte[]{}, new byte[]{}) + ok, LOG_TAG);
        return ok ? code : null;
    }

    public final OrderPage parseGroup(JSONObject o) {
        String key = o.optString(BytesHelper.concat(new byte[]{}, new byte[]{}));
        String title = o.optString(BytesHelper.concat(new byte[]{}, new byte[]{}));
        List items = parseItems(o.optJSONArray(BytesHelper.concat(new byte[]{}, new byte[]{})));
        Intrinsics.checkNotNullExpressionValue(key, BytesHelper.concat(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullExpressionValue(title, BytesHelper.concat(new byte[]{}, new byte[]{}));
        return new OrderPage(key, title, items);
    }

    public final TradeKey parseAccount(Object obj) {
        if (obj instanceof JSONObject) {
            JSONObject jsonObject = (JSONObject) obj;
            String token = jsonObject.optString(BytesHelper.concat(new byte[]{}, new byte[]{}));
            boolean anonymous = jsonObject.optBoolean(BytesHelper.concat(new byte[]{}, new byte[]{}));
            long balance = jsonObject.optLong(BytesHelper.concat(new byte[]{}, new byte[]{}));
            String favorite = jsonObject.optString(BytesHelper.concat(new byte[]{}, new byte[]{}));
            Intrinsics.checkNotNullExpressionValue(token, BytesHelper.concat(new byte[]{}, new byte[]{}));
            Intrinsics.checkNotNullExpressionValue(favorite, BytesHelper.concat(new byte[]{}, new byte[]{}));
            return new TradeKey(token, anonymous, balance, favorite);
        }
        return null;
    }

    public final VipOrder parseVipOrder(JSONObject obj) {
        String sellerName = obj.optString(BytesHelper.concat(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullExpressionValue(sellerName, BytesHelper.concat(new byte[]{}, new byte[]{}));

        String sellerId = obj.optString(BytesHelper.concat(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullExpressionValue(sellerId, BytesHelper.concat(new byte[]{}, new byte[]{}));

        int pendingPayment = obj.optInt(BytesHelper.concat(new byte[]{}, new byte[]{}));
        long goodsSubtotal = obj.optLong(BytesHelper.concat(new byte[]{}, new byte[]{}));
        long profitSubtotal = obj.optLong(BytesHelper.concat(new byte[]{}, new byte[]{}));
        long paidVolume = obj.optLong(BytesHelper.concat(new byte[]{}, new byte[]{}));

        String productId = obj.optString(BytesHelper.concat(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullExpressionValue(productId, BytesHelper.concat(new byte[]{}, new byte[]{}));

        String createdAt = obj.optString(BytesHelper.concat(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullExpressionValue(createdAt, BytesHelper.concat(new byte[]{}, new byte[]{}));

        String remark = obj.optString(BytesHelper.concat(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullExpressionValue(remark, BytesHelper.concat(new byte[]{}, new byte[]{}));

        int goodsId = obj.optInt(BytesHelper.concat(new byte[]{}, new byte[]{}));
        int quantity = obj.optInt(BytesHelper.concat(new byte[]{}, new byte[]{}));

        return new VipOrder(sellerName, sellerId, pendingPayment, goodsSubtotal, profitSubtotal,
                paidVolume, productId, createdAt, remark, goodsId, quantity);
    }

    public final List<GoodsItem> parseItems(JSONArray arr) {
        if (arr == null) return CollectionsKt.emptyList();
        List result = new ArrayList();
        int i = 0, len = arr.length();
        while (i < len) {
            JSONObject o = arr.optJSONObject(i++);
            if (o != null) result.add(parseGoods(o));
        }
        return result;
    }

    public final GoodsItem parseGoods(JSONObject o) {
        List pictures = parseStringList(o.optJSONArray(BytesHelper.concat(new byte[]{}, new byte[]{})));
        List channels = parseStringList(o.optJSONArray(BytesHelper.concat(new byte[]{}, new byte[]{})));
        JSONObject extraObj = o.optJSONObject(BytesHelper.concat(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullExpressionValue(extraObj, BytesHelper.concat(new byte[]{}, new byte[]{}));
        GoodsExtra extra = parseGoodsExtra(extraObj);
        String id = o.optString(BytesHelper.concat(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullExpressionValue(id, BytesHelper.concat(new byte[]{}, new byte[]{}));
        String groupHint = o.optString(BytesHelper.concat(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullExpressionValue(groupHint, BytesHelper.concat(new byte[]{}, new byte[]{}));
        String title = o.optString(BytesHelper.concat(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullExpressionValue(title, BytesHelper.concat(new byte[]{}, new byte[]{}));
        int flag1 = o.optInt(BytesHelper.concat(new byte[]{}, new byte[]{}));
        String p = o.optString(BytesHelper.concat(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullExpressionValue(p, BytesHelper.concat(new byte[]{}, new byte[]{}));
        String invite = o.optString(BytesHelper.concat(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullExpressionValue(invite, BytesHelper.concat(new byte[]{}, new byte[]{}));
        String note = o.optString(BytesHelper.concat(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullExpressionValue(note, BytesHelper.concat(new byte[]{}, new byte[]{}));
        int bundleSize = o.optInt(BytesHelper.concat(new byte[]{}, new byte[]{}));
        int price = o.optInt(BytesHelper.concat(new byte[]{}, new byte[]{}));
        return new GoodsItem(id, groupHint, title, flag1, p, invite, note, bundleSize, price, pictures, channels, extra);
    }

    public final GoodsExtra parseGoodsExtra(JSONObject o) {
        String ageRange = o.optString(BytesHelper.concat(new byte[]{}, new byte[]{}));
        String tier = o.optString(BytesHelper.concat(new byte[]{}, new byte[]{}));
        String style = o.optString(BytesHelper.concat(new byte[]{}, new byte[]{}));
        String genre = o.optString(BytesHelper.concat(new byte[]{}, new byte[]{}));
        String cover = o.optString(BytesHelper.concat(new byte[]{}, new byte[]{}));
        String region = o.optString(BytesHelper.concat(new byte[]{}, new byte[]{}));
        String respawn = o.optString(BytesHelper.concat(new byte[]{}, new byte[]{}));
        String result = o.optString(BytesHelper.concat(new byte[]{}, new byte[]{}));
        String title = o.optString(BytesHelper.concat(new byte[]{}, new byte[]{}));
        String tag1 = o.optString(BytesHelper.concat(new byte[]{}, new byte[]{}), BytesHelper.concat(new byte[]{}, new byte[]{}));
        String tag2 = o.optString(BytesHelper.concat(new byte[]{}, new byte[]{}), BytesHelper.concat(new byte[]{}, new byte[]{}));
        String pub = o.optString(BytesHelper.concat(new byte[]{}, new byte[]{}));
        String tag3 = o.optString(BytesHelper.concat(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullExpressionValue(ageRange, BytesHelper.concat(new byte[]{}, new byte[]{}));
        return new GoodsExtra(ageRange, tier, style, genre, result, cover, region, respawn, title, tag1, tag2, pub, tag3);
    }

    public final List<String> parseStringList(JSONArray arr) {
        List target = new ArrayList();
        if (arr != null) {
            int i = 0, len = arr.length();
            while (i < len) {
                String s = arr.optString(i++);
                if (s != null) {
                    Intrinsics.checkNotNullExpressionValue(s, BytesHelper.concat(new byte[]{}, new byte[]{}));
                    target.add(s);
                }
            }
        }
        return target;
    }
}
