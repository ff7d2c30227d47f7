package com.taltevo.util;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Date;

/**
 * Reads and writes java.util.Date the way the server's Jackson does: as epoch milliseconds.
 * A date given as text is parsed by {@link JacksonDates}.
 */
public class GsonJacksonDateAdapter implements JsonSerializer<Date>, JsonDeserializer<Date> {

    @Override
    public JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
        // Writes a plain number; a Date 1500 ms after the epoch becomes 1500.
        return new JsonPrimitive(src.getTime());
    }

    @Override
    public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // JSON null reads as a null Date. Any other form goes to JacksonDates, which throws
        // JsonParseException when it can't read it.
        if (json == null || json.isJsonNull()) {
            return null;
        }
        return new Date(JacksonDates.toMillis(json));
    }
}
