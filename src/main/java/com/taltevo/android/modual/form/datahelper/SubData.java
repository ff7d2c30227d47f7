package com.taltevo.android.modual.form.datahelper;

import com.taltevo.android.modual.form.component.IFormDataProvider;

import java.util.HashMap;
import java.util.Map;

/**
 * The fields of one sub-form row, by field name.
 */
public class SubData {

    private Map<String, Data> mDataMap = new HashMap<>();

    /**
     * Wraps the provider in a FORM_DATA entry; a second put under the same name replaces the
     * first.
     */
    public void putData(String fieldKey, IFormDataProvider provider) {
        Data data = new Data(Data.DataType.FORM_DATA);
        data.setFormDataProvider(provider);
        mDataMap.put(fieldKey, data);
    }

    public Data getData(String fieldKey) {
        return mDataMap.get(fieldKey);
    }

    /**
     * Returns the removed entry, or null if the name was absent.
     */
    public Data removeData(String fieldKey) {
        return mDataMap.remove(fieldKey);
    }
}
