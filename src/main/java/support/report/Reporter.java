package support.report;

import sp.u6.eu.oio.event.builder.ContextEventBuilder;
import sp.stats.EventLogger;

// Sends an update report as a stats event (promoted when it must go out at once).
public final class Reporter {
    public static void report(int code, ReportInfo info, boolean realtime) {
        if (realtime) {
            ContextEventBuilder builder = EventLogger.getClient().toContextBuilder();
            builder.promote();
            builder.sendWithBundle(code, info.bundle);
        } else {
            EventLogger.getClient().reportWithBundle(code, info.bundle);
        }
    }
}
