/*
 * Single-choice picker over plain strings, filling in the hooks of
 * BaseFormSingleSelectListActivity for the String case. newIntent packs the title, the
 * JSON-encoded options and the current choice into extras. The overrides decode the options, read
 * the choice, build the adapter and write the chosen value back under "selectedOption". Taps on
 * the search bar open FormSingleSelectSearchListActivity.
 */
package com.taltevo.android.modual.form.ui;

import android.content.Context;
import android.content.Intent;

import com.taltevo.android.modual.form.adapter.BaseListSingleSelectAdapter;
import com.taltevo.android.modual.form.adapter.ListSingleSelectAdapter;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 下拉列表，单选
 */
public class FormSingleSelectListActivity extends BaseFormSingleSelectListActivity<String> {

    public static Intent newIntent(Context context, String displayName, List<String> options, String selected) {
        Intent intent = new Intent(context, FormSingleSelectListActivity.class);
        intent.putExtra("displayName", displayName);
        intent.putExtra("options", GsonHelper.toJson(options));
        intent.putExtra("selectedOption", selected);
        return intent;
    }

    @Override
    protected List<String> parseOptionList(String options) {
        // Turns the JSON array written by newIntent back into a list of strings.
        return (List) GsonHelper.fromJson(options, new TypeToken<List<String>>(){}.getType());
    }

    @Override
    protected String parseSelectedOption(Intent intent, String key) {
        // May return null when no choice was passed; the search variant maps that case to an empty
        // string instead.
        return intent.getStringExtra(key);
    }

    @Override
    protected BaseListSingleSelectAdapter<String> createAdapter(Context context, List<String> optionList, String selected) {
        return new ListSingleSelectAdapter(this, optionList, selected);
    }

    @Override
    protected void onAdapterDataChanged(BaseListSingleSelectAdapter<String> adapter) {

    }

    @Override
    protected void setReturnSelectedData(Intent intent, String selectedOption) {
        intent.putExtra("selectedOption", selectedOption);
    }

    @Override
    protected void onSearchBarClick(List<String> optionList, String selectedOption) {
        // Opens the search page with request code 0, passing the same options and current choice.
        FormSingleSelectSearchListActivity.actionActivityForResult(this, optionList, selectedOption, 0);
    }
}
