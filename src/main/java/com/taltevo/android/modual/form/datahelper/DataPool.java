/*
 * Keeps form data providers for one form under dot-separated keys. A one-part key names a whole
 * form value, while a three-part key "form.field.index" files a provider under one row of a
 * sub-form. Each Data entry holds either a single provider or a map from row-index strings to
 * SubData, which maps field keys to their Data. getData also accepts keys wrapped as "${...}",
 * getDataSize counts rows, and removeData(key, position) deletes a row and shifts later rows down
 * so the indexes stay contiguous.
 */
package com.taltevo.android.modual.form.datahelper;

import android.text.TextUtils;

import com.taltevo.android.modual.form.component.IFormDataProvider;

import java.util.HashMap;
import java.util.Map;

public class DataPool {

    private Map<String, Data> mDataMap = new HashMap<>();

    public void putData(String key, IFormDataProvider provider) {
        if (TextUtils.isEmpty(key)) {
            return;
        }

        // Keys with two parts or with more than three parts are silently ignored.
        String[] splitKeys = key.split("\\.");
        if (splitKeys.length == 1) {
            String formKey = splitKeys[0];
            Data data = mDataMap.get(formKey);
            if (data == null) {
                // The type is fixed when the entry is first created; later keys reuse the entry
                // whatever type it has.
                data = new Data(Data.DataType.FORM_DATA);
            }
            data.setFormDataProvider(provider);
            mDataMap.put(formKey, data);

        } else if (splitKeys.length == 3){
            String formKey = splitKeys[0];
            String fieldKey = splitKeys[1];
            String index = splitKeys[2];
            Data data = mDataMap.get(formKey);
            if (data == null) {
                data = new Data(Data.DataType.SUB_FORM_DATA);
            }
            // Put back on every call so that a newly created entry gets registered.
            mDataMap.put(formKey, data);

            SubData subData = data.getSubData(index);
            if (subData == null) {
                subData = new SubData();
            }
            // Replaces any provider already stored for this field in this row.
            subData.putData(fieldKey, provider);
            data.putSubData(index, subData);
        }
    }

    public Data getData(String key) {
        if (key == null) {
            return null;
        }

        if (key.startsWith("$")) {
            // Drops the first two characters and the last one, so "${order.price.2}" becomes
            // "order.price.2".
            key = key.substring(2, key.length() - 1);
        }

        String[] splitKeys = key.split("\\.");
        if (splitKeys.length == 1) {
            String formKey = splitKeys[0];
            return mDataMap.get(formKey);
        } else if (splitKeys.length == 3){
            String formKey = splitKeys[0];
            String fieldKey = splitKeys[1];
            String index = splitKeys[2];
            Data data = mDataMap.get(formKey);
            if (data != null) {
                SubData subData = data.getSubData(index);
                if (subData != null) {
                    // Returns the field's own entry from that row, not the form-level Data.
                    return subData.getData(fieldKey);
                }
            }
        }

        return null;
    }

    public Data removeData(String key) {
        Data data = null;
        // The three-part path requires the form and the row to exist already; it returns the
        // removed field entry.
        String[] splitKeys = key.split("\\.");
        if (splitKeys.length == 1) {
            String formKey = splitKeys[0];
            data = mDataMap.remove(formKey);
        } else if (splitKeys.length == 3){
            String formKey = splitKeys[0];
            String fieldKey = splitKeys[1];
            String index = splitKeys[2];
            data = mDataMap.get(formKey).getSubData(index).removeData(fieldKey);
        }

        return data;
    }

    public int getDataSize(String key) {
        String[] splitKeys = key.split("\\.");
        // A one-part key always yields 0; "order.price" on a sub-form with rows "0", "1" and "2"
        // yields 3, and a FORM_DATA entry counts as 1.
        if (splitKeys.length > 1) {
            String formKey = splitKeys[0];
            Data data = mDataMap.get(formKey);
            if (data != null) {
                if (data.getDataType().equals(Data.DataType.FORM_DATA)) {
                    return 1;
                } else {
                    return data.getSubDataMap().size();
                }
            }
        }

        return 0;
    }

    public void removeData(String key, int position) {
        // key here is a bare form key. For example, with rows 0–3 and position 1, row 1 is
        // dropped, 2 moves to 1 and 3 moves to 2, and the loop stops at the missing row 4.
        Data data = mDataMap.get(key);
        if (data != null) {
            Map<String, SubData> mapSubData = data.getSubDataMap();
            mapSubData.remove(String.valueOf(position));
            position++;
            SubData subData;
            // 后续子表单数据依次前移一位
            while ((subData = mapSubData.remove(String.valueOf(position))) != null) {
                mapSubData.put(String.valueOf(position - 1), subData);
                position++;
            }
        }
    }

}
