package com.taltevo.android.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

public class ListUtils {

    /**
     * A deep copy of a list of Serializable items (by serializing and reading them back), so the
     * copy can be changed without touching the original. A null list gives null.
     */
    @SuppressWarnings("unchecked")
    public static <T> List<T> deepCopyList(List<T> src) {
        if (src == null) {
            return null;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            // Copied into an ArrayList first, so what gets serialized, and the result, is always
            // an ArrayList whatever src's type.
            out.writeObject(new ArrayList<T>(src));
            out.close();
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()));
            List<T> copy = (List<T>) in.readObject();
            in.close();
            return copy;
        } catch (IOException | ClassNotFoundException e) {
            // A non-Serializable item makes writeObject throw NotSerializableException, an
            // IOException.
            throw new IllegalArgumentException("list items must be Serializable", e);
        }
    }
}
