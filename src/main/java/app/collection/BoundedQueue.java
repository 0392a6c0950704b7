package app.collection;

import android.util.LongSparseArray;

// Entries kept by a long key (the running downloads by id).
public class BoundedQueue<T> extends LongSparseArray<T> {
}
