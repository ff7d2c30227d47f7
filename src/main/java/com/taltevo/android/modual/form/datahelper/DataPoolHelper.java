package com.taltevo.android.modual.form.datahelper;

import com.taltevo.android.modual.form.component.IFormDataObserver;
import com.taltevo.android.modual.form.component.IFormDataProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps one DataPool and its observers per form (key = the form's data pool key), so the fields of
 * a form and of its sub-forms can read each other's values.
 */
public class DataPoolHelper {

    /**
     * These maps are static, so a pool and its observers outlive the screen until unregister(key)
     * is called for that form.
     */
    private static final Map<String, DataPool> sDataPools = new HashMap<>();
    private static final Map<String, List<IFormDataObserver>> sObservers = new HashMap<>();

    /**
     * The pool of a form, created on first use.
     */
    public static synchronized DataPool register(String key) {
        DataPool dataPool = sDataPools.get(key);
        if (dataPool == null) {
            dataPool = new DataPool();
            sDataPools.put(key, dataPool);
        }
        return dataPool;
    }

    /**
     * Drops the pool and the observers of a form.
     */
    public static synchronized void unregister(String key) {
        sDataPools.remove(key);
        sObservers.remove(key);
    }

    /**
     * Creates the form's pool if it has none yet.
     */
    public static void putData(String key, String dataKey, IFormDataProvider provider) {
        register(key).putData(dataKey, provider);
    }

    /**
     * Drops the data of one field; for a sub-form field all its rows go.
     */
    public static void removeData(String key, String dataKey) {
        // A null field name, or a form with no pool, does nothing; no pool is created here.
        if (dataKey == null) {
            return;
        }
        DataPool dataPool;
        // Only the map lookup holds the lock; the DataPool is changed outside it.
        synchronized (DataPoolHelper.class) {
            dataPool = sDataPools.get(key);
        }
        if (dataPool != null) {
            dataPool.removeData(dataKey);
        }
    }

    public static synchronized void registDataObserver(String key, IFormDataObserver observer) {
        if (observer == null) {
            return;
        }
        List<IFormDataObserver> observers = sObservers.get(key);
        if (observers == null) {
            observers = new ArrayList<>();
            sObservers.put(key, observers);
        }
        // Registering an observer again has no effect, so it hears each change once.
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public static synchronized void unregistDataObserver(String key, IFormDataObserver observer) {
        List<IFormDataObserver> observers = sObservers.get(key);
        if (observers != null) {
            observers.remove(observer);
        }
    }

    /**
     * Tells every observer of the form that the field with this tag changed.
     */
    public static void notifyChange(String key, String tag) {
        List<IFormDataObserver> observers;
        synchronized (DataPoolHelper.class) {
            List<IFormDataObserver> list = sObservers.get(key);
            if (list == null) {
                return;
            }
            // Observers are called on a copy, outside the lock, so one may register or unregister
            // during onDataChanged without upsetting the loop.
            observers = new ArrayList<>(list);
        }
        for (IFormDataObserver observer : observers) {
            observer.onDataChanged(tag);
        }
    }
}
