/*
 * Search page for the string single-choice picker. actionActivityForResult starts it for a result,
 * passing the options as JSON along with the current choice. The base class then uses these
 * overrides to decode the inputs, build the adapter and filter options through search. The chosen
 * value is returned under "selectedOption".
 */
package com.taltevo.android.modual.form.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.taltevo.android.R;
import com.taltevo.android.modual.form.adapter.BaseListSingleSelectAdapter;
import com.taltevo.android.modual.form.adapter.ListSingleSelectAdapter;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 下拉列表，单选，搜索页面
 */
public class FormSingleSelectSearchListActivity extends BaseFormSingleSelectSearchListActivity<String> {

    public static void actionActivityForResult(Activity activity, List<String> options, String selected, int requestCode) {
        Intent intent = new Intent(activity, FormSingleSelectSearchListActivity.class);
        intent.putExtra("options", GsonHelper.toJson(options));
        intent.putExtra("selectedOption", selected);
        activity.startActivityForResult(intent, requestCode);
        // Called straight after starting the activity, so the custom enter and exit animations
        // replace the default transition.
        activity.overridePendingTransition(R.anim.dialog_bottom_in, R.anim.activity_open_exit);
    }

    @Override
    protected List<String> parseOptionList(String optionlist) {
        return (List) GsonHelper.fromJson(optionlist, new TypeToken<List<String>>(){}.getType());
    }

    @Override
    protected String parseSelectedOption(Intent intent, String key) {
        String selected = intent.getStringExtra(key);
        // A missing choice becomes "", so the adapter is never given a null selection.
        return selected == null ? "" : selected;
    }

    @Override
    protected BaseListSingleSelectAdapter<String> createAdapter(Context context, List<String> optionList, String selected) {
        return new ListSingleSelectAdapter(this, optionList, selected);
    }

    @Override
    protected void setReturnSelectedData(Intent intent, String selectedOption) {
        intent.putExtra("selectedOption", selectedOption);
    }

    @Override
    public synchronized List<String> search(List<String> optionList, String text) {
        List<String> resultOptionList = new ArrayList<>();
        // search text is matched literally, ignoring case
        Pattern pattern = Pattern.compile(Pattern.quote(text), Pattern.CASE_INSENSITIVE);
        Matcher matcher;

        for (String option : optionList) {
            matcher = pattern.matcher(option);
            // find() accepts a match anywhere inside the option, not only a whole-string match.
            if (matcher.find()) {
                resultOptionList.add(option);
            }
        }

        return resultOptionList;
    }
}
