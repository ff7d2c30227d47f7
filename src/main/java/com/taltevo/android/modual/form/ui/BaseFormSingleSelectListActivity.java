/*
 * Base screen for picking one option from a list. onCreate reads the options and the current
 * selection from the launching intent through subclass parsers, then builds a list with a
 * search-bar header and an adapter from createAdapter. Tapping a row returns that option with
 * RESULT_OK and finishes. Tapping the search bar hands the options to onSearchBarClick, and a
 * RESULT_OK from any screen launched this way becomes this screen's result. The adapter's
 * data-change observer forwards to onAdapterDataChanged, and updateOptions swaps in a new option
 * list later.
 */
package com.taltevo.android.modual.form.ui;

import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.base.navigationbar.BaseToolbar;
import com.taltevo.android.modual.form.adapter.BaseListSingleSelectAdapter;
import com.taltevo.android.sdk.widget.SearchHintBar;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public abstract class BaseFormSingleSelectListActivity<T> extends BaseFragmentActivity {

    /**
     * These are the intent extra names. KEY_OPTIONS holds a string that only parseOptionList
     * interprets, and KEY_SELECTED_OPTION is read by parseSelectedOption.
     */
    public static final String KEY_OPTIONS = "options";
    public static final String KEY_SELECTED_OPTION = "selectedOption";

    private List<T> mOptions = new ArrayList<>();
    private T mSelectedOption;
    private BaseListSingleSelectAdapter<T> mAdapter;

    private SearchHintBar searchHintBar;
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_single_select_list);
        // Order matters here. createAdapter in initViews receives mOptions and mSelectedOption
        // filled by parseArguments, and initListeners needs listView and searchHintBar created by
        // initViews.
        parseArguments();
        initViews();
        initListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mAdapter is created in initViews, and the observer registered there is removed here.
        mAdapter.unregisterDataSetObserver(dataSetObserver);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is passed up. A cancelled child screen leaves this list open.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The clear item appears only when a selection exists. A String selection must also not be
        // null or empty by Utils.isNullString. Returning false shows no menu.
        if(mSelectedOption != null && !(mSelectedOption instanceof String && Utils.isNullString((String) mSelectedOption))){
            menu.clear();
            getMenuInflater().inflate(R.menu.menu_clear, menu);
            return true;
        }
        return false;
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        if(item.getItemId() == R.id.menu_clear){
            // Clearing still reports RESULT_OK, but with an intent carrying no extras, so the
            // caller finds no KEY_SELECTED_OPTION.
            setResult(RESULT_OK, new Intent());
            finish();
            return true;
        }
        return super.onOptionsItemMildSelected(item);
    }

    private void parseArguments(){
        // A parse failure is logged and leaves mOptions empty. The selected option is parsed
        // outside this try, so its exceptions are not caught.
        try {
            List<T> options = parseOptionList(getIntent().getStringExtra(KEY_OPTIONS));
            if (CollectionUtils.isNotEmpty(options))
                mOptions.addAll(options);
        } catch (Exception e) {
            e.printStackTrace();
        }

        mSelectedOption = parseSelectedOption(getIntent(), KEY_SELECTED_OPTION);
    }

    private void initViews(){
        // mBaseToolbar and mActionBarTitle are inherited. The fixed Chinese title is used only
        // when mActionBarTitle is null or empty.
        mBaseToolbar = new BaseToolbar(this);
        mBaseToolbar.getView((ViewGroup) findViewById(R.id.layout_toolbar));

        if(Utils.isNullString(mActionBarTitle)){
            setTitle("单选页面");
        }else{
            setTitle(mActionBarTitle);
        }

        View headView = LayoutInflater.from(this).inflate(R.layout.list_item_form_single_select_header, null, false);
        searchHintBar = (SearchHintBar)(headView.findViewById(R.id.search_hint_bar));
        searchHintBar.setSearchHint(R.string.menu_search);
        listView = findViewById(R.id.list_view);
        // The header shifts adapter positions by getHeaderViewsCount, and the click handler undoes
        // that shift.
        listView.addHeaderView(headView);
        listView.addFooterView(new View(this));
        mAdapter = createAdapter(this, mOptions, mSelectedOption);
        // The observer is registered before setAdapter, so later adapter changes reach
        // onAdapterDataChanged.
        mAdapter.registerDataSetObserver(dataSetObserver);
        listView.setAdapter(mAdapter);
    }

    private void initListeners() {
        listView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position includes the header. With one header view, tapping position 1
                // gives mOptions.get(0).
                T data = mOptions.get(position - listView.getHeaderViewsCount());
                returnSelectAndFinish(data);
            }
        });

        // The lambda reads mOptions when the bar is clicked, so it sees any list set by
        // updateOptions.
        searchHintBar.setOnSearchBarClickListener(v -> onSearchBarClick(mOptions, mSelectedOption));
    }

    private void returnSelectAndFinish(T selectedOption) {
        Intent data = new Intent();
        setReturnSelectedData(data, selectedOption);
        setResult(RESULT_OK, data);
        finish();
    }

    // null 会滤除
    protected void updateOptions(List<T> options) {
        // An empty list is not treated like null: it replaces the current options.
        if(options == null) {
            return;
        }

        // The caller's list itself is stored, and the click handler indexes into it.
        mOptions = options;
        // Before initViews the adapter does not exist yet, so only the field is set. createAdapter
        // then picks up the list.
        if (mAdapter != null) {
            mAdapter.setList(mOptions);
        }
    }

    /**
     * This is created with the instance. Each change notification passes the current adapter to
     * the subclass hook.
     */
    private DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            onAdapterDataChanged(mAdapter);
        }
    };

    protected abstract T parseSelectedOption(Intent intent, String key);

    protected abstract BaseListSingleSelectAdapter<T> createAdapter(Context context, List<T> data, T selectedOption);

    protected abstract void setReturnSelectedData(Intent data, T selectedOption);

    protected abstract void onSearchBarClick(List<T> options, T selectedOption);

    protected abstract void onAdapterDataChanged(BaseListSingleSelectAdapter<T> mAdapter);

    /**
     * This receives the raw KEY_OPTIONS extra, which is null when absent. Any exception it throws
     * is caught in parseArguments.
     */
    protected abstract List<T> parseOptionList(String options);
}
