/*
 * Holds a presenter's view through a weak reference and owns one coroutine scope. Attach stores
 * the view, and getView returns it until detach or garbage collection. launchInMain runs work on
 * the main dispatcher, and release cancels the scope so later launches never run.
 */
package app.callback

import app.trade.ProfitService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

abstract class BasePresenter<ContextProvider>: ProfitService<ContextProvider> {
    private var viewRef: WeakReference<ContextProvider>? = null
    private val scope = MainScope()

    override fun attach(view: ContextProvider) {
        viewRef = WeakReference(view)
    }

    open fun getView(): ContextProvider? = viewRef?.get()

    fun launchInMain(lock: suspend CoroutineScope.() -> Unit) {
        scope.launch(Dispatchers.Main, block = lock)
    }

    override fun release() {
        scope.cancel()
    }

    override fun detach(view: ContextProvider) {
        viewRef?.clear()
        viewRef = null
    }
}
