package com.taltevo.query;

/**
 * A handle on one queryable field, named by its numeric field code.
 */
public class QueryAttribute {
    private final int fieldCode;

    private QueryAttribute(int fieldCode) {
        this.fieldCode = fieldCode;
    }

    /**
     * Builds a new instance on every call, so compare handles with equals, never with ==.
     */
    public static QueryAttribute field(int fieldCode) {
        return new QueryAttribute(fieldCode);
    }

    public int getFieldCode() {
        return fieldCode;
    }

    /**
     * Equality rests on fieldCode alone. Two calls to field(7) give equal objects that collapse to
     * one key in a set or map.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof QueryAttribute && ((QueryAttribute) o).fieldCode == fieldCode;
    }

    /**
     * Returns the code itself, so field(7) hashes to 7. This keeps the hash in step with equals.
     */
    @Override
    public int hashCode() {
        return fieldCode;
    }

    @Override
    public String toString() {
        return "field#" + fieldCode;
    }
}
