// Stand-in for androidx.work (WorkRequest): what to run (a ListenableWorker class), with its input, constraints,
// initial delay and backoff.
package androidx.work;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public abstract class WorkRequest {
    public static final long DEFAULT_BACKOFF_DELAY_MILLIS = 30000L;

    final UUID id;
    final Class<? extends ListenableWorker> workerClass;
    final Data inputData;
    final Constraints constraints;
    final long initialDelayMillis;
    final BackoffPolicy backoffPolicy;
    final long backoffDelayMillis;
    final Set<String> tags;

    WorkRequest(Builder<?, ?> builder) {
        id = builder.id;
        workerClass = builder.workerClass;
        inputData = builder.inputData;
        constraints = builder.constraints;
        initialDelayMillis = builder.initialDelayMillis;
        backoffPolicy = builder.backoffPolicy;
        backoffDelayMillis = builder.backoffDelayMillis;
        tags = new HashSet<>(builder.tags);
    }

    public UUID getId() {
        return id;
    }

    public Set<String> getTags() {
        return tags;
    }

    public abstract static class Builder<B extends Builder<?, ?>, W extends WorkRequest> {
        UUID id = UUID.randomUUID();
        final Class<? extends ListenableWorker> workerClass;
        Data inputData = Data.EMPTY;
        Constraints constraints = Constraints.NONE;
        long initialDelayMillis;
        BackoffPolicy backoffPolicy = BackoffPolicy.EXPONENTIAL;
        long backoffDelayMillis = DEFAULT_BACKOFF_DELAY_MILLIS;
        final Set<String> tags = new HashSet<>();

        Builder(Class<? extends ListenableWorker> workerClass) {
            this.workerClass = workerClass;
            tags.add(workerClass.getName());
        }

        abstract B getThis();

        abstract W buildInternal();

        public final B setInputData(Data data) {
            inputData = data;
            return getThis();
        }

        public final B setConstraints(Constraints constraints) {
            this.constraints = constraints;
            return getThis();
        }

        public B setInitialDelay(long duration, TimeUnit unit) {
            initialDelayMillis = unit.toMillis(duration);
            return getThis();
        }

        public final B setBackoffCriteria(BackoffPolicy policy, long delay, TimeUnit unit) {
            backoffPolicy = policy;
            backoffDelayMillis = Math.max(10000L, unit.toMillis(delay));
            return getThis();
        }

        public final B addTag(String tag) {
            tags.add(tag);
            return getThis();
        }

        public final W build() {
            W request = buildInternal();
            id = UUID.randomUUID();
            return request;
        }
    }
}
