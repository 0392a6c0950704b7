/*
 * Loads VIP orders by requesting the same page from every configured endpoint at once and merging
 * the results into one page. loadOrders moves to the next page and refreshOrders goes back to page
 * 1. Both run loadPages on the inherited main scope, fetch on the IO dispatcher and pass the
 * merged page or a localized error to the callbacks.
 */
package app.trade

import app.webbridge.ResourceIdsA
import app.data.api.OrderApi
import app.callback.BasePresenter
import app.net.config.UrlConfig
import app.webbridge.core.events.Logger
import app.vip.callback.VipOrderLoader
import app.core.AppFacade
import com.brilaria.lazyprofit.bean.ReturnPageData
import com.brilaria.lazyprofit.bean.VipOrder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import app.config.BytesHelper

open class OrderPresenter : BasePresenter<VipOrderLoader>(), VipOrderLoader {

    /**
     * Shared across calls and changed before any request is sent, so it stays advanced even when
     * the load then fails.
     */
    private var pageIndex: Int = 1
    var api = OrderApi(null, UrlConfig.serverAddress)

    override fun loadOrders(onSuccess: (ReturnPageData<VipOrder>?) -> Unit, onError: (String?) -> Unit) {
        loadPages(true, onSuccess = onSuccess, onError = onError)
    }

    override fun refreshOrders(onSuccess: (ReturnPageData<VipOrder>?) -> Unit, onError: (String?) -> Unit) {
        loadPages(false, onSuccess = onSuccess, onError = onError)
    }


    fun loadPages(
        isLoadMore: Boolean,
        onSuccess: (ReturnPageData<VipOrder>?) -> Unit,
        onError: (String?) -> Unit
    ) {
        launchInMain {
            try {
                // Example: after a refresh sets it to 1, two load-more calls request pages 2 and
                // then 3.
                pageIndex = if (!isLoadMore) 1 else pageIndex + 1
                val deferredResults = UrlConfig.endpoints.map { domain ->
                    Logger.log(BytesHelper.decode(byteArrayOf(), byteArrayOf()) + domain)
                    async{
                        // a failing endpoint yields null instead of failing the whole load
                        try {
                            withContext(Dispatchers.IO) {
                                // Every endpoint is asked for the same page with a page size of
                                // 99.
                                api.fetchOrderPage(pageIndex, 99, domain)
                            }
                        } catch (e: Exception) {
                            null
                        }
                    }
                }
                var sys = BytesHelper.decode(byteArrayOf(), byteArrayOf())

                Logger.log(sys)

                // Awaiting in list order keeps the results aligned with the endpoint order, and a
                // null marks an endpoint that threw.
                val pageList = deferredResults.map { it.await() }

                sys= BytesHelper.decode(byteArrayOf(), byteArrayOf())
                Logger.log(sys)

                val data = ReturnPageData<VipOrder>()
                val allPages = pageList
                val allDataList = allPages.flatMap {


                   sys = BytesHelper.decode(byteArrayOf(), byteArrayOf())+it?.dataList?.size
                    Logger.log(sys)
                    // A null page adds nothing, so with three endpoints and one failure the other
                    // two lists are merged.
                    if (it != null) it.dataList else emptyList()
                }
                data.dataList =allDataList
                // The merged page is always marked as the end, and its total counts only the
                // merged items.
                data.isEnd = true
                data.total=allDataList.size
                onSuccess(data)
            } catch (e: Exception) {
                val sys = BytesHelper.decode(byteArrayOf(), byteArrayOf()) + e.printStackTrace() + "\""
                // Callers get a fixed localized message instead of the exception text.
                onError(AppFacade.getContext2().getString(ResourceIdsA.loadFailed))
            }
        }
    }
}
