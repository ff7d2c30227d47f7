package com.taltevo.android.editor.helper;

import com.taltevo.android.editor.EditNumberInput;

import java.util.HashMap;
import java.util.Map;

/**
 * One DataPool per editor key, so the number fields of one editor (and of its sub-form rows) can
 * read each other's values in their formulas.
 */
public class DataPoolHelper {

    /**
     * Pools, and the fields they hold, stay here until unregister is called for their key.
     */
    private static final Map<String, DataPool> sDataPools = new HashMap<>();

    /**
     * The pool of a key, made on first use.
     */
    public static synchronized DataPool register(String key) {
        DataPool dataPool = sDataPools.get(key);
        if (dataPool == null) {
            dataPool = new DataPool();
            sDataPools.put(key, dataPool);
        }
        return dataPool;
    }

    public static synchronized void unregister(String key) {
        sDataPools.remove(key);
    }

    public static void putData(String key, String name, EditNumberInput value) {
        // Makes the key's pool if none exists yet.
        register(key).putData(name, value);
    }

    /**
     * The field named tagName changed: every field of the key's pool whose formula uses it
     * recalculates.
     */
    public static void notifyChange(String key, String tagName) {
        DataPool dataPool;
        // Only the lookup holds the class lock; recalculation runs outside it.
        synchronized (DataPoolHelper.class) {
            dataPool = sDataPools.get(key);
        }
        if (dataPool != null) {
            dataPool.notifyChange(tagName);
        }
    }
}
