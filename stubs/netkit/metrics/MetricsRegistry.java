package netkit.metrics;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.network.http.MetricsListener;
import app.network.http.RequestMetrics;

// Stand-in for the in-house network kit's metrics registry: the listeners told of each finished call.
public final class MetricsRegistry {
    public static final List<MetricsListener> listeners = new CopyOnWriteArrayList<>();

    public static void addListener(MetricsListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void removeListener(MetricsListener listener) {
        listeners.remove(listener);
    }

    public static void dispatch(RequestMetrics metrics) {
        for (MetricsListener listener : listeners) {
            listener.onMetrics(metrics);
        }
    }
}
