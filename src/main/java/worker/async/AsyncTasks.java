/*
 * Holds one shared executor that runs submitted tasks one at a time.
 */
package worker.async;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class AsyncTasks {
    public static final Executor executor = Executors.newSingleThreadExecutor();
}
