package runtime.process.control;

import android.os.Bundle;

// Keeps the process's foreground state: flags set by the session tracker, the started-activity count and the
// last state bundle.
public final class ProcessController {
    public static final ProcessController INSTANCE = new ProcessController();

    public int flags;
    public int startedCount;
    public boolean firstStarted;
    public boolean allStopped;
    public Bundle lastUpdate;

    public static ProcessController getInstance() {
        return INSTANCE;
    }

    public synchronized void onFirstStart() {
        firstStarted = true;
        allStopped = false;
    }

    public synchronized void setFlags(int flags) {
        this.flags = flags;
    }

    // Records the started-activity count of process pid and answers it (0 = nothing in the foreground).
    public synchronized int getProcessState(int pid, int count) {
        startedCount = count;
        return count;
    }

    public synchronized void update(Bundle bundle) {
        lastUpdate = bundle;
    }

    public synchronized void onAllStopped() {
        allStopped = true;
    }
}
