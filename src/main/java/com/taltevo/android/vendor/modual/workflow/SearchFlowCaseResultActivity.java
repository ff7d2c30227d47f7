package com.taltevo.android.vendor.modual.workflow;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.vendor.modual.workflow.fragment.TaskFragment;
import com.taltevo.rest.flow.FlowCaseSearchType;

/**
 * Flow cases of one module for one search type (to-do, done, applied, supervised), reached by the
 * route workflow/search-result with moduleId and flowCaseSearchType; the list is a TaskFragment.
 */
public class SearchFlowCaseResultActivity extends BaseFragmentActivity {

    /**
     * Keys differ from SearchFlowCaseActivity (moduleId, not module_id) because this screen reads
     * its own route parameters.
     */
    private static final String KEY_MODULE_ID = "moduleId";
    private static final String KEY_FLOW_CASE_SEARCH_TYPE = "flowCaseSearchType";
    private static final String KEY_DISPLAY_NAME = "displayName";

    public static void actionActivity(Context context, Bundle params) {
        Intent intent = new Intent(context, SearchFlowCaseResultActivity.class);
        if (params != null) {
            intent.putExtras(params);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_flow_case_result);
        Bundle extras = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        String displayName = extras.getString(KEY_DISPLAY_NAME);
        // Without displayName the generic search-result title is used.
        setTitle(displayName != null ? displayName : getString(R.string.workflow_search_result_title));

        // Only on first creation. After recreation the fragment manager restores the existing
        // TaskFragment, so adding one again would replace it and reload.
        if (savedInstanceState == null) {
            Bundle bundle = new Bundle();
            bundle.putByte(TaskFragment.SEARCH_TYPE, extras.getByte(KEY_FLOW_CASE_SEARCH_TYPE, FlowCaseSearchType.TODO_LIST.getCode()));
            // A missing or non-positive module id is left out of the fragment's arguments.
            long moduleId = extras.getLong(KEY_MODULE_ID, -1L);
            if (moduleId > 0) {
                bundle.putLong(TaskFragment.MODULE_ID, moduleId);
            }
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.layout_container, TaskFragment.newInstance(bundle))
                    .commit();
        }
    }
}
