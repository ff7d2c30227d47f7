package com.taltevo.android.vendor.modual.servicealliance.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.vendor.modual.servicealliance.ServiceAllianceHandler;
import com.taltevo.android.vendor.modual.servicealliance.adapter.CategoryAdapter;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.yellowPage.ListServiceAllianceCategoriesRestResponse;
import com.taltevo.rest.yellowPage.ServiceAllianceCategoryDTO;
import com.taltevo.rest.yellowPage.ServiceAllianceCategoryDisplayMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Service alliance laid out as a list of its categories (display type "typelist"); a tap opens the
 * providers of the category.
 */
public class ServiceAllianceCategoryListFragment extends BaseFragment implements UiProgress.Callback {

    /**
     * Argument keys. Missing arguments leave type and parent id at 0.
     */
    private static final String KEY_TYPE = "key_type";
    private static final String KEY_CATEGORY_PARENT_ID = "key_category_parent_id";

    /**
     * The adapter is given this same list, so onComplete changes its contents in place rather than
     * replacing it.
     */
    private final ArrayList<ServiceAllianceCategoryDTO> mCategories = new ArrayList<>();
    private CategoryAdapter mAdapter;
    private ServiceAllianceHandler mHandler;
    private UiProgress mProgress;
    private long mType;
    private long mParentId;

    public static ServiceAllianceCategoryListFragment newInstance(long type, long parentId) {
        ServiceAllianceCategoryListFragment fragment = new ServiceAllianceCategoryListFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(KEY_TYPE, type);
        bundle.putLong(KEY_CATEGORY_PARENT_ID, parentId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_service_alliance_category_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            mType = getArguments().getLong(KEY_TYPE, 0);
            mParentId = getArguments().getLong(KEY_CATEGORY_PARENT_ID, 0);
        }
        ListView listView = (ListView) view.findViewById(R.id.list_categories);
        mAdapter = new CategoryAdapter(mCategories);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                ServiceAllianceCategoryDTO category = mAdapter.getItem(position);
                // A category without an id opens as 0. One without a display mode opens in the
                // LIST code. Type and parent id are passed through unchanged.
                ServiceAllianceCategoryFragment.actionActivity(getContext(), category.getId() == null ? 0 : category.getId(),
                        mParentId, mType, category.getName(), category.getDisplayMode() == null
                                ? ServiceAllianceCategoryDisplayMode.LIST.getCode() : category.getDisplayMode());
            }
        });
        mProgress = new UiProgress(getContext(), this);
        mProgress.attach((FrameLayout) view.findViewById(R.id.layout_categories_root), listView);
        // The handler and the progress view must both exist before loadData, which uses both.
        initHandler();
        loadData();
    }

    private void initHandler() {
        mHandler = new ServiceAllianceHandler(getActivity()) {
            @Override
            public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                // Only a network failure shows the blocked view. Other failures reach onError.
                if (state == RestRequestBase.RestState.QUIT && request.getErrCode() == RestRequestBase.ERROR_CODE_NETWORK) {
                    mProgress.networkblocked();
                }
            }

            @Override
            public void call(Request request) {
                executeRequest(request);
            }

            @Override
            public void cancel(Request request) {
                executeCancel(request);
            }

            @Override
            public void progressShow() {
            }

            @Override
            public void progressHide() {
            }

            @Override
            public void onComplete(RestRequestBase request, RestResponseBase response) {
                // A null body is treated as no categories and shows the empty view.
                List<ServiceAllianceCategoryDTO> list = ((ListServiceAllianceCategoriesRestResponse) response).getResponse();
                mCategories.clear();
                if (list != null) {
                    mCategories.addAll(list);
                }
                mAdapter.notifyDataSetChanged();
                if (mCategories.isEmpty()) {
                    mProgress.loadingSuccessButEmpty();
                } else {
                    mProgress.loadingSuccess();
                }
            }

            @Override
            public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
                // Every error shows the error view, even over rows already listed, and true is
                // returned each time.
                mProgress.error();
                return true;
            }

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {
            }
        };
    }

    /**
     * Each load asks for every child category of mParentId again and replaces the whole list.
     */
    private void loadData() {
        mProgress.loading();
        mHandler.listCategories(mParentId);
    }

    /**
     * Error, empty and blocked views all retry with a full reload.
     */
    @Override
    public void todoAfterError() {
        loadData();
    }

    @Override
    public void todoAfterEmpty() {
        loadData();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        loadData();
    }
}
