package netkit.dns;

import java.net.InetAddress;
import java.util.List;

import okhttp3.Dns;

// Stand-in for the in-house network kit's DNS prefetcher: resolves hosts ahead of use through the client's Dns
// on a background thread so that HostResolver holds an answer.
public final class DnsPrefetcher {
    public static volatile Dns dns;

    public static void attach(Dns clientDns) {
        dns = clientDns;
    }

    public static void prefetch(final String host) {
        final Dns current = dns;
        if (current == null) {
            return;
        }
        new Thread("dns-prefetch") {
            @Override
            public void run() {
                try {
                    List<InetAddress> answer = current.lookup(host);
                    HostResolver.resolve(host, host, answer);
                } catch (Exception ignore) {
                }
            }
        }.start();
    }
}
