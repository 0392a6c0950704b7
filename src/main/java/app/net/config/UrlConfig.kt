package app.net.config

/**
 * Addresses of the trade servers (goods list, entitlements, pay orders, VIP orders).
 * The app sets them at start; until then they are empty and requests to them fail.
 */
object UrlConfig {
    // goods/price list (ReportBuilder.getItems)
    var syncUrl: String = ""
    var reportUrl: String = ""
    // base of the entitlement query; the token is appended
    var hostOverride: String = ""
    var preferredHost: String = ""
    // base of the VIP order submit; the token is appended
    @JvmStatic
    var assetUrl: String = ""
    @JvmStatic
    var orderUrl: String = ""
    // VIP order list
    var serverAddress: String = ""
    // categories queried in parallel for the VIP order list
    var endpoints: List<String> = emptyList()
}
