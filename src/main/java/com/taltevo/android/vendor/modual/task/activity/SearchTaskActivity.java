/*
 * Search screen for tasks: the user types a keyword, the activity asks the server which task tabs
 * have matches, and it shows one SearchTaskFragment page per matching tab. actionActivity passes
 * an optional organization id and location type, which parseData reads back with defaults before
 * the views are built. getTabRequest sends the query, and the three RestCallback methods switch
 * between the tip panel, the uiProgress states and the pager. updateViewPager rebuilds the pages
 * and tabs. EventBus task-change events rerun the same query, and SearchTaskSuccessEvent from this
 * activity's pages ends the loading state.
 */
package com.taltevo.android.vendor.modual.task.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.oa.approval.event.UpdateSupervisorEvent;
import com.taltevo.android.sdk.widget.NavigatorSearchView;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.modual.task.TaskConstants;
import com.taltevo.android.vendor.modual.task.adapter.SearchTaskFragmentAdapter;
import com.taltevo.android.vendor.modual.task.event.CreateTaskEvent;
import com.taltevo.android.vendor.modual.task.event.SearchTaskSuccessEvent;
import com.taltevo.android.vendor.modual.task.event.UpdateTaskEvent;
import com.taltevo.android.vendor.modual.task.event.UpdateTaskStatusEvent;
import com.taltevo.android.vendor.modual.task.event.UpdateWorkflowEvent;
import com.taltevo.android.vendor.modual.task.fragment.SearchTaskFragment;
import com.taltevo.android.vendor.modual.task.rest.GetTabTaskFlagRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.flow.FlowCaseLocationType;
import com.taltevo.rest.generaltask.GeneralTaskType;
import com.taltevo.rest.generaltask.GetTabTaskFlagCommand;
import com.taltevo.rest.generaltask.GetTabTaskFlagResponse;
import com.taltevo.rest.generaltask.GetTabTaskFlagRestResponse;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 任务搜索页面
 */
public class SearchTaskActivity extends BaseFragmentActivity implements RestCallback {

    /**
     * Request id checked in onRestComplete to route the tab-flag response.
     */
    private final static int REST_ID_GET_TAB = 1;
    private static final String KEY_ORGANIZATION_ID = "organizationId";
    private static final String KEY_FLOW_CASE_LOCATION_TYPE = "flowCaseLocationType";
    private NavigatorSearchView searchView;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private SearchTaskFragmentAdapter adapter;
    private GetTabTaskFlagRequest getTabTaskFlagRequest;
    private FrameLayout layoutResult,layoutTips;
    private TextView tvTips;
    private long organizationId;
    private FlowCaseLocationType flowCaseLocationType;
    private String keyword;
    private List<TaskConstants.TaskTab> taskTabs = new ArrayList<>();
    private UiProgress uiProgress;

    /**
     * Each extra is put only when non-null, so parseData falls back to its defaults; the location
     * type travels as its code and is read back with fromCode.
     */
    public static void actionActivity(Context context, Long organizationId,FlowCaseLocationType flowCaseLocationType) {
        Intent intent = new Intent(context,SearchTaskActivity.class);
        if(organizationId != null){
            intent.putExtra(KEY_ORGANIZATION_ID,organizationId);
        }
        if(flowCaseLocationType != null){
            intent.putExtra(KEY_FLOW_CASE_LOCATION_TYPE,flowCaseLocationType.getCode());
        }
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_task_layout);

