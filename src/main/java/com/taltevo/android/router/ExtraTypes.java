package com.taltevo.android.router;

import java.util.HashMap;
import java.util.Map;

/**
 * Declared types of a route's query parameters, and optional renames (transfer: URL name -> extra
 * name). A parameter without a declared type is passed as a String.
 */
public class ExtraTypes {

    /**
     * STRING is the fallback for any undeclared name, so it must stay apart from the real type
     * codes.
     */
    public static final int STRING = -1;
    public static final int INT = 1;
    public static final int LONG = 2;
    public static final int BOOL = 3;
    public static final int SHORT = 4;
    public static final int FLOAT = 5;
    public static final int DOUBLE = 6;
    public static final int BYTE = 7;
    public static final int CHAR = 8;

    /**
     * One type per name: declaring a name again under another setter replaces its earlier type.
     */
    private final Map<String, Integer> types = new HashMap<>();
    private Map<String, String> transfer;

    /**
     * Keys are URL parameter names and values are extra names; null means no renames.
     */
    public void setTransfer(Map<String, String> transfer) {
        this.transfer = transfer;
    }

    public void setIntExtra(String[] names) {
        put(names, INT);
    }

    public void setLongExtra(String[] names) {
        put(names, LONG);
    }

    public void setBooleanExtra(String[] names) {
        put(names, BOOL);
    }

    public void setShortExtra(String[] names) {
        put(names, SHORT);
    }

    public void setFloatExtra(String[] names) {
        put(names, FLOAT);
    }

    public void setDoubleExtra(String[] names) {
        put(names, DOUBLE);
    }

    public void setByteExtra(String[] names) {
        put(names, BYTE);
    }

    public void setCharExtra(String[] names) {
        put(names, CHAR);
    }

    /**
     * A null array is ignored, so generated code may pass null for a type it lacks.
     */
    private void put(String[] names, int type) {
        if (names == null) {
            return;
        }
        for (String name : names) {
            types.put(name, type);
        }
    }

    /**
     * The declared type of name, or STRING.
     */
    public int getType(String name) {
        Integer type = types.get(name);
        return type == null ? STRING : type;
    }

    /**
     * The extra name for a URL parameter name (itself when there is no rename).
     */
    public String transfer(String name) {
        // A name missing from the map keeps itself, so partial rename maps are fine.
        if (transfer != null) {
            String result = transfer.get(name);
            if (result != null) {
                return result;
            }
        }
        return name;
    }
}
