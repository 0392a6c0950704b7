/*
 * Routes log calls to one replaceable sink held in a static field; each static method forwards to
 * the matching sink method and silently drops the call while no sink is set.
 */
package app.animation;

public class Logger {

    public interface LogSink {
        public void w(String tag, String msg, Object... para);
        public void d(String tag, String msg, Object... para);
        public void e(String tag, String msg, Object... para);
        public void printErrStackTrace(String tag, Throwable tr, String format, final Object... args);
    };

    /**
     * Starts as null, so any logging before a sink is assigned does nothing.
     */
    public static LogSink sink;
    public static void debug(String tag, String msg, Object... para) {
        // Copying the field into a local first means that if another thread sets sink to null
        // between the check and the call, no NullPointerException follows.
        LogSink s = sink;
        if (s != null) s.d(tag, msg, para);
    }
    public static void logThrowable(String tag, Throwable tr, String format, final Object... args) {
        LogSink s = sink;
        if (s != null) s.printErrStackTrace(tag, tr, format, args);
    }
    public static void warn(String tag, String msg, Object... para) {
        LogSink s = sink;
        if (s != null) s.w(tag, msg, para);
    }
    public static void error(String tag, String msg, Object... para) {
        LogSink s = sink;
        if (s != null) s.e(tag, msg, para);
    }
}
