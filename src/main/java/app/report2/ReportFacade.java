package app.report2;

import android.os.SystemClock;

import java.util.UUID;

/**
 * The report SDK's session: one session id at a time, restarted by resetSession; sendNow hands the session to the
 * reporter's addresses.
 */
public final class ReportFacade {
    private static volatile ReceiverRegistrar reporter;
    private static volatile String sessionId;
    private static volatile long sessionStart;

    public static void setReporter(ReceiverRegistrar registrar) {
        reporter = registrar;
    }

    public static ReceiverRegistrar getReporter() {
        return reporter;
    }

    public static synchronized void startSession() {
        if (sessionId == null) {
            resetSession();
        }
    }

    public static synchronized void resetSession() {
        sessionId = UUID.randomUUID().toString();
        sessionStart = SystemClock.elapsedRealtime();
    }

    public static String getSessionId() {
        return sessionId;
    }

    public static long getSessionStart() {
        return sessionStart;
    }

    /** Sends the current session to the reporter's first address that is set; false when none is. */
    public static boolean sendNow() {
        ReceiverRegistrar current = reporter;
        if (current == null || sessionId == null) {
            return false;
        }
        String[] addresses = {current.getPrimaryAddress(), current.getSecondaryAddress()};
        for (String address : addresses) {
            if (address != null && (address.startsWith("http://") || address.startsWith("https://"))) {
                return ReportSender.send(address, sessionId, sessionStart);
            }
        }
        return false;
    }
}
