package app.download;

import app.collection.BoundedQueue;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * Queue of downloads: pending ones wait in insertion order until one of the active slots is free.
 */
public class DownloadQueue {

    // Singleton instance for global queue admission control.
    public static final DownloadQueue instance = new DownloadQueue();
    
    private static final int LIMIT_NORMAL = 5;

    // FIFO staging area for tasks waiting for admission.
    public final LinkedHashMap<Long, DownloadInfo> pendingTasks = 
            new LinkedHashMap<Long, DownloadInfo>();

    // Downloads currently running.
    public final BoundedQueue<DownloadInfo> activeTasks =
            new BoundedQueue<DownloadInfo>();
    
    /** Returns singleton queue. */
    public static DownloadQueue getInstance() {
        return instance;
    }

    /** Returns whether task is either active or pending. */
    public synchronized boolean contains(long id) {
        return pendingTasks.containsKey(id)
                || activeTasks.indexOfKey(id) >= 0;
    }

    /** Removes task from active pool and promotes backlog entries when possible. */
    public synchronized void remove(long id) {
        activeTasks.remove(id);
        promotePending();
        if (activeTasks.size() == 0 
                && pendingTasks.size() == 0) {
            this.notifyAll();
        }
    }

    /**
     * Moves eligible pending tasks into active set until concurrency limit is reached.
     */
    public final synchronized void promotePending() {
        Iterator<Long> it = pendingTasks.keySet().iterator();
        ArrayList<Long> peekList = new ArrayList<Long>();
        while (activeTasks.size() < LIMIT_NORMAL && it.hasNext()) {
            Long id = it.next();
            DownloadInfo t = pendingTasks.get(id);
            t.markStarted();
            peekList.add(id);
            activeTasks.put(id, pendingTasks.get(id));
        }
        
        for (Long long1 : peekList) {
            pendingTasks.remove(long1);
        }
    }

    /**
     * Enqueues task and triggers immediate promotion check.
     */
    public synchronized void enqueue(DownloadInfo t) {
        if (!pendingTasks.containsKey(t.id)){
            pendingTasks.put(t.id, t);
            promotePending();
        }
    }
    
}
