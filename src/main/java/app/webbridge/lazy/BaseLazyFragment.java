/*
 * Base fragment that keeps a list of ProfitService objects tied to its view and exposes itself as
 * a ContextProvider. Services join through addLifecycleCallback and are detached and released
 * together when the view is destroyed.
 */
package app.webbridge.lazy;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import app.callback.ContextProvider;
import app.config.BytesHelper;
import app.trade.ProfitService;

import java.util.LinkedList;

public abstract class BaseLazyFragment<T extends androidx.viewbinding.ViewBinding> extends BaseFragment<T> implements ContextProvider {
    @Override
    public Context getContext() {
        return super.getContext();
    }

    //监听自定义的服务列表
    public final LinkedList<ProfitService> services = new LinkedList<>();

    @Override
    public void onDestroyView() {
        //遍历服务列表，移除监听回调
        for (ProfitService service : services) {
            // Each service is detached from this fragment before it is released. The list is
            // cleared before super.onDestroyView, so a recreated view starts with no services.
            service.detach(this);
            service.release();
        }
        services.clear();
        super.onDestroyView();
    }

    //添加观察者回调
    public final void addLifecycleCallback(ProfitService service) {
        Intrinsics.checkNotNullParameter(service, BytesHelper.concat(new byte[]{-108}, new byte[]{-28, -23}));
        // contains uses equals, so a service already in the list is neither attached nor added a
        // second time.
        if (!services.contains(service)) {
            service.attach(this);
            services.add(service);
        }
    }
}