        // parseData must run first because initViews reads flowCaseLocationType, and initViews
        // must precede initSearchBar since search actions call showTips and getTabRequest, which
        // use the views and uiProgress.
        parseData();
        initViews();
        initSearchBar();
        // its @Subscribe handlers (the pages' SearchTaskSuccessEvent ends the loading page)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering here stops task events from starting requests for a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any drag on the screen hides the keyboard and drops focus from the search field; the
        // event is still dispatched normally.
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            hideSoftInputFromWindow();
            searchView.clearFocus();
        }
        return super.dispatchTouchEvent(ev);
    }

    private void parseData(){
        // Without the extra, the current workbench organization id is used; an id of 0 later
        // leaves the command without an organization.
        organizationId = getIntent().getLongExtra(KEY_ORGANIZATION_ID, WorkbenchHelper.getOrgId());
        flowCaseLocationType = FlowCaseLocationType.fromCode(getIntent().getStringExtra(KEY_FLOW_CASE_LOCATION_TYPE));
        //如果flowCaseLocationType为空，默认为任务管理
        if(flowCaseLocationType == null) {
            flowCaseLocationType = FlowCaseLocationType.TASK_MANAGEMENT;
        }
    }

    private void initViews() {
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        // The personal-center search only ever shows the APPLY tab, so the tab strip is hidden
        // there.
        if(flowCaseLocationType == FlowCaseLocationType.PERSONAL_CENTER){
            tabLayout.setVisibility(View.GONE);
        }else {
            tabLayout.setVisibility(View.VISIBLE);
        }
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // Keeps up to three pages on each side of the current one alive, so switching tabs does
        // not rebuild them.
        viewPager.setOffscreenPageLimit(3);
        layoutResult = (FrameLayout) findViewById(R.id.layout_result);
        layoutTips = (FrameLayout) findViewById(R.id.layout_tips);
        tvTips = (TextView) findViewById(R.id.tv_tips);
        // Every retry path reruns getTabRequest with the current keyword and settings.
        uiProgress = new UiProgress(this, new UiProgress.Callback() {
            @Override
            public void todoAfterNetworkBlocked() {
                getTabRequest();
            }

            @Override
            public void todoAfterError() {
                getTabRequest();
            }

            @Override
            public void todoAfterEmpty() {
                getTabRequest();
            }
        });
        uiProgress.attach(layoutResult,findViewById(R.id.content));
        // The activity starts in the tip state, and no request is sent until the user searches.
        uiProgress.loadingSuccess();
        showTips(R.string.task_search_input_tip);
    }

    private void initSearchBar() {
        searchView = new NavigatorSearchView(this);
        searchView.setColorFilter(0xFFC8C7CC, PorterDuff.Mode.MULTIPLY);
        searchView.setQueryHint(getString(R.string.search));
        searchView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideSoftInputFromWindow();
                    // The keyword is trimmed; a blank one shows a toast, returns false and sends
                    // no request.
                    keyword = searchView.getInputText().toString().trim();
                    if(Utils.isNullString(keyword)){
                        ToastManager.showToastShort(SearchTaskActivity.this, R.string.search_hint);
                        return false;
                    }

                    searchView.clearFocus();

                    //普通搜索
                    getTabRequest();

                    return true;
                }
                return false;
            }
        });

        searchView.showButton(false);
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field returns to the input tip and removes the tabs.
                if(TextUtils.isEmpty(s)){
                    showTips(R.string.task_search_input_tip);
                }
            }
        });

        if (getBaseActionBar() != null){
            getBaseActionBar().setCustomView(searchView);
            getBaseActionBar().setShowDivide(true);
        }
    }

    /**
     * Shared by the initial state, an emptied field and empty results; it resets uiProgress and
     * hides the whole result area behind the tip text.
     */
    private void showTips(int resId){
        uiProgress.loadingSuccess();
        tabLayout.removeAllTabs();
        layoutResult.setVisibility(View.GONE);
        layoutTips.setVisibility(View.VISIBLE);
        tvTips.setText(resId);
    }

    /**
     * 获取列表基础配置
     */
    private void getTabRequest() {
        // Only the newest request counts: the previous one is cancelled here, and onRestComplete
        // also ignores responses from any other request object.
        if (getTabTaskFlagRequest != null) {
            getTabTaskFlagRequest.cancel();
        }

        GetTabTaskFlagCommand command = new GetTabTaskFlagCommand();
        // 0 means no organization id was given, so the field is left unset.
        if(organizationId != 0){
            command.setOrganizationId(organizationId);
        }
        // keyword is null until the first search, so event-triggered refreshes before then pass a
        // null search text.
        command.setSearchText(keyword);

        // Personal-center searches are limited to the flow-case task type.
        if(flowCaseLocationType == FlowCaseLocationType.PERSONAL_CENTER){
            command.setTaskType(GeneralTaskType.FLOW_CASE.getCode());
        }
        // flowCaseLocationType is never null after parseData, so the location type is always sent.
        if(flowCaseLocationType != null) {
            command.setLocationType(flowCaseLocationType.getCode());
        }

        getTabTaskFlagRequest = new GetTabTaskFlagRequest(this, command);
        getTabTaskFlagRequest.setId(REST_ID_GET_TAB);
        getTabTaskFlagRequest.setRestCallback(this);
        executeRequest(getTabTaskFlagRequest.call());
    }

    private void updateViewPager(){
        // One page per tab, in the order of taskTabs, which follows TaskTab.values();
        // personal-center pages are limited to the flow-case type, and the others pass null to
        // search every type.
        List<SearchTaskFragment> fragments = new ArrayList<>();
        for(TaskConstants.TaskTab taskTab : taskTabs){
            if(flowCaseLocationType == FlowCaseLocationType.PERSONAL_CENTER){
                fragments.add(SearchTaskFragment.newInstance(organizationId,taskTab.getType(), GeneralTaskType.FLOW_CASE.getCode(),keyword,flowCaseLocationType));
            }else {
                //查询全部
                fragments.add(SearchTaskFragment.newInstance(organizationId, taskTab.getType(),null, keyword,flowCaseLocationType));
            }
        }

        // The adapter is created once and then given the new fragment list on later searches.
        if(adapter == null) {
            adapter = new SearchTaskFragmentAdapter(getSupportFragmentManager(), fragments);
        } else {
            adapter.setFragments(fragments);
        }

        viewPager.setAdapter(adapter);
        // setupWithViewPager fills the strip from the adapter and links selection to the pager;
        // the tabs are then removed and re-added as custom TextViews so each can be restyled.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.removeAllTabs();
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        for (int i = 0; i < taskTabs.size(); i++) {
            TaskConstants.TaskTab tab = taskTabs.get(i);
            TextView tabView = new TextView(this);
            tabView.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            tabView.setText(tab.getName(flowCaseLocationType));
            // The first tab gets the selected style because the pager is reset to page 0 below.
            if (i == 0) {
                tabView.setTextAppearance(this, R.style.tab_task_search_selected);
            } else {
                tabView.setTextAppearance(this, R.style.tab_task_search_normal);
            }
            tabLayout.addTab(tabLayout.newTab().setCustomView(tabView));
            // Stretching the custom view to the tab's full height lets the bottom gravity place
            // the text at the tab's bottom edge.
            tabLayout.getTabAt(i).getCustomView().getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        // The listener only swaps text styles; page switching comes from the link made by
        // setupWithViewPager.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab != null && tab.getCustomView() != null) {
                    TextView textView = ((TextView) tab.getCustomView());
                    textView.setTextAppearance(SearchTaskActivity.this, R.style.tab_task_search_selected);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab != null && tab.getCustomView() != null) {
                    TextView textView = ((TextView) tab.getCustomView());
                    textView.setTextAppearance(SearchTaskActivity.this, R.style.tab_task_search_normal);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        viewPager.setCurrentItem(0);
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase result) {
        switch (request.getId()) {
            case REST_ID_GET_TAB:
                // A response from a cancelled or superseded request is dropped.
                if (request != getTabTaskFlagRequest) {
                    break;
                }
                GetTabTaskFlagResponse response = ((GetTabTaskFlagRestResponse) result).getResponse();
                if(response != null && response.getTabTaskFlag() != null){
                    taskTabs.clear();
                    Map<Byte, Byte> map = response.getTabTaskFlag();

                    // Tabs are added in TaskTab.values() order, each only when the server map
                    // holds TRUE for its type.
                    for (TaskConstants.TaskTab tab : TaskConstants.TaskTab.values()) {
                        if(TrueOrFalseFlag.fromCode(map.get(tab.getType())) == TrueOrFalseFlag.TRUE){
                            taskTabs.add(tab);
                        }
                    }

                    if(taskTabs.isEmpty()){
                        showTips(R.string.task_search_empty_tip);
                    }else{
                        layoutResult.setVisibility(View.VISIBLE);
                        // In the personal center only the APPLY tab is kept; if it is not flagged,
                        // the empty tip shows even when other tabs matched.
                        if(flowCaseLocationType == FlowCaseLocationType.PERSONAL_CENTER){
                            if(taskTabs.contains(TaskConstants.TaskTab.APPLY)){
                                taskTabs.clear();
                                taskTabs.add(TaskConstants.TaskTab.APPLY);
                                layoutTips.setVisibility(View.GONE);
                                viewPager.setVisibility(View.VISIBLE);
                                updateViewPager();
                            }else{
                                showTips(R.string.task_search_empty_tip);
                            }
                        }else{
                            layoutTips.setVisibility(View.GONE);
                            viewPager.setVisibility(View.VISIBLE);
                            updateViewPager();
                        }
                    }

                }else{
                    // A null response or flag map is treated the same as no matches.
                    showTips(R.string.task_search_empty_tip);
                }
                return true;
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // The result area is shown with the pager hidden so uiProgress's error view is visible in
        // place of the tip.
        layoutResult.setVisibility(View.VISIBLE);
        layoutTips.setVisibility(View.GONE);
        viewPager.setVisibility(View.GONE);
        uiProgress.apiError();
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state){
            // A new request clears the tabs and shows the loading view in the result area in place
            // of the tip or pager.
            case RUNNING:
                tabLayout.removeAllTabs();
                layoutResult.setVisibility(View.VISIBLE);
                layoutTips.setVisibility(View.GONE);
                viewPager.setVisibility(View.GONE);
                uiProgress.loading();
                break;
            case QUIT:
                // When the request quits, the connectivity check chooses between the no-network
                // view and the blocked-network view.
                if (!TaltevoApp.getNetHelper().isConnected()) {
                    uiProgress.networkNo();
                }else{
                    uiProgress.networkblocked();
                }
                break;
        }
    }

    /**
     * Creating or changing a task, its status, its workflow or a supervisor reruns the current
     * search so the tab flags reflect the change.
     */
    @Subscribe
    public void onCreateTaskEvent(CreateTaskEvent event) {
        getTabRequest();
    }

    @Subscribe
    public void onUpdateTaskEvent(UpdateTaskEvent event) {
        getTabRequest();
    }

    @Subscribe
    public void onUpdateTaskStatusEvent(UpdateTaskStatusEvent event) {
        getTabRequest();
    }

    @Subscribe
    public void onUpdateWorkflowEvent(UpdateWorkflowEvent event) {
        getTabRequest();
    }

    @Subscribe
    public void updateSupervisorEvent(UpdateSupervisorEvent event){
        getTabRequest();
    }

    @Subscribe
    public void onSearchTaskSuccessEvent(SearchTaskSuccessEvent event){
        // Pages post this event with their context; only events from this activity, while it is
        // not finishing, end the loading state, and none does while getProgress() returns 2.
        if (event != null && !isFinishing()) {
            if(event.getContext() == SearchTaskActivity.this) {
                if(uiProgress.getProgress() == 2) {
                    return;
                }
                uiProgress.loadingSuccess();
            }
        }
    }

}
