package com.taltevo.android.support.json;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A JSON array; index getters throw JSONException when out of range or of another type.
 */
public class JSONArray {
    final List<Object> list = new ArrayList<>();

    public JSONArray() {
    }

    public JSONArray(String json) {
        try {
            // org.json parses the text; nested values are converted through JSONObject.wrap, and
            // parse errors are rethrown as this package's JSONException.
            copyFrom(new org.json.JSONArray(json));
        } catch (org.json.JSONException e) {
            throw new JSONException(e.getMessage(), e);
        }
    }

    public JSONArray(Collection<?> values) {
        if (values != null) {
            for (Object v : values) {
                // Values are kept as given and not wrapped, unlike the string constructor.
                list.add(v);
            }
        }
    }

    JSONArray(org.json.JSONArray source) {
        copyFrom(source);
    }

    private void copyFrom(org.json.JSONArray source) {
        for (int i = 0; i < source.length(); i++) {
            list.add(JSONObject.wrap(source.opt(i)));
        }
    }

    public JSONArray put(Object value) {
        list.add(value);
        return this;
    }

    public JSONArray put(int index, Object value) {
        // Pads with nulls: put(3, x) on an empty array gives [null, null, null, x]. A negative
        // index makes set throw IndexOutOfBoundsException.
        while (list.size() <= index) {
            list.add(null);
        }
        list.set(index, value);
        return this;
    }

    public int length() {
        return list.size();
    }

    public Object opt(int index) {
        // Out of range gives null instead of throwing.
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }

    public Object get(int index) {
        Object value = opt(index);
        // A stored null, such as padding from put(index, value), counts as no value.
        if (value == null) {
            throw new JSONException("No value at " + index);
        }
        return value;
    }

    public Object remove(int index) {
        // Out of range gives null; later elements move down by one.
        return index >= 0 && index < list.size() ? list.remove(index) : null;
    }

    public String getString(int index) {
        // Any type is accepted: the number 5 gives "5".
        return String.valueOf(get(index));
    }

    public String optString(int index) {
        Object value = opt(index);
        // A missing value gives "", not null.
        return value == null ? "" : String.valueOf(value);
    }

    public int getInt(int index) {
        Object value = get(index);
        if (value instanceof Number) {
            // intValue truncates: 2.9 gives 2, and a long beyond the int range wraps.
            return ((Number) value).intValue();
        }
        try {
            // Text such as "42" parses; "4.2" or "abc" throws.
            return Integer.parseInt(String.valueOf(value));
        } catch (NumberFormatException e) {
            throw new JSONException("Not a number at " + index);
        }
    }

    public long getLong(int index) {
        Object value = get(index);
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        try {
            return Long.parseLong(String.valueOf(value));
        } catch (NumberFormatException e) {
            throw new JSONException("Not a number at " + index);
        }
    }

    public JSONObject getJSONObject(int index) {
        Object value = get(index);
        if (value instanceof JSONObject) {
            return (JSONObject) value;
        }
        throw new JSONException("Not an object at " + index);
    }

    public JSONObject optJSONObject(int index) {
        Object value = opt(index);
        return value instanceof JSONObject ? (JSONObject) value : null;
    }

    public JSONArray getJSONArray(int index) {
        Object value = get(index);
        if (value instanceof JSONArray) {
            return (JSONArray) value;
        }
        throw new JSONException("Not an array at " + index);
    }

    org.json.JSONArray toOrgJson() {
        org.json.JSONArray out = new org.json.JSONArray();
        for (Object v : list) {
            // Values are converted back through JSONObject.unwrap so org.json can write them.
            out.put(JSONObject.unwrap(v));
        }
        return out;
    }

    @Override
    public String toString() {
        return toOrgJson().toString();
    }
}
