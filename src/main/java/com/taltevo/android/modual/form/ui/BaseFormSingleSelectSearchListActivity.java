/*
 * Search screen for picking one option. The full option list and the current selection come from
 * the intent through subclass parsers, but the list shows only searchList, which starts empty.
 * Each edit cancels the pending search, and non-blank text schedules searchTask 500 ms later. That
 * task runs search on a background task over mOptions and then shows the results, or an empty tip
 * naming the keyword. Blank text clears the shown list. Tapping a row returns the option only when
 * it differs from the current selection, and every finish hides the keyboard and sets a closing
 * animation.
 */
package com.taltevo.android.modual.form.ui;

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
import com.taltevo.android.modual.form.adapter.BaseListSingleSelectAdapter;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public abstract class BaseFormSingleSelectSearchListActivity<T> extends BaseFragmentActivity {

    public static final String KEY_OPTIONS = "options";
    public static final String KEY_SELECTED_OPTION = "selectedOption";

    private EditText editSearchKeyword;
    private TextView tvEmptyTip;
    private ListView listView;

    private List<T> mOptions = new ArrayList<>();
    private List<T> searchList = new ArrayList<>();

    private T mSelectedOption;
    private BaseListSingleSelectAdapter<T> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_multi_select_list_search);
        parseArguments();
        initViews();
        initListeners();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any child result is reported as RESULT_OK with the child's data, whatever resultCode
        // was, and this screen closes. A cancelled child therefore still yields RESULT_OK,
        // possibly with null data.
        super.onActivityResult(requestCode, resultCode, data);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void onDestroy() {
        // This drops a search still waiting on its 500 ms delay so it does not run after
        // destruction.
        editSearchKeyword.removeCallbacks(searchTask);
        super.onDestroy();
    }

    @Override
    public void finish() {
        // This runs on every close path: a selection, a child result or back.
        hideSoftInputFromWindow();
        overridePendingTransition(R.anim.activity_close_enter, R.anim.dialog_bottom_out);
        super.finish();
    }

    private void parseArguments() {
        try {
            List<T> options = parseOptionList(getIntent().getStringExtra(KEY_OPTIONS));
            if (CollectionUtils.isNotEmpty(options))
                mOptions.addAll(options);
        } catch (Exception e) {
            e.printStackTrace();
        }

        mSelectedOption = parseSelectedOption(getIntent(), KEY_SELECTED_OPTION);
    }

    private void initViews() {
        Toolbar tool_bar = findViewById(R.id.tool_bar);
        setSupportActionBar(tool_bar);
        // setSupportActionBar just installed the toolbar, so getSupportActionBar is non-null here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        SearchView searchView = findViewById(R.id.searchview);
        searchView.setQueryHint(getString(R.string.search));
        // This expands the SearchView in place so its text field is usable at once. The next line
        // takes that field by appcompat's search_src_text id.
        searchView.onActionViewExpanded();
        editSearchKeyword = searchView.findViewById(R.id.search_src_text);

        editSearchKeyword.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editSearchKeyword.setTextSize(16);
        editSearchKeyword.setTextColor(getResources().getColor(R.color.sdk_color_008));
        editSearchKeyword.setEnabled(true);
        editSearchKeyword.requestFocus();

        listView = findViewById(R.id.list_view);
        // An empty header offsets row positions, and the click handler subtracts
        // getHeaderViewsCount to map back to searchList.
        listView.addHeaderView(new View(BaseFormSingleSelectSearchListActivity.this));
        listView.addFooterView(new View(BaseFormSingleSelectSearchListActivity.this));

        // The adapter starts on the empty searchList, so no rows show until a search completes or
        // updateOptions runs.
        mAdapter = createAdapter(this, searchList, mSelectedOption);
        listView.setAdapter(mAdapter);
        tvEmptyTip = findViewById(R.id.tv_empty_tip);
    }


    private void initListeners() {
        listView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clicks index into searchList, which is the list currently shown, not the full
                // mOptions.
                T selectedOption = searchList.get(position - listView.getHeaderViewsCount());
                returnSelectAndFinish(selectedOption);
            }
        });
        editSearchKeyword.addTextChangedListener(new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Cancelling first debounces typing. If "a" then "b" are typed within 500 ms, the
                // "a" search is dropped and only one search for "ab" runs.
                editSearchKeyword.removeCallbacks(searchTask);
                String content = s.toString().trim();
                // Text that trims to empty clears the results and hides the empty tip instead of
                // searching.
                if (TextUtils.isEmpty(content)) {
                    searchList.clear();
                    mAdapter.setList(searchList);
                    tvEmptyTip.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                } else {
                    editSearchKeyword.postDelayed(searchTask, 500);
                }
            }
        });
    }

    private void returnSelectAndFinish(T selectedOption) {
        // Tapping the option that equals the current selection sets no result here before
        // finishing.
        if(mSelectedOption == null || !mSelectedOption.equals(selectedOption)){
            Intent data = new Intent();
            setReturnSelectedData(data, selectedOption);
            setResult(RESULT_OK, data);
        }
        finish();
    }

    // null 会滤除
    protected void updateOptions(List<T> options) {
        if(options == null) {
            return;
        }

        // This replaces the full option list and shows a copy of it as searchList, the list that
        // clicks index into.
        mOptions = options;
        // Before the adapter exists only mOptions changes. searchList stays empty until a search
        // or a later call.
        if (mAdapter != null) {
            searchList = new ArrayList<>(mOptions);
            mAdapter.setList(searchList);
        }
    }

    /**
     * postDelayed runs this on the main thread. It reads the field's text at that moment,
     * untrimmed, as the keyword.
     */
    private Runnable searchTask = new Runnable() {
        @Override
        public void run() {
            showProgress();
            final String keyword = editSearchKeyword.getText().toString();
            ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, List<T>, Object>(BaseFormSingleSelectSearchListActivity.this) {
                @Override
                protected List<T> doInBackground(Object arg, Object... params) {
                    // This runs off the main thread with the mOptions reference held when the task
                    // runs.
                    return search(mOptions, keyword);
                }

                @Override
                protected void onPostExecute(Object arg, List<T> ts) {
                    // The result replaces searchList, so later clicks index into these results.
                    searchList = ts;
                    mAdapter.setList(searchList);


                    // CollectionUtils.isEmpty also treats a null result as empty, which shows the
                    // tip with the keyword and hides the list.
                    if(CollectionUtils.isEmpty(searchList)){
                        tvEmptyTip.setText(getString(R.string.multi_form_search_empty, keyword));
                        tvEmptyTip.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                    }else {
                        tvEmptyTip.setVisibility(View.GONE);
                        listView.setVisibility(View.VISIBLE);
                    }

                    // The progress shown when the task started is hidden only here, once results
                    // arrive.
                    hideProgress();
                }
            });
        }
    };

    protected abstract T parseSelectedOption(Intent intent, String key);

    protected abstract BaseListSingleSelectAdapter<T> createAdapter(Context context, List<T> data, T selectedOption);

    protected abstract void setReturnSelectedData(Intent intent, T object);

    /**
     * Called on a background thread with the full option list and the untrimmed keyword. The
     * return value becomes the displayed and clickable list.
     */
    protected abstract List<T> search(List<T> options, String keyword);

    protected abstract List<T> parseOptionList(String toJson);
}
