package com.taltevo.util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Copies an object into a new instance of another class, field by field where the names and
 * types match (fields of superclasses included).
 */
public class SimpleConvertHelper {

    public static <T> T convert(Object src, Class<T> targetClass) {
        if (src == null) {
            return null;
        }
        // A source that already is the target type is returned itself, not copied.
        if (targetClass.isInstance(src)) {
            return targetClass.cast(src);
        }
        T target;
        try {
            // The target needs a no-argument constructor of any visibility; otherwise
            // IllegalArgumentException is thrown.
            java.lang.reflect.Constructor<T> ctor = targetClass.getDeclaredConstructor();
            ctor.setAccessible(true);
            target = ctor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create " + targetClass.getName(), e);
        }
        // The source's superclasses are walked after the class itself. Where a superclass field
        // has the same name, its value is copied last and stays.
        for (Class<?> c = src.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field from : c.getDeclaredFields()) {
                if (Modifier.isStatic(from.getModifiers())) {
                    continue;
                }
                // Takes the nearest field of that name in the target class or its superclasses.
                Field to = findField(targetClass, from.getName());
                // Static and final targets are skipped, and so are types that don't fit after
                // boxing. An int goes into an Integer, but not into a long, since Integer isn't a
                // Long.
                if (to == null || Modifier.isStatic(to.getModifiers()) || Modifier.isFinal(to.getModifiers())
                        || !wrap(to.getType()).isAssignableFrom(wrap(from.getType()))) {
                    continue;
                }
                try {
                    from.setAccessible(true);
                    to.setAccessible(true);
                    Object value = from.get(src);
                    // A null value never goes into a primitive; that field keeps its 0 or false.
                    if (value != null || !to.getType().isPrimitive()) {
                        to.set(target, value);
                    }
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return target;
    }

    private static Field findField(Class<?> clazz, String name) {
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                return c.getDeclaredField(name);
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        return null;
    }

    private static Class<?> wrap(Class<?> c) {
        if (!c.isPrimitive()) return c;
        if (c == int.class) return Integer.class;
        if (c == long.class) return Long.class;
        if (c == boolean.class) return Boolean.class;
        if (c == byte.class) return Byte.class;
        if (c == short.class) return Short.class;
        if (c == char.class) return Character.class;
        if (c == float.class) return Float.class;
        if (c == double.class) return Double.class;
        return c;
    }
}
