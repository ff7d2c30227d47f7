package com.taltevo.android.oa.associates.view;

import java.lang.ref.WeakReference;
import java.util.LinkedList;

/**
 * A small pool of objects held weakly: put keeps at most size objects, get hands out one that has
 * not been collected yet, or null.
 */
public class SimpleWeakObjectPool<T> {

    private final int mSize;
    private final LinkedList<WeakReference<T>> mPool = new LinkedList<>();

    public SimpleWeakObjectPool(int size) {
        mSize = size;
    }

    /**
     * Entries whose object was collected are thrown away on the way, so get may empty the pool and
     * still return null.
     */
    public synchronized T get() {
        while (!mPool.isEmpty()) {
            T t = mPool.removeFirst().get();
            if (t != null) {
                return t;
            }
        }
        return null;
    }

    public synchronized void put(T t) {
        // Null is ignored, and so is anything past size. Collected entries still count toward size
        // until get removes them.
        if (t == null || mPool.size() >= mSize) {
            return;
        }
        mPool.addLast(new WeakReference<>(t));
    }
}
