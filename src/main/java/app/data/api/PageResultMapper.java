/*
 * One shared, stateless instance converts the raw response of a page query into ReturnPageData of
 * VipOrder through TradeJsonParser.parseReturnPage. OrderApi.fetchOrderPage passes it to
 * ServiceLocator.fetch as the mapper.
 */
package app.data.api;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.brilaria.lazyprofit.bean.ReturnPageData;
import com.brilaria.lazyprofit.bean.VipOrder;

import app.goods.lookup.TradeJsonParser;

import app.config.BytesHelper;

public final class PageResultMapper extends Lambda<ReturnPageData<VipOrder>> implements Function1<Object, ReturnPageData<VipOrder>> {
    public static final PageResultMapper INSTANCE = new PageResultMapper();

    public PageResultMapper() {
        super(1);
    }

    @Override
    public final ReturnPageData<VipOrder> invoke(Object obj) {
        // A null response throws here, before parsing starts.
        Intrinsics.checkNotNullParameter(obj, BytesHelper.concat(new byte[0], new byte[]{ 23, 74 }));
        return TradeJsonParser.INSTANCE.parseReturnPage(obj);
    }
}
