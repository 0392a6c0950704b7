package app.login.device

import kotlin.concurrent.withLock
import app.platform.core.ConnectivityListener
import app.login.core.IntentLauncher
import app.login.core.SdkStateHooks
import account.login.bridge.web.LoginSdkBridge

// Registers the available service implementations under their interfaces, each under the registry's lock
object ServiceRegistrant : (ConnectivityListener) -> Unit {

    override fun invoke(registry: ConnectivityListener) {
        registerServices(registry)
    }

    private fun registerServices(registry: ConnectivityListener) {
        DefaultChatLauncher.instance?.let { service ->
            val lock = registry.lock
            lock.withLock { ConnectivityListener.services[IntentLauncher::class.java] = service }
        }
        LoginSdkBridge.instance?.let { service ->
            val lock = registry.lock
            lock.withLock { ConnectivityListener.services[SdkStateHooks::class.java] = service }
        }
    }

}
