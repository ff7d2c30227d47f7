package com.taltevo.android.router;

import android.net.Uri;

import java.util.List;

/**
 * A URL as a chain of segments: "scheme://", then the host, then each path segment. A route format
 * segment ":name" matches any value and passes it on as the parameter "name".
 */
public class Path {

    private final String value;
    private Path next;

    private Path(String value) {
        this.value = value;
    }

    public static Path create(Uri uri) {
        // A link without a scheme still gets a head segment ("://"), so every chain starts with
        // exactly one scheme segment.
        String scheme = uri.getScheme() == null ? "" : uri.getScheme();
        Path head = new Path(scheme.concat("://"));
        Path tail = head;
        String host = uri.getHost();
        if (host != null && host.length() > 0) {
            // The host is decoded here; path segments from getPathSegments() are used as returned.
            tail.next = new Path(Uri.decode(host));
            tail = tail.next;
        }
        List<String> segments = uri.getPathSegments();
        if (segments != null) {
            for (String segment : segments) {
                // Empty segments are dropped, so "a//b" and "a/b/" both give the same chain as
                // "a/b".
                if (segment.length() == 0) {
                    continue;
                }
                tail.next = new Path(segment);
                tail = tail.next;
            }
        }
        return head;
    }

    /**
     * True when both chains have the same length and every format segment is an argument or equal
     * (ignoring case) to the link's segment.
     */
    public static boolean match(Path format, Path link) {
        Path f = format;
        Path l = link;
        while (f != null && l != null) {
            // Literal segments compare ignoring case; ":name" accepts any single segment but never
            // more than one.
            if (!f.isArgument() && !f.value.equalsIgnoreCase(l.value)) {
                return false;
            }
            f = f.next;
            l = l.next;
        }
        // Only a full match counts: a shorter or longer link fails even if its common prefix
        // matched.
        return f == null && l == null;
    }

    public Path next() {
        return next;
    }

    public String value() {
        return value;
    }

    public boolean isArgument() {
        // A lone ":" is not an argument and must match literally.
        return value.length() > 1 && value.startsWith(":");
    }

    public String argument() {
        return value.substring(1);
    }

    public boolean isHttp() {
        return "http://".equalsIgnoreCase(value) || "https://".equalsIgnoreCase(value);
    }
}
