package app.data.api;

import kotlin.collections.MapsKt;

import android.os.Build;

import app.webbridge.WebBridge;
import app.webbridge.core.events.Logger;
import app.goods.lookup.BindingLookup;
import app.webbridge.data.equity.StockHolding;
import app.webbridge.data.equity.TradeRecord;
import app.trade.data.net.ServiceLocator;
import app.net.signing.AndroidHelper;

import java.util.List;
import java.util.Map;
import java.util.SortedMap;

import kotlin.TuplesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONObject;

import app.core.AppFacade;
import app.prefs.ipc.ServiceNames;

import app.config.BytesHelper;

public final class ReportBuilder implements DataProvider {

    public BindingLookup extraResolver;

    public static final String logTag = BytesHelper.concat(new byte[]{}, new byte[]{});

    public String baseUrl;

    public String category;

    static {
        BytesHelper.concat(new byte[]{}, new byte[]{});
        BytesHelper.concat(new byte[]{}, new byte[]{});
        BytesHelper.concat(new byte[]{}, new byte[]{});
    }

    // name is accepted but not kept.
    public ReportBuilder(BindingLookup extraResolver, String category, String name, String baseUrl) {
        this.extraResolver = extraResolver;
        this.category = (category != null) ? category : "";
        this.baseUrl = (baseUrl != null) ? baseUrl : "";
    }

    public ReportBuilder(BindingLookup extraResolver, String category, String name, String baseUrl, int i, DefaultConstructorMarker marker) {
        this((i & 1) != 0 ? (BindingLookup) null : extraResolver, (i & 2) != 0 ? (String) null : category, (i & 4) != 0 ? (String) null : name, (i & 8) != 0 ? (String) null : baseUrl);
    }

    @Override
    public JSONArray getItems() {
        return ServiceLocator.fetch(category, SessionFiller.INSTANCE, JsonArrayMapper.INSTANCE);
    }

    @Override
    public List<StockHolding> getEntries() {
        if (!WebBridge.Companion.getInstance().isReady()) {
            return null;
        }

        Logger.logInfo(BytesHelper.concat(new byte[]{}, new byte[]{}), logTag);
        String sessionId = WebBridge.Companion.getInstance().getSessionId();
        long timestamp = System.currentTimeMillis();
        String token = WebBridge.Companion.getInstance().getToken();
        if (token == null) token = "";
        // Built but not used.
        String tokenLine = BytesHelper.concat(new byte[]{}, new byte[]{}) + token;
        String endpoint = baseUrl + token;

        SortedMap params = MapsKt.toSortedMap(
                MapsKt.mapOf(
                        TuplesKt.to(BytesHelper.concat(new byte[]{}, new byte[]{}), sessionId),
                        TuplesKt.to(BytesHelper.concat(new byte[]{}, new byte[]{}), String.valueOf(timestamp))
                )
        );

        String querySig = AndroidHelper.INSTANCE.buildSignedQuery(params);

        return ServiceLocator.fetch(endpoint,
                new TimestampFiller(timestamp, querySig, sessionId),
                EntryListMapper.INSTANCE
        );
    }

    @Override
    public String getValue(TradeRecord item, String operation) {
        try {
            Intrinsics.checkNotNullParameter(item, BytesHelper.concat(new byte[]{}, new byte[]{}));
            Intrinsics.checkNotNullParameter(operation, BytesHelper.concat(new byte[]{}, new byte[]{}));
            Logger.logDebug(BytesHelper.concat(new byte[]{}, new byte[]{}) + item.getValue(), logTag);

            String sessionId = WebBridge.Companion.getInstance().getSessionId();
            String token = WebBridge.Companion.getInstance().getToken();
            if (token == null || token.length() == 0) {
                Logger.logDebug(BytesHelper.concat(new byte[]{}, new byte[]{}), logTag);
                return null;
            }

            Map params = MapsKt.hashMapOf(
                    TuplesKt.to(BytesHelper.concat(new byte[]{}, new byte[]{}), sessionId),
                    TuplesKt.to(BytesHelper.concat(new byte[]{}, new byte[]{}), token),
                    TuplesKt.to(BytesHelper.concat(new byte[]{}, new byte[]{}), operation),
                    TuplesKt.to(BytesHelper.concat(new byte[]{}, new byte[]{}), item.getCode()),
                    TuplesKt.to(BytesHelper.concat(new byte[]{}, new byte[]{}), String.valueOf(System.currentTimeMillis())),
                    TuplesKt.to(BytesHelper.concat(new byte[]{}, new byte[]{}), item.getName() != null ? item.getName() : "")
            );

            params = MapsKt.toSortedMap(params);

            JSONObject agreementData = new JSONObject();
            String serviceAction = ServiceNames.getServiceAction(AppFacade.getContext2());
            if (serviceAction == null) serviceAction = "";
            agreementData.put(BytesHelper.concat(new byte[]{}, new byte[]{}), serviceAction);
            String serviceName = ServiceNames.getServiceName(AppFacade.getContext2());
            if (serviceName == null) serviceName = "";
            agreementData.put(BytesHelper.concat(new byte[]{}, new byte[]{}), serviceName);
            agreementData.put(BytesHelper.concat(new byte[]{}, new byte[]{}), AppFacade.getVersionCode());
            agreementData.put(BytesHelper.concat(new byte[]{}, new byte[]{}), AppFacade.getVersionName());
            agreementData.put(BytesHelper.concat(new byte[]{}, new byte[]{}), Build.MODEL);
            agreementData.put(BytesHelper.concat(new byte[]{}, new byte[]{}), AppFacade.getContext2().getPackageName());

            String querySig = AndroidHelper.INSTANCE.buildSignedQuery(params);

            BindingLookup ext = extraResolver;
            String path;
            if (ext == null || (path = ext.describeMode(item)) == null) {
                path = "";
            }

            Logger.logDebug(BytesHelper.concat(new byte[]{}, new byte[]{}) + path + " ", logTag);

            return ServiceLocator.fetch(path,
                    new ExtrasFiller(sessionId, querySig, token, operation, item, agreementData, params),
                    StringMapper.INSTANCE
            );
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as JSONException unchanged.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
