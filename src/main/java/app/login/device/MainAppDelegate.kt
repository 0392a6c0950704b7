/*
 * Ties the app's lifecycle callbacks to SDK setup, web view data directory setup and startup work,
 * and registers the entry activity with the privacy dialog once the user agrees. On base context
 * attach it stores the Application, subscribes a string listener to SdkFacade.core, then
 * initializes SdkInitializer. The listener later uses that stored Application to cache a resource.
 * Service registration is handed to ServiceRegistrant.
 */
package app.login.device

import android.app.Application
import chatgpt.EntryActivity
import app.startup.Startup
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import sp.sdk.config.SdkFacade
import app.platform.core.ApplicationLifecycle
import app.platform.core.ConnectivityListener
import app.webcache.ResourceCache
import app.webview.WebViewDataDirHelper
import app.login.core.PrivacyDialogController
import app.login.core.SdkStateHooks
import account.login.bridge.web.SdkInitializer
import app.config.BytesHelper

/**
 * Application callbacks.
 *
 * [provideServiceRegistrant] returns [ServiceRegistrant].
 */
class MainAppDelegate : ApplicationLifecycle {

    private val counter = AtomicInteger(0)

    private val sg = BytesHelper.concat(byteArrayOf(), byteArrayOf())
    private val sv = BytesHelper.concat(byteArrayOf(), byteArrayOf())

    // Caches resources on the IO dispatcher when the matching event string arrives
    private val listener = object : SdkFacade.StringListener {
        override fun onString(key: String?) {
            if (key != sg) return
            // runBlocking waits for its launched child, so the SDK's calling thread stays blocked
            // until caching on the IO dispatcher finishes.
            runBlocking {
                launch(Dispatchers.IO) {
                    ResourceCache.INSTANCE.cacheResource(mService, sg)
                }
            }
        }
    }

    private lateinit var mService: Application

    override fun provideServiceRegistrant(): (ConnectivityListener) -> Unit = ServiceRegistrant

    override fun onBaseContextAttached(
        app: Application,
        isMainProcess: Boolean,
        isFirstLaunch: Boolean
    ) {
        // This must come before addListener because the listener reads the lateinit mService,
        // which would throw if an event arrived before assignment.
        this.mService = app
        SdkFacade.core.addListener(listener)
        SdkInitializer.INSTANCE.init()
    }

    override fun onCreate(ctx: Application, isMainProcess: Boolean, isFirstLaunch: Boolean) {
        // Any Exception stops the remaining steps and is discarded, so a failure in the data dir
        // suffix step also skips the attach and Startup calls.
        try {
            WebViewDataDirHelper.INSTANCE
                .applyDataDirSuffix(ctx)
            SdkStateHooks.locator.getInstance()
                .onAttach(ctx)
            Startup.initialize(ctx)
        }  catch (th: Exception) {
        }

    }

    override fun onPrivacyAgreementDisagreedWhenApplicationOnCreate(
        app: Application,
        isMainProcess: Boolean
    ) {
    }

    override fun onPrivacyAgreementAgreed(application: Application, isMainProcess: Boolean) {
        PrivacyDialogController.locator.getInstance()
            .registerActivity(EntryActivity::class.java)
    }
}
