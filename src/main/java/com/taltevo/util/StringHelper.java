package com.taltevo.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * JSON helpers of the DTO layer.
 */
public class StringHelper {
    private static final Gson GSON = new GsonBuilder()
            .disableHtmlEscaping()
            .registerTypeAdapter(Date.class, new GsonJacksonDateAdapter())
            .registerTypeAdapter(Timestamp.class, new GsonJacksonTimestampAdapter())
            .create();

    public static String toJsonString(Object obj) {
        return GSON.toJson(obj);
    }

    /**
     * Flattens an object into string parameters: a field "a" of a nested object "b" gives key
     * "b.a", list and array items give "name[i]", map entries "name[key]". Null values add
     * nothing; dates are written as epoch milliseconds. A null prefix gives top-level names.
     */
    public static void toStringMap(Object prefix, Object value, Map<String, String> map) {
        String name = prefix == null ? null : prefix.toString();
        if (value == null) {
            return;
        }
        Class<?> clazz = value.getClass();
        if (value instanceof Date) {
            map.put(name, String.valueOf(((Date) value).getTime()));
        } else if (isScalar(clazz)) {
            map.put(name, value.toString());
        } else if (value instanceof Collection) {
            int i = 0;
            for (Object item : (Collection<?>) value) {
                toStringMap(join(name, "[" + i + "]", false), item, map);
                i++;
            }
        } else if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                toStringMap(join(name, "[" + entry.getKey() + "]", false), entry.getValue(), map);
            }
        } else if (clazz.isArray()) {
            int len = Array.getLength(value);
            for (int i = 0; i < len; i++) {
                toStringMap(join(name, "[" + i + "]", false), Array.get(value, i), map);
            }
        } else {
            for (Field f : allFields(clazz)) {
                if (Modifier.isStatic(f.getModifiers()) || Modifier.isTransient(f.getModifiers()) || f.isSynthetic()) {
                    continue;
                }
                Object sub;
                try {
                    f.setAccessible(true);
                    sub = f.get(value);
                } catch (IllegalAccessException e) {
                    throw new RuntimeException("Unexpected exception", e);
                }
                toStringMap(join(name, f.getName(), true), sub, map);
            }
        }
    }

    private static boolean isScalar(Class<?> clazz) {
        return clazz.isPrimitive() || Number.class.isAssignableFrom(clazz) || clazz == String.class
                || clazz == Boolean.class || clazz == Character.class || clazz.isEnum()
                || CharSequence.class.isAssignableFrom(clazz);
    }

    private static String join(String prefix, String s, boolean dot) {
        if (prefix == null) {
            return s;
        }
        return dot ? prefix + "." + s : prefix + s;
    }

    /** Fields of the class and its superclasses, superclass fields first. */
    private static List<Field> allFields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        if (clazz == null || clazz == Object.class) {
            return fields;
        }
        fields.addAll(allFields(clazz.getSuperclass()));
        for (Field f : clazz.getDeclaredFields()) {
            fields.add(f);
        }
        return fields;
    }
}
