/*
 * Invokes the block at once on the calling thread and ignores its Unit result.
 */
package runtime;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Runs a start-up block. */
public final class ServiceLocator {
    public static void run(Function0<Unit> block) {
        block.invoke();
    }
}
