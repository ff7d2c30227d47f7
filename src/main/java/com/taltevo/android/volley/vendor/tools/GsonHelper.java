/*
 * Gson utilities built on one shared instance that encodes Date and Timestamp with custom
 * adapters. Besides plain to and from JSON, the class converts objects to JsonObject and JSON
 * objects to string maps. It flattens object graphs into path-keyed string maps and builds string
 * keys from an API name plus the request's JSON.
 */
package com.taltevo.android.volley.vendor.tools;

import android.util.Log;

import com.taltevo.util.GsonJacksonDateAdapter;
import com.taltevo.util.GsonJacksonTimestampAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.sql.Timestamp;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class GsonHelper {
    private static Gson gson = newGson();

    public static HashMap<String, String> convert2Map(final JsonObject jsonObject){
        HashMap<String, String> map = null;

        if(jsonObject == null){
            return new HashMap<>();
        }

        // A fresh default Gson is used here, so the shared Date and Timestamp adapters do not
        // apply; a null object yields an empty, writable map.
        final Gson gson = new Gson();
        final Type type = new TypeToken<HashMap<String, String>>() {
        }.getType();
        map = gson.fromJson(jsonObject.toString(), type);
        return map;
    }

    public static JsonObject convert2gson(Object object){
        String json = GsonHelper.toJson(object);
        JsonElement jsonElement = new JsonParser().parse(json);
        // Throws ClassCastException when the object serializes to something other than a JSON
        // object, such as a string or an array.
        return (JsonObject) jsonElement;
    }

    public static String toJson(Object o) {
        return gson.toJson(o);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }
    public static <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public static Gson newGson() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(Date.class, new GsonJacksonDateAdapter());
        gsonBuilder.registerTypeAdapter(Timestamp.class, new GsonJacksonTimestampAdapter());
        return gsonBuilder.create();
    }

    private static String prependWith(String prefix, String s, boolean dot) {
        // With a null prefix the segment stands alone, so top-level fields get bare names like
        // "id" and list items get "[0]"; the dot only separates field names, never bracketed
        // indexes.
        if (prefix != null) {
            return new StringBuilder().append(prefix).append(dot ? "." : "").append(s).toString();
        }
        return s;
    }

    /**
     * Recursively writes every non-null leaf of value into stringMap under a path key. For
     * example, name "req" with a field user whose tags list is ["a","b"] gives
     * "req.user.tags[0]"="a" and "req.user.tags[1]"="b", and a map entry under key k becomes
     * "req[k]". Null values add nothing, and a later write to an equal key replaces the earlier
     * one.
     */
    public static void toStringMap(String name, Object value, Map<String, String> stringMap) {
        if (value == null) {
            return;
        } else {
            Class clazz = value.getClass();

            // Scalars (numbers, booleans, characters, strings, dates, enums) end recursion;
            // everything else is expanded.
            if (!clazz.isPrimitive() && !Number.class.isAssignableFrom(clazz)
                    && Boolean.class != clazz && Character.class != clazz
                    && String.class != clazz && !Date.class.isAssignableFrom(clazz)
                    && Timestamp.class != clazz && !clazz.isEnum()) {
                int i;
                if (List.class.isAssignableFrom(clazz)) {
                    for (i = 0; i < ((List) value).size(); ++i) {
                        Object element = ((List) value).get(i);
                        toStringMap(prependWith(name, String.format("[%d]", new Object[]{Integer.valueOf(i)}), false), element, stringMap);
                    }
                } else if (Map.class.isAssignableFrom(clazz)) {
                    Map map = (Map) value;
                    Iterator iterator = map.keySet().iterator();

                    while (iterator.hasNext()) {
                        Object key = iterator.next();
                        toStringMap(prependWith(name, String.format("[%s]", new Object[]{key.toString()}), false), map.get(key), stringMap);
                    }
                } else if (clazz.isArray()) {
                    for (i = 0; i < ((Object[]) value).length; ++i) {
                        Object o = ((Object[]) value)[i];
                        toStringMap(prependWith(name, String.format("[%d]", new Object[]{Integer.valueOf(i)}), false), o, stringMap);
                    }
                } else {
                    // Plain objects are walked field by field using the field list from
                    // ReflectionHelper.
                    Field[] fields = ReflectionHelper.getFlattenFields(value.getClass());
                    int fieldCount = fields.length;

                    for (int index = 0; index < fieldCount; ++index) {
                        Field f = fields[index];
                        // skip static fields
                        if ((f.getModifiers() & 8) == 0) {
                            Object subValue;

                            try {
                                f.setAccessible(true);
                                subValue = f.get(value);
                            } catch (Exception e) {
                                // Reflection failures are rethrown unchecked, which aborts the
                                // whole flattening.
                                throw new RuntimeException("Unexpected exception", e);
                            }

                            if (subValue != null) {
                                toStringMap(prependWith(name, f.getName(), true), subValue, stringMap);
                            }
                        }
                    }
                }
            } else if (Date.class.isAssignableFrom(clazz)) {
                // Dates are written as epoch milliseconds in decimal, not as formatted text.
                stringMap.put(name, String.valueOf(((Date) value).getTime()));
            } else if (Timestamp.class == clazz) {
                stringMap.put(name, String.valueOf(((Timestamp) value).getTime()));
            } else {
                // Remaining scalars such as numbers, booleans, characters, strings and enums use
                // toString, so an enum writes its constant name unless toString is overridden.
                stringMap.put(name, value.toString());
            }
        }

    }

    /**
     * The key is apiName alone when request is null, and otherwise "apiName:" followed by the
     * request's JSON. The optional ignore names one top-level member to drop, so requests that
     * differ only in that member give the same key.
     */
    public static String apiKey(String apiName, Object request, String ignore) {
        StringBuilder sb = new StringBuilder(apiName);
        if (request != null) {
            sb.append(":");
            if (ignore != null) {
                Gson gson = newGson();
                JsonElement jsonElement = gson.toJsonTree(request);
                // Throws IllegalStateException if the request does not serialize to a JSON object.
                JsonObject jsonObject = jsonElement.getAsJsonObject();
                jsonObject.remove(ignore);
                sb.append(jsonObject.toString());
            } else {
                sb.append(GsonHelper.toJson(request));
            }
        }
        Log.d("GsonHelper", "apiKey = " + sb.toString());
        return sb.toString();
    }

    public final static String apiKey(String apiName, Object request) {
        StringBuilder sb = new StringBuilder(apiName);
        if (request != null) {
            sb.append(":");
            Gson gson = newGson();
            JsonElement jsonElement = gson.toJsonTree(request);
            JsonObject jsonObject = jsonElement.getAsJsonObject();
            // Paging members are removed so requests that differ only in page position or size
            // share one key, for example the same query at pageOffset 0 and at 20.
            jsonObject.remove("pageAnchor");
            jsonObject.remove("nextPageAnchor");
            jsonObject.remove("pageOffset");
            jsonObject.remove("nextPageOffset");
            jsonObject.remove("pageSize");
            sb.append(jsonObject.toString());
        }
        return sb.toString();
    }
}
