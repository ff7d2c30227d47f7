package com.taltevo.android.vendor.modual.workflow;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.modual.workflow.fragment.TaskFragment;
import com.taltevo.rest.flow.FlowCaseSearchType;

/**
 * Keyword search over flow cases, reached by the route workflow/search with module_id,
 * organization_id and searchType. The result list (a TaskFragment) appears with the first search
 * and is reloaded with each later one.
 */
public class SearchFlowCaseActivity extends BaseFragmentActivity {

    /**
     * These keys use underscores, unlike the moduleId key of SearchFlowCaseResultActivity.
     */
    private static final String KEY_MODULE_ID = "module_id";
    private static final String KEY_ORGANIZATION_ID = "organization_id";
    private static final String KEY_SEARCH_TYPE = "searchType";

    private long mModuleId;
    private long mOrganizationId;
    private byte mSearchType;
    private EditText mEtKeyword;
    private View mTips;
    private TaskFragment mTaskFragment;

    public static void actionActivity(Context context, Bundle params) {
        Intent intent = new Intent(context, SearchFlowCaseActivity.class);
        if (params != null) {
            intent.putExtras(params);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_flow_case);
        setTitle(R.string.search);
        Bundle extras = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        // Module id defaults to -1 and organization id to 0. Either is passed to the fragment only
        // when positive.
        mModuleId = extras.getLong(KEY_MODULE_ID, -1L);
        mOrganizationId = extras.getLong(KEY_ORGANIZATION_ID, 0L);
        // Without a searchType the search covers the to-do list.
        mSearchType = extras.getByte(KEY_SEARCH_TYPE, FlowCaseSearchType.TODO_LIST.getCode());

        mTips = findViewById(R.id.layout_tips);
        mEtKeyword = (EditText) findViewById(R.id.et_search);
        mEtKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a search. Other actions return false
                // and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
    }

    private void search() {
        String keyword = mEtKeyword.getText().toString().trim();
        // The keyword is trimmed, so whitespace-only input counts as empty. It shows the hint
        // toast and does not search.
        if (Utils.isNullString(keyword)) {
            ToastManager.toast(this, R.string.search_hint);
            return;
        }
        hideSoftInputFromWindow();
        Bundle bundle = new Bundle();
        bundle.putByte(TaskFragment.SEARCH_TYPE, mSearchType);
        bundle.putString(TaskFragment.SEARCH_KEYWORD, keyword);
        if (mModuleId > 0) {
            bundle.putLong(TaskFragment.MODULE_ID, mModuleId);
        }
        if (mOrganizationId > 0) {
            bundle.putLong(TaskFragment.ORGANIZATION_ID, mOrganizationId);
        }
        mTips.setVisibility(View.GONE);
        // The first search attaches the TaskFragment. Later searches reuse it with the new bundle
        // instead of adding another.
        if (mTaskFragment == null) {
            mTaskFragment = TaskFragment.newInstance(bundle);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.layout_container, mTaskFragment)
                    .commit();
        } else {
            mTaskFragment.setRequestCondition(bundle);
        }
    }
}
