/*
 * Shows the activities for one tag and category as a paged list, loading ten at a time with a page
 * anchor. loadData builds the list command and sends it, and onRestStateChanged, onRestComplete
 * and onRestError drive the LoadingFooter state. That state doubles as a guard, because loadData
 * only sends while the footer is Idle. A null anchor marks a first-page request, whose response
 * replaces the list instead of being appended. A touch scroll to the end asks for the next page,
 * and emptyCheck switches UiProgress between the list and the empty view whenever the adapter
 * changes.
 */
package com.taltevo.android.vendor.modual.communicationhall;

import android.database.DataSetObserver;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.modual.activity.activity.ActivityDetailActivity;
import com.taltevo.android.modual.activity.adapter.ActivityShotsForEnterpriseAdapter;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.rest.activity.ListActivitiesByNamespaceIdAndTagRequest;
import com.taltevo.android.sdk.widget.LoadingFooter;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.activity.ActivityDTO;
import com.taltevo.rest.activity.ListActivitiesByNamespaceIdAndTagCommand;
import com.taltevo.rest.activity.ListActivitiesByTagRestResponse;
import com.taltevo.rest.activity.ListActivitiesReponse;

import java.util.ArrayList;
import java.util.List;

public class CommunicationHallFragment extends BaseFragment implements AbsListView.OnScrollListener, RestCallback, UiProgress.Callback {

    public final static String KEY_TAG = "tag";
    public final static String KEY_CATEGORY_ID = "categoryId";

    private ListView listView;
    private FrameLayout mFrameRoot;
    private UiProgress mProgress;
    private LoadingFooter loadingFooter;
    /**
     * Shared with the adapter, so it is only changed in place (cleared or appended to) and never
     * replaced.
     */
    private List<ActivityDTO> activityDTOs = new ArrayList<>();
    /**
     * Null means the next request fetches the first page. It is updated from every response.
     */
    private Long nextPageAnchor = null;
    private ActivityShotsForEnterpriseAdapter adapter;
    private String tag;
    private Long categoryId;

    /**
     * True from a touch scroll until the list comes to rest, so only user scrolling can trigger
     * paging.
     */
    private boolean isUserOperation = false;

