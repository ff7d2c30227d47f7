package com.taltevo.android.modual.form.datahelper;

import com.taltevo.android.modual.form.component.IFormDataProvider;
import com.taltevo.android.utils.Utils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * One entry of a DataPool: either a plain field (its data provider) or a sub-form (its rows by
 * index).
 */
public class Data {

    public enum DataType {
        FORM_DATA, SUB_FORM_DATA
    }

    private DataType mDataType;
    private IFormDataProvider mFormDataProvider;
    /**
     * Rows keyed by their index as a string, such as "0"; putSubData with an index already present
     * replaces that row.
     */
    private Map<String, SubData> mSubDataMap = new HashMap<>();

    public Data(DataType dataType) {
        mDataType = dataType;
    }

    public DataType getDataType() {
        return mDataType;
    }

    public IFormDataProvider getFormDataProvider() {
        return mFormDataProvider;
    }

    public void setFormDataProvider(IFormDataProvider formDataProvider) {
        mFormDataProvider = formDataProvider;
    }

    public SubData getSubData(String index) {
        return mSubDataMap.get(index);
    }

    public void putSubData(String index, SubData subData) {
        mSubDataMap.put(index, subData);
    }

    public Map<String, SubData> getSubDataMap() {
        return mSubDataMap;
    }

    /**
     * The provider's value as a number; null when there is no provider or the value is empty or
     * not a number.
     */
    public BigDecimal getValue() {
        if (mFormDataProvider == null) {
            return null;
        }
        String data = mFormDataProvider.getData();
        if (Utils.isNullString(data)) {
            return null;
        }
        try {
            // Surrounding whitespace is trimmed first, so " 12.50 " gives 12.50. Exponent text
            // also parses: "1e3" gives 1E+3.
            return new BigDecimal(data.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
