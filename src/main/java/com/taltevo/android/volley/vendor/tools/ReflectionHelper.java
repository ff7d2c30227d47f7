package com.taltevo.android.volley.vendor.tools;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Reflection helpers for flattening objects.
 */
public class ReflectionHelper {

    /**
     * The declared fields of the class and all its superclasses (superclass fields first),
     * synthetic fields left out.
     */
    public static Field[] getFlattenFields(Class<?> clazz) {
        // Collected from the class upwards, each inserted at the front so superclasses come first;
        // Object itself is left out, and a null class gives an empty array.
        List<Class<?>> chain = new ArrayList<Class<?>>();
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            chain.add(0, c);
        }
        List<Field> fields = new ArrayList<Field>();
        for (Class<?> c : chain) {
            for (Field f : c.getDeclaredFields()) {
                // Skips fields the compiler adds, such as an inner class's reference to its outer
                // instance. A field hidden by a subclass field of the same name is listed twice.
                if (!f.isSynthetic()) {
                    fields.add(f);
                }
            }
        }
        return fields.toArray(new Field[0]);
    }
}
