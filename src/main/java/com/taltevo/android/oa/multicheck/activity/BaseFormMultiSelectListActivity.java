/*
 * Lets the user pick several items from a list that arrives as JSON in the launching Intent, and
 * returns the choice as JSON under "list". multiList and selectedList are parsed in onCreate and
 * shared by reference with the adapter. Item clicks and check-all change them in place through the
 * subclass hooks selectedListContains, selectedListAddData and selectedListRemoveData, then push
 * them with adapter.setSelectedList. Adapter data-set notifications call onAdapterDataChanged and
 * setBtnStatus to refresh the check-all box, the count and the button states. Search results come
 * back through onActivityResult under REQUEST_CODE_SEARCH.
 */
package com.taltevo.android.oa.multicheck.activity;

import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.oa.multicheck.BaseSelectedFormDialog;
import com.taltevo.android.oa.multicheck.adapter.BaseListMultiSelectAdapter;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SearchHintBar;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.utils.TintUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.apache.commons.collections4.CollectionUtils;

public abstract class BaseFormMultiSelectListActivity<Multi, Selected> extends BaseFragmentActivity {
    /**
     * onActivityResult only handles this request code when the result is RESULT_OK.
     */
    public static final int REQUEST_CODE_SEARCH = 0;    // 搜索页面
    /**
     * Both extras hold JSON strings, decoded by parseMultiList and parseSelectedList.
     */
    public static final String KEY_MULTI_LIST = "key_multi_list";    // 可多选项列表
    public static final String KEY_SELECTED_LIST = "key_selected_list";    // 已选项

