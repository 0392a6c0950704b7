package support.util;

import bolts.Continuation;
import bolts.Task;

// Runs a ContextTask as the continuation of a task (it is skipped when that task was cancelled or failed).
public class TaskAdapter implements Continuation<Void, Void> {
    public final ContextTask task;

    public TaskAdapter(ContextTask task) {
        this.task = task;
    }

    @Override
    public Void then(Task<Void> previous) {
        if (!previous.isCancelled() && !previous.isFaulted()) {
            task.run(task.context);
        }
        return null;
    }
}
