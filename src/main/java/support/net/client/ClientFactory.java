/*
 * Each call to create wraps a new RequestSender, and so a new OkHttpClient, built on this
 * factory's configuration object.
 */
package support.net.client;

import support.net.RequestSender;

// Makes the updater's server client from its configuration.
public class ClientFactory {
    public final DefaultClientConfig config;

    public ClientFactory(DefaultClientConfig config) {
        this.config = config;
    }

    public Client create() {
        return new Client(new RequestSender(config));
    }

    /**
     * Holds and exposes a sender; only code in this package can construct it.
     */
    public static final class Client {
        private final RequestSender sender;

        Client(RequestSender sender) {
            this.sender = sender;
        }

        public RequestSender sender() {
            return sender;
        }
    }
}
