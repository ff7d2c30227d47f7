package com.taltevo.android.core.property;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * Fills the {@link Property} fields of a subclass from a properties file in the app's assets
 * (path given to the constructor). A missing file or key leaves the field at its default.
 * <p>
 * Setting: a Java system property "&lt;path&gt;.&lt;key&gt;" replaces the value of that key, e.g.
 * -Dbase_config.core_server=http://127.0.0.1:8080 points BaseConfig's core server at this machine.
 */
public abstract class AssetsProperties {

    private static final String TAG = "AssetsProperties";

    private final Properties mProperties = new Properties();

    protected AssetsProperties(Context context, String path) {
        if (context != null) {
            InputStream in = null;
            // A missing asset throws and is only logged. The keys then come from system properties
            // or stay at their defaults.
            try {
                in = context.getAssets().open(path);
                // Read as UTF-8 through a reader. Properties.load on a bare stream would use
                // ISO-8859-1.
                mProperties.load(new InputStreamReader(in, StandardCharsets.UTF_8));
            } catch (IOException e) {
                Log.i(TAG, "no assets/" + path + ", using defaults");
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }
        // Applied after the file, so a system property wins over the same key in the asset.
        for (String name : System.getProperties().stringPropertyNames()) {
            if (name.startsWith(path + ".")) {
                mProperties.setProperty(name.substring(path.length() + 1), System.getProperty(name));
            }
        }
        bind();
    }

    private void bind() {
        // Walks from the subclass up to, but not including, AssetsProperties, so annotated fields
        // of intermediate classes are filled too.
        for (Class<?> c = getClass(); c != null && c != AssetsProperties.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                Property property = field.getAnnotation(Property.class);
                if (property == null) {
                    continue;
                }
                String value = mProperties.getProperty(property.value());
                if (value == null) {
                    continue;
                }
                // Trimmed so a trailing space in the file does not break number parsing.
                value = value.trim();
                try {
                    // Needed to set private fields.
                    field.setAccessible(true);
                    Class<?> type = field.getType();
                    if (type == String.class) {
                        field.set(this, value);
                    } else if (type == int.class || type == Integer.class) {
                        field.set(this, Integer.parseInt(value));
                    } else if (type == long.class || type == Long.class) {
                        field.set(this, Long.parseLong(value));
                    } else if (type == boolean.class || type == Boolean.class) {
                        // Only "true", in any case, gives true. Anything else, e.g. "yes", gives
                        // false without a warning.
                        field.set(this, Boolean.parseBoolean(value));
                    } else if (type == float.class || type == Float.class) {
                        field.set(this, Float.parseFloat(value));
                    } else if (type == double.class || type == Double.class) {
                        // Fields of other types are left unchanged without a warning.
                        field.set(this, Double.parseDouble(value));
                    }
                } catch (NumberFormatException | IllegalAccessException e) {
                    // The field keeps its previous value.
                    Log.w(TAG, "bad value for " + property.value() + ": " + value);
                }
            }
        }
    }
}
