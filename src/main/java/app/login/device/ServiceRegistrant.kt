/*
 * Fills ConnectivityListener.services with up to five singletons, keyed by the interface they are
 * looked up by, then hands the registry to CacheRegistrar. A singleton whose INSTANCE is null is
 * skipped, and its key is left as it was. MainAppDelegate gives this object out from
 * provideServiceRegistrant.
 */
package app.login.device

import kotlin.concurrent.withLock
import app.platform.core.ConnectivityListener
import app.login.core.IntentLauncher
import app.login.core.SdkStateHooks
import account.login.bridge.web.LoginSdkBridge
import app.config.AppInfoImpl
import app.config.CacheRegistrar
import app.core.common.config.rating.AppConfigDefault
import app.login.core.AppInfoProvider
import app.login.core.IdentifierProvider
import app.login.core.PrivacyDialogController

// Registers the available service implementations under their interfaces, each under the registry's lock
object ServiceRegistrant : (ConnectivityListener) -> Unit {

    override fun invoke(registry: ConnectivityListener) {
        registerServices(registry)
    }

    /**
     * Keys differ from class names: for example, AppConfigDefault goes under IdentifierProvider
     * and LoginSdkBridge under SdkStateHooks, so lookups must use the interface class.
     */
    private fun registerServices(registry: ConnectivityListener) {
        DefaultChatLauncher.INSTANCE?.let { service ->
            val lock = registry.lock
            // The lock is taken once per entry, so other holders of it may see services with only
            // some entries filled.
            lock.withLock { ConnectivityListener.services[IntentLauncher::class.java] = service }
        }
        LoginSdkBridge.INSTANCE?.let { service ->
            val lock = registry.lock
            lock.withLock { ConnectivityListener.services[SdkStateHooks::class.java] = service }
        }
        AppInfoImpl.INSTANCE?.let { service ->
            val lock = registry.lock
            lock.withLock { ConnectivityListener.services[AppInfoProvider::class.java] = service }
        }
        AppConfigDefault.INSTANCE?.let { service ->
            val lock = registry.lock
            lock.withLock { ConnectivityListener.services[IdentifierProvider::class.java] = service }
        }
        PrivacyDialogControllerImpl.INSTANCE?.let { service ->
            val lock = registry.lock
            lock.withLock { ConnectivityListener.services[PrivacyDialogController::class.java] = service }
        }
        CacheRegistrar.INSTANCE.invoke(registry)
    }

}
