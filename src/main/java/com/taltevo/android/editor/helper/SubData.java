package com.taltevo.android.editor.helper;

import com.taltevo.android.editor.EditNumberInput;

import java.util.HashMap;
import java.util.Map;

/**
 * The number fields of one sub-form row, by field name.
 */
public class SubData {

    private final Map<String, Data> mDataMap = new HashMap<>();

    public void putData(String childName, EditNumberInput value) {
        // Each field becomes a DATA entry; a second field of the same name replaces the first.
        Data data = new Data(Data.DataType.DATA);
        data.setEditNumberInput(value);
        mDataMap.put(childName, data);
    }

    public Data getData(String childName) {
        return mDataMap.get(childName);
    }

    public Data removeData(String childName) {
        return mDataMap.remove(childName);
    }

    public void notifyChange(String tagName) {
        // Every field of the row is told, whether or not its formula uses tagName.
        for (Data data : mDataMap.values()) {
            if (data != null) {
                data.notifyChange(tagName);
            }
        }
    }
}
