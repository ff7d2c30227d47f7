/*
 * Provides a searchable multi-select screen that receives a full item list and the current
 * selection as JSON strings in the launching intent, and returns the updated selection as JSON.
 * Typing in the search field is debounced by 500 ms. After the pause, searchTask runs the
 * subclass's search off the main thread and shows either the matches or an empty-state tip naming
 * the keyword. Tapping a result toggles it in selectedList through the subclass hooks. Removing an
 * item keeps the page open, while adding one finishes at once, and both store the serialized
 * selection as the activity result. Subclasses define how items are parsed, matched, added,
 * removed, adapted and searched.
 */
package com.taltevo.android.oa.multicheck.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.oa.multicheck.adapter.BaseListMultiSelectAdapter;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.android.volley.vendor.tools.GsonHelper;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * Multi is the type of a listed item and Selected is the type kept in the selection. They can
 * differ, for example items against plain value strings.
 */
public abstract class BaseFormMultiSelectSearchListActivity<Multi, Selected> extends BaseFragmentActivity {

    /**
     * Both extras carry JSON strings, not parcelables. Each subclass's parse method turns them
     * back into lists.
     */
    public static final String KEY_SELECTED_LIST = "key_selected_list";
    public static final String KEY_MULTI_LIST = "key_multi_list";

