package app.init;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Holder to retain the Initializer.
 *
 */
public abstract class InitHolder {

    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    public static final AtomicReference<InitHolder> initializer = new AtomicReference<InitHolder>();

    /**
     * Sets Initializer implementation.
     *
     * @param initializer the initializer to retain
     */
    public static void setInitializer(final InitHolder initializer) {
        if (initialized.get()) {
            throw new IllegalStateException("Already initialized");
        }
        if (!InitHolder.initializer.compareAndSet(null, initializer)) {
            throw new IllegalStateException("Initializer was already set, possibly with a default during initialization");
        }
    }
}
