package com.taltevo.android.browser;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * Maps PathConfig to and from table_path_reference; the indexes follow PROJECTION.
 */
public class PathConfigBuilder {

    public static final String[] PROJECTION = {"_id", "type", "version", "namespace", "name", "path", "remark"};

    /**
     * The cursor must be queried with PROJECTION in that order, because columns are read by
     * position.
     */
    public static PathConfig build(Cursor cursor) {
        PathConfig config = new PathConfig();
        config._id = cursor.getInt(0);
        config.type = cursor.getInt(1);
        config.version = cursor.getFloat(2);
        config.namespace = cursor.getString(3);
        config.name = cursor.getString(4);
        config.path = cursor.getString(5);
        config.remark = cursor.getString(6);
        // A row without a name shows its remark. If the remark is null or empty, it shows its
        // namespace.
        if (config.name == null) {
            config.name = config.remark != null && config.remark.length() > 0 ? config.remark : config.namespace;
        }
        return config;
    }

    /**
     * _id is not put, so these values never change a row's id.
     */
    public static ContentValues toContentValues(PathConfig config) {
        ContentValues values = new ContentValues();
        values.put("type", config.type);
        values.put("version", config.version);
        values.put("namespace", config.namespace);
        values.put("name", config.name);
        values.put("path", config.path);
        values.put("remark", config.remark);
        return values;
    }
}