    /**
     * Source data handed to search. It stays an empty list unless the intent supplies a non-empty
     * list or updateMultiList replaces it.
     */
    private List<Multi> multiList = new ArrayList<>();
    /**
     * What the ListView shows and what item clicks index into. onPostExecute reassigns this field,
     * so clicks always resolve against the latest results.
     */
    private List<Multi> searchList = new ArrayList<>();
    /**
     * Shared by reference with the adapter and mutated in place by the add and remove hooks. The
     * adapter is also given it again after each change.
     */
    private List<Selected> selectedList = new ArrayList<>();
    private BaseListMultiSelectAdapter<Multi, Selected> adapter;
    private EditText editSearchKeyword;
    private ListView listView;
    private TextView tvEmptyTip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // parseIntent must run before initView, because initView hands selectedList to
        // createAdapter. If the order were swapped, the adapter would hold the empty default list
        // instead of the parsed selection.
        setContentView(R.layout.activity_form_multi_select_list_search);
        parseIntent();
        initView();
        setListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a search still waiting out its debounce delay, so it cannot start after the
        // activity is gone.
        editSearchKeyword.removeCallbacks(searchTask);
    }

    @Override
    public void finish(){
        super.finish();
        // Closes the keyboard opened by requestFocus. The exit animation pairs with the
        // dialog_bottom_in entry used by the launchers.
        hideSoftInputFromWindow();
        overridePendingTransition(R.anim.activity_close_enter, R.anim.dialog_bottom_out);
    }

    /**
     * All exceptions are swallowed. A null, empty or unparseable extra leaves the matching field
     * as its empty default, so neither list is null afterwards.
     */
    private void parseIntent() {
        try {
            List<Multi> list1 = parseMultiList(getIntent().getStringExtra(KEY_MULTI_LIST));
            List<Selected> list2 = parseSelectedList(getIntent().getStringExtra(KEY_SELECTED_LIST));
            if (CollectionUtils.isNotEmpty(list1)) {
                multiList = list1;
            }
            if (CollectionUtils.isNotEmpty(list2)) {
                selectedList = list2;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Uses a fixed fallback title when no title is set.
        if (Utils.isNullString(mActionBarTitle)) {
            toolbar.setTitle("多选页面");
        }else {
            toolbar.setTitle(mActionBarTitle);
        }

        SearchView searchView = (SearchView) findViewById(R.id.searchview);
        searchView.setQueryHint(getString(R.string.search));
        // Expands the search view at once, so its text field is visible without tapping the icon.
        searchView.onActionViewExpanded();
        // search_src_text is the SearchView's inner EditText. Debouncing and search-key reading go
        // through this field.
        editSearchKeyword = (EditText) searchView.findViewById(R.id.search_src_text);
        editSearchKeyword.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editSearchKeyword.setTextSize(16);
        editSearchKeyword.setTextColor(getResources().getColor(R.color.sdk_color_008));

        editSearchKeyword.setEnabled(true);
        editSearchKeyword.requestFocus();

        listView = (ListView) findViewById(R.id.list_view);
        // The adapter starts with the empty searchList, so nothing is listed until a search
        // returns results.
        adapter = createAdapter(this, searchList, selectedList);
        listView.setAdapter(adapter);

        tvEmptyTip = (TextView) findViewById(R.id.tv_empty_tip);
    }

    private void setListener() {
        editSearchKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any pending search is cancelled on every edit, so only the text left after 500
                // ms of no typing is searched.
                editSearchKeyword.removeCallbacks(searchTask);
                // Whitespace-only input counts as empty. It clears the results and hides the empty
                // tip instead of searching.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    searchList.clear();
                    adapter.setList(searchList);
                    tvEmptyTip.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                } else {
                    // debounce: search only after typing pauses
                    editSearchKeyword.postDelayed(searchTask, 500);
                }
            }
        });
        listView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Converts the ListView position to an index into searchList. For example, with
                // one header, position 0 becomes -1 and the tap is ignored.
                position -= listView.getHeaderViewsCount();
                if (position < 0) {
                    return;
                }

                Multi data = searchList.get(position);
                // Returns the selection entry equal to this item, or null if the item is not
                // selected. The subclass decides what counts as equal.
                Selected selectedData = selectedListContains(selectedList, data);
                if(selectedData!=null){
                    selectedListRemoveData(selectedList, selectedData);
                    adapter.setSelectedList(selectedList);
                    // The page stays open, but leaving it now returns the selection without the item.
                    setResult(Activity.RESULT_OK, new Intent().putExtra("list", GsonHelper.toJson(selectedList)));
                }else{
                    // Adding an item ends the screen right away with the new selection as the
                    // result, so only one item is added per visit.
                    selectedListAddData(selectedList, data);
                    adapter.setSelectedList(selectedList);
                    Intent intent = new Intent();
                    intent.putExtra("list", GsonHelper.toJson(selectedList));
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    /**
     * A null list is ignored. Otherwise it becomes the search source and is shown in full in place
     * of the current results. If the view is not built yet, only the field is set.
     */
    protected void updateMultiList(List<Multi> list){
        if(list==null){
            return ;
        }
        this.multiList=list;
        if(adapter!=null){
            adapter.setList(multiList);
        }
    }

    protected abstract List<Multi> parseMultiList(String jsonString);
    protected abstract List<Selected> parseSelectedList(String jsonString);
    /**
     * Must return the matching element of selectedList itself, because that element is what
     * selectedListRemoveData then removes.
     */
    protected abstract Selected selectedListContains(List<Selected> selectedList, Multi Multi);
    protected abstract void selectedListRemoveData(List<Selected> selectedList, Selected selectedData);
    protected abstract void selectedListAddData(List<Selected> selectedList, Multi Multi);
    protected abstract BaseListMultiSelectAdapter<Multi, Selected> createAdapter(Context context, List<Multi> list, List<Selected> selectedGroupList);
    /**
     * Called on a background thread with the full list and the untrimmed keyword. A null return is
     * treated as no results.
     */
    protected abstract List<Multi> search(List<Multi> multiList, String key);

    /**
     * Posted with a delay by the text watcher and removed on each edit and in onDestroy.
     */
    private Runnable searchTask = new Runnable() {

        @Override
        public void run() {
            showProgress();
            // Reads the text when the task runs, not when it was posted, so the keyword is the one
            // current after the pause. It is not trimmed.
            final String key = editSearchKeyword.getText().toString();
            ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, List<Multi>, Object>(BaseFormMultiSelectSearchListActivity.this) {
                @Override
                protected List<Multi> doInBackground(Object o, Object... objs) {
                    return search(multiList,key);
                }

                @Override
                protected void onPostExecute(Object o, List<Multi> list) {
                    // A null result becomes an empty list, so the empty-state branch below and
                    // later clicks never see null.
                    searchList = list != null ? list : new ArrayList<Multi>();
                    adapter.setList(searchList);
                    // No matches show the tip filled in with the keyword and hide the list. Any
                    // matches show the list and hide the tip.
                    if(CollectionUtils.isEmpty(searchList)){
                        tvEmptyTip.setText(getString(R.string.multi_form_search_empty,key));
                        tvEmptyTip.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                    }else{
                        tvEmptyTip.setVisibility(View.GONE);
                        listView.setVisibility(View.VISIBLE);
                    }
                    hideProgress();
                }
            });
        }
    };
}