    public static CommunicationHallFragment newInstance(String tag, long categoryId) {
        CommunicationHallFragment fragment = new CommunicationHallFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TAG, tag);
        bundle.putLong(KEY_CATEGORY_ID, categoryId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_activities, container, false);
        initViews(view);
        initData();
        return view;
    }

    private void initViews(View view) {
        mFrameRoot = (FrameLayout) view.findViewById(R.id.frame_root);
        listView = (ListView) view.findViewById(R.id.list_activities);
        loadingFooter = new LoadingFooter(getActivity());
        // The footer is added here, before initData sets the adapter, since older ListView
        // versions require footer views to be added before setAdapter.
        listView.addFooterView(loadingFooter.getView());
        mProgress = new UiProgress(getContext(), this);
        mProgress.attach(mFrameRoot, listView, 8);
        // Shows the loading state until the first response or error changes it.
        mProgress.loading();
    }

    private void initData() {
        tag = getArguments().getString(KEY_TAG);
        // getLong gives 0 when the argument is missing.
        categoryId = getArguments().getLong(KEY_CATEGORY_ID);
        adapter = new ActivityShotsForEnterpriseAdapter(getActivity(), activityDTOs);
        // The observer runs emptyCheck on every notifyDataSetChanged. It is removed again in
        // onDestroyView.
        adapter.registerDataSetObserver(dataSetObserver);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(this);
        listView.setOnItemClickListener(mOnMildItemClickListener);
        loadData();
    }

    private void loadData() {
        // Any state other than Idle (Loading, TheEnd or Error) blocks the request. This keeps one
        // page in flight at a time and stops requests after the last page.
        if (loadingFooter.getState() != LoadingFooter.State.Idle) {
            return;
        }
        ListActivitiesByNamespaceIdAndTagCommand cmd = new ListActivitiesByNamespaceIdAndTagCommand();
        cmd.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        cmd.setCommunityId(CommunityHelper.getCommunityId());
        cmd.setTag(tag);
        cmd.setCategoryId(categoryId);
        cmd.setPageSize(10);
        // A null anchor asks for the first page. onRestComplete reads the anchor back from the
        // command to decide whether to clear the list.
        cmd.setPageAnchor(nextPageAnchor);

        ListActivitiesByNamespaceIdAndTagRequest request = new ListActivitiesByNamespaceIdAndTagRequest(getActivity(), cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    public void resetFilter(String tag, Long categoryId) {
        this.tag = tag;
        nextPageAnchor = null;
        // Forces Idle so loadData is not blocked by a TheEnd, Error or Loading state left over
        // from the previous filter.
        loadingFooter.setState(LoadingFooter.State.Idle);
        loadData();
    }

    public void reset(){
        // Sends null for both the tag and the category, and reloads from the first page the same
        // way resetFilter does.
        this.tag = null;
        this.categoryId = null;
        nextPageAnchor = null;
        loadingFooter.setState(LoadingFooter.State.Idle);
        loadData();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case SCROLL_STATE_IDLE:
                isUserOperation = false;
                break;
            case SCROLL_STATE_TOUCH_SCROLL:
                isUserOperation = true;
                break;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {
        // Skips onScroll calls that come without a touch scroll, such as those fired when the list
        // lays itself out after an update.
        if(!isUserOperation){
            return;
        }

        if (loadingFooter.getState() == LoadingFooter.State.Loading
                || loadingFooter.getState() == LoadingFooter.State.TheEnd) {
            return;
        }

        // Example: 10 items plus the footer give totalItemCount 11, and showing rows from 5 with 6
        // visible gives 5 + 6 = 11, so the next page loads. A list holding only the footer has
        // totalItemCount equal to its header and footer count and never loads.
        boolean loadMore =
                firstVisibleItem + visibleItemCount >= totalItemCount
                        && totalItemCount != 0
                        && totalItemCount != listView.getHeaderViewsCount()
                        + listView.getFooterViewsCount()
                        && adapter.getCount() > 0;
        if (loadMore) {
            loadData();
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        if (null != response && response instanceof ListActivitiesByTagRestResponse) {
            ListActivitiesReponse result = ((ListActivitiesByTagRestResponse)response).getResponse();
            if (null != result) {
                nextPageAnchor = result.getNextPageAnchor();
                List<ActivityDTO> objs = result.getActivities();

                // The command's anchor distinguishes a first page (null) from a later one.
                ListActivitiesByNamespaceIdAndTagCommand cmd = (ListActivitiesByNamespaceIdAndTagCommand) request.getCommand();
                if (cmd.getPageAnchor() == null) {
                    activityDTOs.clear();
                    if (null == objs || objs.size() == 0) {
                        // If the footer is still Loading, this call returns early. The emptyCheck
                        // at the end then runs after the footer state has been set.
                        emptyCheck();
                    }
                }

                if (null != objs && objs.size() > 0) {
                    activityDTOs.addAll(objs);
                    // A null next anchor after a non-empty page means this was the last page.
                    if(null == nextPageAnchor){
                        loadingFooter.setState(LoadingFooter.State.TheEnd);
                    } else {
                        loadingFooter.setState(LoadingFooter.State.Idle);
                    }
                } else {
                    // An empty or missing page also ends paging, even if an anchor came back.
                    loadingFooter.setState(LoadingFooter.State.TheEnd);
                }

                if (null != adapter) {
                    // This also runs emptyCheck through the registered observer.
                    adapter.notifyDataSetChanged();
                }
                emptyCheck();
            }
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        // Error also blocks loadData until resetFilter or reset sets the footer back to Idle.
        loadingFooter.setState(LoadingFooter.State.Error);
        // The network-blocked view only replaces the list when nothing is shown. Otherwise the
        // error stays on the footer.
        if(adapter.getCount() == 0){
            mProgress.networkblocked(errorCode);
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case RUNNING:
                loadingFooter.setState(LoadingFooter.State.Loading);
                break;
            case DONE:
                // DONE resets the footer to Idle, but keeps the TheEnd set in onRestComplete if
                // this arrives later.
                if (loadingFooter.getState() != LoadingFooter.State.TheEnd) {
                    loadingFooter.setState(LoadingFooter.State.Idle);
                }
                break;
            case QUIT:
                // QUIT shows the no-network view and marks the footer as Error, which stops
                // further paging.
                loadingFooter.setState(LoadingFooter.State.Error);
                mProgress.networkNo();
                break;
        }
    }

    private OnMildItemClickListener mOnMildItemClickListener = new OnMildItemClickListener() {
        @Override
        public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Positions include the footer row. It was added without data, so it yields null,
            // which the check skips.
            ActivityDTO ac = (ActivityDTO) listView.getItemAtPosition(position);
            if(null != ac){
                // The chosen activity is passed to the detail screen as JSON.
                ActivityDetailActivity.actionActivity(getActivity(), GsonHelper.toJson(ac));
            }
        }
    };

    private DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            emptyCheck();
        }

        @Override
        public void onInvalidated() {
            super.onInvalidated();
        }
    };

    private void emptyCheck() {
        // Responses can arrive after the fragment is detached, and this skips view updates then.
        if (!isAdded()) {
            return;
        }
        // Avoids showing the empty view while a request is still running.
        if (loadingFooter.getState() == LoadingFooter.State.Loading) {
            return;
        }
        if (adapter.getCount() == 0) {
            mProgress.loadingSuccessButEmpty();
        } else {
            mProgress.loadingSuccess();
        }
    }

    @Override
    public void onDestroyView() {
        if (null != adapter) {
            // Unregistering stops the observer from calling emptyCheck after the views are gone.
            adapter.unregisterDataSetObserver(dataSetObserver);
        }
        super.onDestroyView();
    }

    @Override
    public void todoAfterError() {

    }

    @Override
    public void todoAfterEmpty() {
        // Retry from the empty view: clearing the list and the anchor makes the next load a
        // first-page request. loadData still sends only if the footer is Idle.
        activityDTOs.clear();
        nextPageAnchor = null;
        loadData();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        // The network-blocked retry uses the same first-page reload as the empty view.
        todoAfterEmpty();
    }
}
