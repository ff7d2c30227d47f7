/*
 * Keeps named number inputs in a two-level map. A plain name maps to a single DATA entry. A
 * three-part name parent.child.index stores the input inside a SUB_DATA entry, in the SubData for
 * that index, under the child name. getData and removeData resolve names the same way, and getData
 * also accepts the ${...} form; names with any other number of dot-separated parts are ignored.
 * removeData(name, index) renumbers the indexes that follow the removed one, and notifyChange
 * passes a change name to every top-level entry.
 */
package com.taltevo.android.editor.helper;

import android.text.TextUtils;

import com.taltevo.android.editor.EditNumberInput;

import java.util.HashMap;
import java.util.Map;

public class DataPool {

    /**
     * Keyed by the first dot-separated part of a name; each value's DataType says whether it holds
     * one input or indexed SubData groups.
     */
    private Map<String, Data> mDataMap;

    public DataPool() {
        this.mDataMap = new HashMap<>();
    }

    public void putData(String name, EditNumberInput value) {
        if (TextUtils.isEmpty(name)) {
            return;
        }
        // Example: "TEST.amount.0" splits into parent TEST, child amount and index 0; a name with
        // two or four parts matches neither branch and is dropped.
        String[] splits = name.split("\\.");
        if (splits.length == 1) {
            Data data = mDataMap.get(splits[0]);
            if (data == null) {
                data = new Data(Data.DataType.DATA);
            }
            data.setEditNumberInput(value);
            mDataMap.put(splits[0], data);
        }else if (splits.length == 3) {
            String parentName = splits[0];
            String childName = splits[1];
            String index = splits[2];
            Data data = mDataMap.get(parentName);
            if (data == null) {
                data = new Data(Data.DataType.SUB_DATA);
            }
            // An existing parent is reused as it is, so it keeps the DataType it was created with.
            mDataMap.put(parentName, data);

            SubData subData = data.getSubData(index);
            if (subData == null) {
                subData = new SubData();
            }
            subData.putData(childName, value);

            data.putSubData(index, subData);
        }
    }

    public Data getData(String name) {
        if (name == null) {
            return null;
        }

        // strip the "${...}" wrapper
        if (name.startsWith("$")) {
            // Assumes a two-character "${" prefix and a "}" suffix: "${TEST.amount.0}" becomes
            // "TEST.amount.0".
            name = name.substring(2, name.length()-1);
        }

        String[] splits = name.split("\\.");
        if (splits.length == 1) {
            return mDataMap.get(splits[0]);
        }else if (splits.length == 3) {
            String parentName = splits[0];
            String childName = splits[1];
            String index = splits[2];
            Data data = mDataMap.get(parentName);
            if (data == null) {
                return null;
            }
            SubData subData = data.getSubData(index);
            if (subData == null) {
                return null;
            }
            return subData.getData(childName);

        }

        return null;

    }

    /**
     * 移除数据 返回移除值，返回null表示没有移除
     * @param name
     */
    public Data removeData(String name) {
        String[] splits = name.split("\\.");
        if (splits.length == 1) {
            return mDataMap.remove(splits[0]);
        }else if (splits.length == 3) {
            String parentName = splits[0];
            String childName = splits[1];
            String index = splits[2];

            Data data = mDataMap.get(parentName);
            if (data == null) {
                return null;
            }
            SubData subData = data.getSubData(index);
            if (subData == null) {
                return null;
            }

            return subData.removeData(childName);

        }

        return null;
    }

    public void notifyChange(String name) {
        for (String key : mDataMap.keySet()) {
            Data data = mDataMap.get(key);
            if (data != null) {
                data.notifyChange(name);
            }
        }
    }

    /**
     * 子集数据项个数
     * @param name
     * @return 子集数量 默认为0
     */
    public int getDataSize(String name){
        int size = 0;
        String[] splits = name.split("\\.");
        // Only dotted names are counted, so "TEST" alone gives 0 even when TEST exists. "TEST.x"
        // gives 1 for a DATA entry, or the number of indexes held by a SUB_DATA entry.
        if (splits.length > 1) {
            String pareneName = splits[0];
            Data data = mDataMap.get(pareneName);
            if (data != null) {
                if (data.getDataType().equals(Data.DataType.DATA)) {
                    size = 1;
                }else {
                    size = data.getSubDataMap().size();
                }
            }
        }
        return size;
    }

    /**
     * 移除数据 返回移除值，返回null表示没有移除
     * @param name parent  如TEST
     */
    public void removeData(String name, int index) {

        Data data = mDataMap.get(name);
        if (data == null) {
            return;
        }
        // remove the entry at index and shift the following entries down by one
        Map<String, SubData> subDataMap = data.getSubDataMap();
        // Example with indexes 0, 1, 2 and index 1: "1" is removed, "2" moves to "1", then "3" is
        // absent and the loop stops, leaving 0 and 1. Following entries shift down even when the
        // given index was absent.
        SubData subData = subDataMap.remove(String.valueOf(index));
        while ((subData = subDataMap.remove(String.valueOf(index + 1))) != null) {
            subDataMap.put(String.valueOf(index), subData);
            index++;
        }


    }

}
