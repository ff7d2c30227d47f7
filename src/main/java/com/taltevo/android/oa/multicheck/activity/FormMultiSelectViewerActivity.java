package com.taltevo.android.oa.multicheck.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Read-only page of a multi-choice form field: the field name as title and the chosen options,
 * one row each.
 */
public class FormMultiSelectViewerActivity extends BaseFragmentActivity {

    /**
     * The same extra names as the organization multi-select list uses.
     */
    private static final String KEY_TITLE = "displayName";
    private static final String KEY_LIST = "key_selected_list";

    public static void actionActivity(Context context, String title, List<String> selectedList) {
        Intent intent = new Intent(context, FormMultiSelectViewerActivity.class);
        intent.putExtra(KEY_TITLE, title);
        // Copied into an ArrayList because the extra needs one; null becomes an empty list, so the
        // page shows no rows.
        intent.putStringArrayListExtra(KEY_LIST, selectedList == null ? new ArrayList<>() : new ArrayList<>(selectedList));
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_multi_select_viewer);
        String title = getIntent().getStringExtra(KEY_TITLE);
        // Without a title extra the activity keeps its default title.
        if (title != null) {
            setTitle(title);
        }
        ArrayList<String> list = getIntent().getStringArrayListExtra(KEY_LIST);
        ListView listView = (ListView) findViewById(R.id.list_view);
        // The strings are shown as given and in their order; a missing extra gives an empty list.
        listView.setAdapter(new ArrayAdapter<String>(this, R.layout.list_item_form_multi_viewer, R.id.tv_name,
                list == null ? new ArrayList<String>() : list));
    }
}
