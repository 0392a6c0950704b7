/*
 * Resolves host names through OkHttp's system DNS and rewraps any exception, unchecked ones
 * included, as an UnknownHostException with the same message, so callers only handle that type.
 */
package sp.is9.eu.net;

import app.config.BytesHelper;

import okhttp3.Dns;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

public class SafeDns implements Dns {
    static {
        String t = BytesHelper.concat(new byte[]{}, new byte[]{});
    }

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        try {
            return Dns.SYSTEM.lookup(hostname);
        } catch (Exception e) {
            throw new UnknownHostException(e.getMessage());
        }
    }
}
