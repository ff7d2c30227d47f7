package com.taltevo.android.message.conversation.data;

import java.util.HashMap;

/**
 * A slash-separated key ("/ConversationMessage/12") under which one loaded object is kept, so a
 * row read again is the same object. Paths are interned: fromString and getChild give the same
 * instance for the same text. clearAll drops every path and object (on a change of user).
 */
public class Path {

    private static final HashMap<String, Path> PATHS = new HashMap<>();

    private final String text;
    private PathObject object;

    private Path(String text) {
        this.text = text;
    }

    public static Path fromString(String s) {
        // "a/b/", "/a/b" and "/a/b//" all give "/a/b", and "/" stays "/". Inner double slashes are
        // kept.
        String text = s.startsWith("/") ? s : "/" + s;
        while (text.length() > 1 && text.endsWith("/")) {
            text = text.substring(0, text.length() - 1);
        }
        // Lookup and insert happen under one lock, so two threads asking for the same text get the
        // same instance.
        synchronized (PATHS) {
            Path path = PATHS.get(text);
            if (path == null) {
                path = new Path(text);
                PATHS.put(text, path);
            }
            return path;
        }
    }

    public Path getChild(int id) {
        return getChild(String.valueOf(id));
    }

    public Path getChild(String segment) {
        return fromString(text + "/" + segment);
    }

    public synchronized PathObject getObject() {
        return object;
    }

    public synchronized void setObject(PathObject object) {
        this.object = object;
    }

    /**
     * Objects are cleared before the map, so a Path still held elsewhere returns null afterwards.
     * Later lookups create new instances that differ from held ones.
     */
    public static void clearAll() {
        synchronized (PATHS) {
            for (Path path : PATHS.values()) {
                path.setObject(null);
            }
            PATHS.clear();
        }
    }

    @Override
    public String toString() {
        return text;
    }
}