    private TextView tvSelectedCount;
    private TextView btnConfirm;
    private ListView listView;
    private CheckBox checkAll;
    private SearchHintBar searchHintBar;
    private View layoutHeader;
    private BaseListMultiSelectAdapter<Multi, Selected> adapter;
    /**
     * Both lists start empty, so a missing, empty or unparseable extra still leaves a usable empty
     * list.
     */
    private List<Multi> multiList = new ArrayList<>();
    private List<Selected> selectedList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_multi_select_list);
        // Intent parsing must precede initView because the adapter is built from the parsed lists,
        // and setListener needs the views and the adapter that initView creates.
        parseIntent();
        initView();
        setListener();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A non-empty returned list replaces the selection reference, while an empty or null one
        // clears the current list in place; any exception is printed and the selection is kept.
        if (requestCode == REQUEST_CODE_SEARCH && resultCode == RESULT_OK) {
            try {
                String listJson = data.getStringExtra("list");
                List<Selected> list = parseSelectedList(listJson);
                if (CollectionUtils.isNotEmpty(list)) {
                    selectedList = list;
                } else {
                    selectedList.clear();
                }
                adapter.setSelectedList(selectedList);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the observer registration made in setListener.
        adapter.unregisterDataSetObserver(dataSetObserver);
    }

    /**
     * Both lists are parsed before either is assigned, so an exception in either parse leaves both
     * at their empty defaults; only non-empty results replace a default.
     */
    private void parseIntent() {
        try {
            String multiListJson = getIntent().getStringExtra(KEY_MULTI_LIST);
            String selectedListJson = getIntent().getStringExtra(KEY_SELECTED_LIST);
            List<Multi> list1 = parseMultiList(multiListJson);
            List<Selected> list2 = parseSelectedList(selectedListJson);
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
        /* toolbar */
        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        if (Utils.isNullString(mActionBarTitle)) {
            toolbar.setTitle("多选页面");
        } else {
            toolbar.setTitle(mActionBarTitle);
        }

        listView = (ListView) findViewById(R.id.list_view);
        // The adapter receives the same list objects that the click handlers later change.
        adapter = createAdapter(this, multiList, selectedList);
        // The header is inflated against listView without being attached, so its layout params fit
        // a list row.
        View header = LayoutInflater.from(this).inflate(R.layout.list_item_form_multi_select_header, listView, false);
        layoutHeader = header.findViewById(R.id.layout_header);
        searchHintBar = (SearchHintBar) header.findViewById(R.id.search_hint_bar);
        searchHintBar.setSearchHint(R.string.search);
        checkAll = (CheckBox) header.findViewById(R.id.check_all);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.checkbox_multi);
        // Tinting with the checkbox_multi colour state list makes the checked and unchecked states
        // take those colours; requireNonNull stops at once if the drawable cannot be loaded.
        Drawable tintCheckBox = TintUtils.tintDrawableStateList(
                Objects.requireNonNull(drawable),
                ContextCompat.getColorStateList(this, R.color.checkbox_multi)
        );
        tintCheckBox.setBounds(
                0,
                0,
                tintCheckBox.getMinimumWidth(),
                tintCheckBox.getMinimumHeight()
        );
        checkAll.setButtonDrawable(tintCheckBox);

        tvSelectedCount = (TextView) findViewById(R.id.tv_selected_count);
        btnConfirm = (TextView) findViewById(R.id.btn_confirm);
        // Header and footer are added before setAdapter, which older Android versions require. The
        // header shifts item positions by one.
        listView.addHeaderView(header);
        listView.addFooterView(new View(this));
        listView.setAdapter(adapter);
        // Sets the initial state directly, since the data-set observer is not registered until
        // setListener.
        setBtnStatus();
    }

    private void setListener() {
        listView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With one header, a tap on the first data row arrives as 1 and becomes 0; a tap
                // on the header becomes -1 and is ignored.
                position -= listView.getHeaderViewsCount();
                if (position >= 0) {
                    Multi multi = multiList.get(position);
                    // Toggles the item: a non-null match is removed, and null means it is not yet
                    // selected, so it is added.
                    Selected selected = selectedListContains(selectedList, multi);
                    if (selected != null) {
                        selectedListRemoveData(selectedList, selected);
                    } else {
                        selectedListAddData(selectedList, multi);
                    }
                    adapter.setSelectedList(selectedList);
                }
            }
        });

        searchHintBar.setOnSearchBarClickListener(new SearchHintBar.OnSearchBarClickListener() {
            @Override
            public void onSearchBarClick(View searchBar) {
                // Passes the live lists; a returned selection is handled in onActivityResult.
                BaseFormMultiSelectListActivity.this.onSearchBarClick(multiList, selectedList);
            }
        });
        findViewById(R.id.layout_check_box).setOnClickListener(mildClickListener);
        btnConfirm.setOnClickListener(mildClickListener);
        tvSelectedCount.setOnClickListener(mildClickListener);
        adapter.registerDataSetObserver(dataSetObserver);
    }

    // 数据适配器数据变更时调用
    private DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            onAdapterDataChanged(adapter);
            setBtnStatus();
        }
    };

    private MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            // The checkbox is flipped first, then the selection is rebuilt from scratch: cleared,
            // and, if now checked, every option is added; unchecking leaves it empty.
            if (v.getId() == R.id.layout_check_box) {
                // 点击全选
                checkAll.setChecked(!checkAll.isChecked());
                selectedList.clear();
                if (checkAll.isChecked()) {
                    for (Multi multi : multiList) {
                        selectedListAddData(selectedList, multi);
                    }
                }
                adapter.setSelectedList(selectedList);
            } else if (v.getId() == R.id.btn_confirm) {
                Intent intent = new Intent();
                // Uses the same "list" key that onActivityResult reads from the search screen.
                intent.putExtra("list", GsonHelper.toJson(selectedList));
                setResult(RESULT_OK, intent);
                finish();
            } else if (v.getId() == R.id.tv_selected_count) {
                // 打开已选项表单
                BaseSelectedFormDialog<Selected> dialog = createSelectedFormDialog(BaseFormMultiSelectListActivity.this, selectedList);
                dialog.setOnDismissListener(di -> adapter.notifyDataSetChanged());
                dialog.show();
            }
        }
    };

    /**
     * Check-all is set only when every option is found in the selection; an empty multiList skips
     * the loop and leaves it checked.
     */
    private void setBtnStatus() {
        // 改变全选框状态
        boolean isCheckAllStatus = true;
        for (Multi o : multiList) {
            if (selectedListContains(selectedList, o) == null) {
                isCheckAllStatus = false;
                break;
            }
        }
        checkAll.setChecked(isCheckAllStatus);

        // The header with the search bar and check-all shows only for more than 8 options, so 9
        // shows it and 8 hides it.
        if (multiList.size() > 8) {
            layoutHeader.setVisibility(View.VISIBLE);
        } else {
            layoutHeader.setVisibility(View.GONE);
        }

        // selected count
        tvSelectedCount.setText(getString(R.string.multi_form_selected_count, selectedList.size()));

        // An empty selection disables confirm and the count and dims the count colour.
        if (CollectionUtils.isEmpty(selectedList)) {
            btnConfirm.setEnabled(false);
            tvSelectedCount.setEnabled(false);
            tvSelectedCount.setTextColor(ContextCompat.getColor(this, R.color.sdk_color_theme_opaque_more));
        } else {
            btnConfirm.setEnabled(true);
            tvSelectedCount.setEnabled(true);
            tvSelectedCount.setTextColor(ContextCompat.getColor(this, R.color.sdk_color_theme));
        }
    }

    /**
     * Null is ignored. Before initView the adapter is still null, and initView later builds it
     * from the replaced list.
     */
    protected void updateMultiList(List<Multi> multiList) {
        if (multiList == null) {
            return;
        }
        this.multiList = multiList;
        if (adapter != null) {
            adapter.setList(multiList);
        }
    }

    /**
     * These hooks may throw; parseIntent and onActivityResult catch any exception, and an empty or
     * null result means no data.
     */
    protected abstract List<Multi> parseMultiList(String json);

    protected abstract List<Selected> parseSelectedList(String json);

    protected abstract BaseListMultiSelectAdapter<Multi, Selected> createAdapter(Context context, List<Multi> multiList, List<Selected> selectedList);

    /**
     * Called on every adapter data change, before setBtnStatus.
     */
    protected abstract void onAdapterDataChanged(BaseListMultiSelectAdapter<Multi, Selected> adapter);

    protected abstract BaseSelectedFormDialog<Selected> createSelectedFormDialog(Context context, List<Selected> selectedList);

    protected abstract void onSearchBarClick(List<Multi> multiList, List<Selected> selectedList);

    /**
     * Must return the selection entry matching multi, or null if there is none; toggling and the
     * check-all state depend on this.
     */
    protected abstract Selected selectedListContains(List<Selected> selectedList, Multi multi);

    /**
     * Must change the given list in place, because callers then pass that same list to the
     * adapter.
     */
    protected abstract void selectedListAddData(List<Selected> selectedList, Multi multi);

    protected abstract void selectedListRemoveData(List<Selected> selectedList, Selected selected);
}
