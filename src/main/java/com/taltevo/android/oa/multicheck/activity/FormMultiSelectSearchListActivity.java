/*
 * Searchable multi-select for FormMultiSelectListActivity.Item values that returns the selection
 * as a list of value strings. search filters the full list in memory by case-insensitive literal
 * substring match on each value, then sorts the matches by pinyin. It runs in the base class's
 * background task and is synchronized on the activity, so overlapping searches execute one at a
 * time.
 */
package com.taltevo.android.oa.multicheck.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.taltevo.android.R;
import com.taltevo.android.oa.multicheck.adapter.BaseListMultiSelectAdapter;
import com.taltevo.android.oa.multicheck.adapter.ListMultiSelectAdapter;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FormMultiSelectSearchListActivity extends BaseFormMultiSelectSearchListActivity<FormMultiSelectListActivity.Item, String> {
    /**
     * The full list must be JSON of Item objects and the selection JSON of strings, matching the
     * parse methods below.
     */
    public static void actionActivityForResult(Activity activity, String all, String selecteg, int requestCode) {
        Intent intent = new Intent(activity, FormMultiSelectSearchListActivity.class);
        intent.putExtra(KEY_SELECTED_LIST, selecteg);
        intent.putExtra(KEY_MULTI_LIST, all);
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(R.anim.dialog_bottom_in, R.anim.activity_open_exit);
    }

    @Override
    protected List<FormMultiSelectListActivity.Item> parseMultiList(String jsonString) {
        java.lang.reflect.Type type = new TypeToken<List<FormMultiSelectListActivity.Item>>() {
        }.getType();
        return (List<FormMultiSelectListActivity.Item>) GsonHelper.fromJson(jsonString, type);
    }

    @Override
    protected List<String> parseSelectedList(String jsonString) {
        java.lang.reflect.Type type = new TypeToken<List<String>>() {
        }.getType();
        // The decoded strings are the values of selected items, compared against Item.getValue()
        // when toggling.
        return (List<String>) GsonHelper.fromJson(jsonString, type);
    }

    @Override
    protected BaseListMultiSelectAdapter<FormMultiSelectListActivity.Item, String> createAdapter(Context context, List<FormMultiSelectListActivity.Item> list, List<String> selectedGroupList) {
        return new ListMultiSelectAdapter(this, list, selectedGroupList);
    }

    @Override
    protected String selectedListContains(List<String> selectedList, FormMultiSelectListActivity.Item communityModel) {
        if (selectedList != null && communityModel != null) {
            Iterator<String> iterator = selectedList.iterator();
            String m;
            while (iterator.hasNext()) {
                m = iterator.next();
                // Selected status depends only on the value string. A null value never matches.
                if (m != null && m.equals(communityModel.getValue())) {
                    return m;
                }
            }
        }
        return null;
    }

    @Override
    protected void selectedListRemoveData(List<String> selectedList, String s) {
        // Removes the first equal string.
        selectedList.remove(s);
    }

    @Override
    protected void selectedListAddData(List<String> selectedList, FormMultiSelectListActivity.Item item) {
        // Stores the value, not the item, to keep the same shape as the selection passed in.
        selectedList.add(item.getValue());
    }

    @Override
    public synchronized List<FormMultiSelectListActivity.Item> search(List<FormMultiSelectListActivity.Item> multiList, String key) {
        List<FormMultiSelectListActivity.Item> searchList = new ArrayList<>();
        // Quoting makes regex characters literal, so the key "a.b" matches only the text "a.b",
        // not "axb". The key keeps any leading or trailing spaces typed.
        String patternString = Pattern.quote(key);
        Pattern pattern = Pattern.compile(patternString, Pattern.CASE_INSENSITIVE); // 忽略大小写
        for (FormMultiSelectListActivity.Item item : multiList) {
            String str = item.getValue();
            // find looks for the key anywhere in the value, so the key "ab" matches "XABC" under
            // the case-insensitive flag.
            Matcher matcher = pattern.matcher(str);
            if (matcher.find()) { // 找到了
                searchList.add(item);
            }
        }
        Collections.sort(searchList, new Comparator<FormMultiSelectListActivity.Item>() {

            @Override
            public int compare(FormMultiSelectListActivity.Item lhs, FormMultiSelectListActivity.Item rhs) {
                // Items with a missing pinyin compare equal to every other item.
                if (lhs == null || rhs == null || lhs.getPinYin() == null || rhs.getPinYin() == null) {
                    return 0;
                }
                // Orders matches by plain string comparison of pinyin keys. For example, "bei"
                // sorts before "shang".
                return lhs.getPinYin().compareTo(rhs.getPinYin());
            }

        });
        return searchList;
    }
}
