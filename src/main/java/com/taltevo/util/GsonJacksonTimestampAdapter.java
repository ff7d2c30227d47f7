package com.taltevo.util;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.sql.Timestamp;

/**
 * Reads and writes java.sql.Timestamp the way the server's Jackson does: as epoch milliseconds.
 */
public class GsonJacksonTimestampAdapter implements JsonSerializer<Timestamp>, JsonDeserializer<Timestamp> {

    @Override
    public JsonElement serialize(Timestamp src, Type typeOfSrc, JsonSerializationContext context) {
        // Writes a plain number. getTime holds whole milliseconds, so nanoseconds below a
        // millisecond are not written.
        return new JsonPrimitive(src.getTime());
    }

    @Override
    public Timestamp deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // JSON null reads as a null Timestamp. Any other form goes to JacksonDates, which throws
        // JsonParseException when it can't read it.
        if (json == null || json.isJsonNull()) {
            return null;
        }
        return new Timestamp(JacksonDates.toMillis(json));
    }
}
