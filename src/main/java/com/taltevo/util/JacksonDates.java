package com.taltevo.util;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date forms a Jackson server sends: epoch milliseconds (number or numeric text), or ISO-8601 /
 * "yyyy-MM-dd HH:mm:ss" / "yyyy-MM-dd" text.
 */
final class JacksonDates {
    /**
     * Order matters. parse accepts a matching start and ignores the rest of the text, so
     * "yyyy-MM-dd" placed first would read a full timestamp as midnight.
     */
    private static final String[] PATTERNS = {
            "yyyy-MM-dd'T'HH:mm:ss.SSSZ", "yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX",
            "yyyy-MM-dd'T'HH:mm:ss.SSS", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"
    };

    private JacksonDates() {
    }

    static long toMillis(JsonElement json) {
        if (!json.isJsonPrimitive()) {
            throw new JsonParseException("Not a date: " + json);
        }
        if (json.getAsJsonPrimitive().isNumber()) {
            // A number with a fraction loses the fraction.
            return json.getAsLong();
        }
        String text = json.getAsString().trim();
        if (text.matches("-?\\d+")) {
            return Long.parseLong(text);
        }
        // The pattern letter Z wants an offset such as +0000, not the letter Z. So only patterns
        // ending in Z are given this rewritten text.
        String iso = text.endsWith("Z") ? text.substring(0, text.length() - 1) + "+0000" : text;
        for (String pattern : PATTERNS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            // Strict parsing makes a month of 13 fail rather than roll into the next year.
            format.setLenient(false);
            if (!pattern.contains("Z") && !pattern.contains("X")) {
                // Forms without a zone are read as the device's local time.
                format.setTimeZone(TimeZone.getDefault());
            }
            try {
                return format.parse(pattern.endsWith("Z") ? iso : text).getTime();
            } catch (ParseException | IllegalArgumentException ignored) {
                // try the next form
            }
        }
        throw new JsonParseException("Unparseable date: " + text);
    }
}
