// Stand-in for androidx.work (Constraints): the conditions a work request waits for. The WorkManager stand-in
// checks the network one against the device's ConnectivityManager.
package androidx.work;

/**
 * Neither equals nor hashCode is overridden here, so two constraints with the same settings
 * compare by identity, unlike WorkManager, whose Constraints compare field by field.
 */
public final class Constraints {
    public static final Constraints NONE = new Builder().build();

    private final NetworkType requiredNetworkType;
    private final boolean requiresCharging;
    private final boolean requiresBatteryNotLow;
    private final boolean requiresStorageNotLow;
    private final boolean requiresDeviceIdle;

    Constraints(Builder builder) {
        requiredNetworkType = builder.requiredNetworkType;
        requiresCharging = builder.requiresCharging;
        requiresBatteryNotLow = builder.requiresBatteryNotLow;
        requiresStorageNotLow = builder.requiresStorageNotLow;
        requiresDeviceIdle = builder.requiresDeviceIdle;
    }

    public NetworkType getRequiredNetworkType() {
        return requiredNetworkType;
    }

    public boolean requiresCharging() {
        return requiresCharging;
    }

    public boolean requiresBatteryNotLow() {
        return requiresBatteryNotLow;
    }

    public boolean requiresStorageNotLow() {
        return requiresStorageNotLow;
    }

    public boolean requiresDeviceIdle() {
        return requiresDeviceIdle;
    }

    public static final class Builder {
        NetworkType requiredNetworkType = NetworkType.NOT_REQUIRED;
        boolean requiresCharging;
        boolean requiresBatteryNotLow;
        boolean requiresStorageNotLow;
        boolean requiresDeviceIdle;

        public Builder setRequiredNetworkType(NetworkType type) {
            requiredNetworkType = type;
            return this;
        }

        public Builder setRequiresCharging(boolean value) {
            requiresCharging = value;
            return this;
        }

        public Builder setRequiresBatteryNotLow(boolean value) {
            requiresBatteryNotLow = value;
            return this;
        }

        public Builder setRequiresStorageNotLow(boolean value) {
            requiresStorageNotLow = value;
            return this;
        }

        public Builder setRequiresDeviceIdle(boolean value) {
            requiresDeviceIdle = value;
            return this;
        }

        public Constraints build() {
            return new Constraints(this);
        }
    }
}
