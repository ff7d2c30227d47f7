package com.taltevo.android.editor.helper;

import android.widget.EditText;

import com.taltevo.android.editor.EditNumberInput;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * One entry of a DataPool: a plain number field (DATA) or a group of rows of a sub-form
 * (SUB_DATA, its rows by index).
 */
public class Data {

    public enum DataType {
        DATA, SUB_DATA
    }

    private final DataType mDataType;
    private EditNumberInput mEditNumberInput;
    private final Map<String, SubData> mSubDataMap = new HashMap<>();

    public Data(DataType dataType) {
        mDataType = dataType;
    }

    public DataType getDataType() {
        return mDataType;
    }

    public EditNumberInput getEditNumberInput() {
        return mEditNumberInput;
    }

    public void setEditNumberInput(EditNumberInput editNumberInput) {
        mEditNumberInput = editNumberInput;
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
     * The number typed into the field; an empty field, or text that is no number, counts as 0.
     */
    public BigDecimal getValue() {
        // No field, or no EditText yet, reads as an empty field.
        EditText editText = mEditNumberInput == null ? null : mEditNumberInput.getEditText();
        String text = editText == null ? null : editText.getText().toString().trim();
        if (text == null || text.isEmpty()) {
            return BigDecimal.ZERO;
        }
        try {
            // Parsed as typed after trimming, so "12.50" keeps a scale of 2.
            return new BigDecimal(text);
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    /**
     * The field named tagName changed: a field whose formula uses it recalculates; a sub-form
     * passes the change to every field of every row.
     */
    public void notifyChange(String tagName) {
        // A DATA entry recalculates itself; a SUB_DATA entry passes the change to every row, and
        // each row to its fields.
        if (mDataType == DataType.DATA) {
            if (mEditNumberInput != null) {
                mEditNumberInput.reCalculator(tagName);
            }
        } else {
            for (SubData subData : mSubDataMap.values()) {
                if (subData != null) {
                    subData.notifyChange(tagName);
                }
            }
        }
    }
}
