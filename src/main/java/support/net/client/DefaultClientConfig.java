package support.net.client;

// Where the update server is: the base address that request paths are appended to.
public class DefaultClientConfig {
    public static volatile String baseUrl = "";

    public String getBaseUrl() {
        return baseUrl;
    }
}
