package com.taltevo.android.support.json;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A JSON object kept in insertion order. Getters without a default throw JSONException when the
 * key is missing or the value has another type; getters with a default return it instead.
 */
public class JSONObject {
    final LinkedHashMap<String, Object> map = new LinkedHashMap<>();

    public JSONObject() {
    }

    public JSONObject(String json) {
        if (json == null) {
            throw new JSONException("null text");
        }
        try {
            copyFrom(new org.json.JSONObject(json));
        } catch (org.json.JSONException e) {
            throw new JSONException(e.getMessage(), e);
        }
    }

    public JSONObject(Map<String, ?> values) {
        if (values != null) {
            for (Map.Entry<String, ?> e : values.entrySet()) {
                put(e.getKey(), e.getValue());
            }
        }
    }

    JSONObject(org.json.JSONObject source) {
        copyFrom(source);
    }

    private void copyFrom(org.json.JSONObject source) {
        Iterator<String> keys = source.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, wrap(source.opt(key)));
        }
    }

    static Object wrap(Object value) {
        if (value instanceof org.json.JSONObject) {
            return new JSONObject((org.json.JSONObject) value);
        }
        if (value instanceof org.json.JSONArray) {
            return new JSONArray((org.json.JSONArray) value);
        }
        if (value == org.json.JSONObject.NULL) {
            return null;
        }
        return value;
    }

    public JSONObject put(String key, Object value) {
        if (key == null) {
            throw new JSONException("null key");
        }
        if (value == null) {
            map.remove(key);
        } else {
            map.put(key, value);
        }
        return this;
    }

    public JSONObject put(String key, int value) {
        return put(key, (Object) value);
    }

    public JSONObject put(String key, long value) {
        return put(key, (Object) value);
    }

    public JSONObject put(String key, double value) {
        return put(key, (Object) value);
    }

    public JSONObject put(String key, boolean value) {
        return put(key, (Object) value);
    }

    public boolean has(String key) {
        return map.containsKey(key);
    }

    public boolean isNull(String key) {
        return map.get(key) == null;
    }

    public Object remove(String key) {
        return map.remove(key);
    }

    public int length() {
        return map.size();
    }

    public Iterator<String> keys() {
        return map.keySet().iterator();
    }

    public Iterator<String> iterator() {
        return keys();
    }

    public Object opt(String key) {
        return map.get(key);
    }

    public Object get(String key) {
        Object value = map.get(key);
        if (value == null) {
            throw new JSONException("No value for " + key);
        }
        return value;
    }

    /**
     * The raw value under key (any type), or the default.
     */
    public Object getSecurity(String key, Object defaultValue) {
        Object value = map.get(key);
        return value == null ? defaultValue : value;
    }

    public String getString(String key) {
        return String.valueOf(get(key));
    }

    public String getString(String key, String defaultValue) {
        Object value = map.get(key);
        return value == null ? defaultValue : String.valueOf(value);
    }

    public String optString(String key) {
        return getString(key, "");
    }

    public String optString(String key, String defaultValue) {
        return getString(key, defaultValue);
    }

    private static Number toNumber(String key, Object value) {
        if (value instanceof Number) {
            return (Number) value;
        }
        try {
            return Double.valueOf(String.valueOf(value));
        } catch (NumberFormatException e) {
            throw new JSONException("Value of " + key + " is not a number: " + value);
        }
    }

    public int getInt(String key) {
        return toNumber(key, get(key)).intValue();
    }

    public int getInt(String key, int defaultValue) {
        Object value = map.get(key);
        if (value == null) {
            return defaultValue;
        }
        try {
            return toNumber(key, value).intValue();
        } catch (JSONException e) {
            return defaultValue;
        }
    }

    public int optInt(String key) {
        return getInt(key, 0);
    }

    public int optInt(String key, int defaultValue) {
        return getInt(key, defaultValue);
    }

    public long getLong(String key) {
        Object value = get(key);
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        try {
            return Long.parseLong(String.valueOf(value));
        } catch (NumberFormatException e) {
            return toNumber(key, value).longValue();
        }
    }

    public long getLong(String key, long defaultValue) {
        if (map.get(key) == null) {
            return defaultValue;
        }
        try {
            return getLong(key);
        } catch (JSONException e) {
            return defaultValue;
        }
    }

    public long optLong(String key) {
        return getLong(key, 0L);
    }

    public long optLong(String key, long defaultValue) {
        return getLong(key, defaultValue);
    }

    public double getDouble(String key) {
        return toNumber(key, get(key)).doubleValue();
    }

    public double getDouble(String key, double defaultValue) {
        Object value = map.get(key);
        if (value == null) {
            return defaultValue;
        }
        try {
            return toNumber(key, value).doubleValue();
        } catch (JSONException e) {
            return defaultValue;
        }
    }

    public boolean getBoolean(String key) {
        Object value = get(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if ("true".equalsIgnoreCase(String.valueOf(value))) {
            return true;
        }
        if ("false".equalsIgnoreCase(String.valueOf(value))) {
            return false;
        }
        throw new JSONException("Value of " + key + " is not a boolean: " + value);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        if (map.get(key) == null) {
            return defaultValue;
        }
        try {
            return getBoolean(key);
        } catch (JSONException e) {
            return defaultValue;
        }
    }

    public boolean optBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean optBoolean(String key, boolean defaultValue) {
        return getBoolean(key, defaultValue);
    }

    public JSONObject getJSONObject(String key) {
        Object value = get(key);
        if (value instanceof JSONObject) {
            return (JSONObject) value;
        }
        if (value instanceof String) {
            return new JSONObject((String) value);
        }
        throw new JSONException("Value of " + key + " is not an object");
    }

    public JSONObject optJSONObject(String key) {
        Object value = map.get(key);
        return value instanceof JSONObject ? (JSONObject) value : null;
    }

    public JSONArray getJSONArray(String key) {
        Object value = get(key);
        if (value instanceof JSONArray) {
            return (JSONArray) value;
        }
        if (value instanceof String) {
            return new JSONArray((String) value);
        }
        throw new JSONException("Value of " + key + " is not an array");
    }

    /**
     * The array under key, never null: a missing, malformed or non-array value gives an empty
     * array instead of throwing, so callers can walk it straight away.
     */
    public JSONArray getJSONArraySecurity(String key) {
        Object value = map.get(key);
        if (value instanceof JSONArray) {
            return (JSONArray) value;
        }
        if (value instanceof String) {
            try {
                return new JSONArray((String) value);
            } catch (RuntimeException e) {
                return new JSONArray();
            }
        }
        return new JSONArray();
    }

    public JSONArray optJSONArray(String key) {
        Object value = map.get(key);
        return value instanceof JSONArray ? (JSONArray) value : null;
    }

    static Object unwrap(Object value) {
        if (value instanceof JSONObject) {
            return ((JSONObject) value).toOrgJson();
        }
        if (value instanceof JSONArray) {
            return ((JSONArray) value).toOrgJson();
        }
        return value;
    }

    org.json.JSONObject toOrgJson() {
        org.json.JSONObject out = new org.json.JSONObject();
        for (Map.Entry<String, Object> e : map.entrySet()) {
            try {
                out.put(e.getKey(), unwrap(e.getValue()));
            } catch (org.json.JSONException ex) {
                throw new JSONException(ex.getMessage(), ex);
            }
        }
        return out;
    }

    @Override
    public String toString() {
        return toOrgJson().toString();
    }
}
