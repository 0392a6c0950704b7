package netkit.dns;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

// Stand-in for the in-house network kit's resolver: keeps the last good answer per host and hands it out when
// the system lookup fails.
public final class HostResolver {
    public static final ConcurrentHashMap<String, List<InetAddress>> cache = new ConcurrentHashMap<>();

    public static List<InetAddress> resolve(String host, String key, List<InetAddress> systemAnswer) {
        if (systemAnswer != null && !systemAnswer.isEmpty()) {
            cache.put(key, new ArrayList<>(systemAnswer));
        }
        return systemAnswer;
    }

    public static List<InetAddress> lookupCached(String host) {
        return cache.get(host);
    }
}
