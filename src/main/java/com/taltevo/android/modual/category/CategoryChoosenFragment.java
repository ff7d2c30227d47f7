/*
 * Shows a list of categories, lets the user pick one and returns the picked id and name to the
 * calling activity as its result. Callers start it with buildIntent, which targets the generic
 * FragmentLaunch host. onViewCreated reads the extras, optionally seeds the list with a shared
 * "all" entry, and wires the adapter and loading footer. onActivityCreated then sends one of two
 * REST requests chosen by action type. Responses are appended to the categories list the adapter
 * shows, request state drives the footer, and a tap sets RESULT_OK with KEY_CATEGORY_ID and
 * KEY_CATEGORY_NAME and finishes the host.
 */
package com.taltevo.android.modual.category;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.modual.category.adapter.CategoryAdapter;
import com.taltevo.android.rest.category.ListChildrenRequest;
import com.taltevo.android.rest.category.ListInterestCategoriesRequest;
import com.taltevo.android.sdk.widget.LoadingFooter;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.category.CategoryDTO;
import com.taltevo.rest.category.ListCategoryCommand;
import com.taltevo.rest.category.ListCategoryV2Command;
import com.taltevo.rest.category.ListChildrenRestResponse;
import com.taltevo.rest.category.ListInterestCategoriesRestResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CategoryChoosenFragment extends BaseFragment implements RestCallback {

    public static final String KEY_PARENT_ID = "key_parent_id";
    public static final String KEY_CHECKED_CATEGORY_ID = "key_checked_category_id";
    public static final String KEY_ACTION_TYPE = "key_action_type";
    public static final int ACTION_TYPE_GROUPS = 1;
    public static final int ACTION_TYPE_CHILDREN = 2;
    public static final String KEY_CATEGORY_ID = "key_category_id";
    public static final String KEY_CATEGORY_NAME = "key_category_name";
    /**
     * Request ids let onRestComplete tell which of the two requests a response belongs to.
     */
    private static final int REST_ID_LIST_GROUPS = 1;
    private static final int REST_ID_LIST_CHILDREN = 2;
    public static final String KEY_SHOW_ALL_CATEGORY_OPTION = "key_show_all_category_option";
    /**
     * Sentinel id for the "all" option; the caller receives this -1 as KEY_CATEGORY_ID when that
     * row is picked.
     */
    public static Long ALL_CATEGORY_ID = -1L;
    private ListView mListView;
    private CategoryAdapter mAdapter;
    private LoadingFooter mLoadingFooter;
    private long mParentId = 0;
    private int mActionType;
    private boolean showAllOption;
    private static CategoryDTO allCategory;
    private long checkedCategoryId = ALL_CATEGORY_ID;
    /**
     * Shared with the adapter, so appending here and calling notifyDataSetChanged is how new rows
     * appear.
     */
    private ArrayList<CategoryDTO> categories = new ArrayList<>(); 
    
    static{
    	// Runs once when the class loads, so the application context must already be available;
    	// every instance adds this same object.
    	allCategory = new CategoryDTO();
    	allCategory.setId(ALL_CATEGORY_ID);
    	allCategory.setName(TaltevoApp.getContext().getString(R.string.topic_send_target_all));
    }
    
    /**
     * Everything the fragment needs travels as extras, because onViewCreated reads them from the
     * host activity's intent rather than from fragment arguments.
     */
    public static Intent buildIntent(Context context, int actionType, long parentId, Long checkedCategoryId, boolean showAllOption){
        Intent intent = new Intent(context, FragmentLaunch.class);
        intent.putExtra("fragmentName", CategoryChoosenFragment.class.getName());
        intent.putExtra(KEY_ACTION_TYPE, actionType);
        intent.putExtra(KEY_PARENT_ID, parentId);
        intent.putExtra(KEY_CHECKED_CATEGORY_ID, checkedCategoryId);
        intent.putExtra(KEY_SHOW_ALL_CATEGORY_OPTION, showAllOption);
        return intent;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {

        View contentView = inflater.inflate(R.layout.fragment_category_choosen, group, false);

        mListView = (ListView) contentView.findViewById(R.id.list_categories);
        setTitle(R.string.category_choose_group);
        return contentView;
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
    	super.onViewCreated(view, savedInstanceState);
    	 Intent intent = getActivity().getIntent();
         // Defaults are groups mode, parent 0 and no "all" option; a missing checked id becomes 0,
         // replacing the -1 field default.
         mActionType = intent.getIntExtra(KEY_ACTION_TYPE, ACTION_TYPE_GROUPS);
         mParentId = intent.getLongExtra(KEY_PARENT_ID, 0);
         showAllOption = getActivity().getIntent().getBooleanExtra(KEY_SHOW_ALL_CATEGORY_OPTION, false);
         checkedCategoryId = getActivity().getIntent().getLongExtra(KEY_CHECKED_CATEGORY_ID, 0);
         if(showAllOption){
        	 setTitle(R.string.category_filter);
        	 // The "all" entry is added before any request runs, so it stays first and responses
        	 // are appended after it.
        	 categories.add(allCategory);
         }
         
         mLoadingFooter = new LoadingFooter(getActivity());
         // The footer is added before setAdapter, as older Android versions require for footer
         // views.
         mListView.addFooterView(mLoadingFooter.getView());
         mAdapter = new CategoryAdapter(getActivity(), categories);
         mAdapter.setCheckId(checkedCategoryId);
         mListView.setAdapter(mAdapter);
         
         mListView.setOnItemClickListener(new OnMildItemClickListener() {
             @Override
             public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                 // The footer occupies the position just past the adapter's rows, so taps on it
                 // are ignored.
                 if (position >= mAdapter.getCount()) {
                     return;
                 }
                 CategoryDTO categoryDTO = mAdapter.getItem(position);
                 Intent intent = new Intent();
                 Bundle mBundle = new Bundle();
                 mBundle.putLong(KEY_CATEGORY_ID, categoryDTO.getId());
                 mBundle.putString(KEY_CATEGORY_NAME, categoryDTO.getName());
                 intent.putExtras(mBundle);

                 getActivity().setResult(Activity.RESULT_OK, intent);
                 getActivity().finish();
             }
         });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

       
        // onActivityCreated runs after onViewCreated, so mActionType is already read; any other
        // action type sends no request and leaves only the optional "all" entry.
        switch (mActionType) {
            case ACTION_TYPE_GROUPS:
                listInterestCategories();
                break;
            case ACTION_TYPE_CHILDREN:
                listChildrenCategories(mParentId);
                break;
        }
    }

    private void listInterestCategories() {
    	ListCategoryV2Command cmd = new ListCategoryV2Command();
    	cmd.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        ListInterestCategoriesRequest request = new ListInterestCategoriesRequest(getActivity(), cmd);
        request.setId(REST_ID_LIST_GROUPS);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void listChildrenCategories(long parentId) {
        ListCategoryCommand cmd = new ListCategoryCommand();
        cmd.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        cmd.setParentId(parentId);
        ListChildrenRequest request = new ListChildrenRequest(getActivity(), cmd);
        request.setId(REST_ID_LIST_CHILDREN);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Sorts in place in descending defaultOrder, with null treated as 0; orders 3, null, 5 end up
     * as 5, 3, null.
     */
    private void sortCategoriesList(List<CategoryDTO> categogries){
        Collections.sort(categogries, new Comparator<CategoryDTO>() {
            @Override
            public int compare(CategoryDTO lhs, CategoryDTO rhs) {
                int defaultOrder1 = lhs.getDefaultOrder() == null ? 0 : lhs.getDefaultOrder().intValue();
                int defaultOrder2 = rhs.getDefaultOrder() == null ? 0 : rhs.getDefaultOrder().intValue();
                return defaultOrder2 - defaultOrder1;
            }
        });
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {

            case REST_ID_LIST_GROUPS:
                // Group results are appended in server order without sorting, and only when both
                // request and response have the expected types and carry a list.
                if (request != null && request instanceof ListInterestCategoriesRequest
                        && response != null && response instanceof ListInterestCategoriesRestResponse) {
                    ListInterestCategoriesRestResponse restResponse = (ListInterestCategoriesRestResponse) response;
                    if (restResponse != null && restResponse.getResponse() != null) {
                        List<CategoryDTO> categoryDTOs = restResponse.getResponse();
                        categories.addAll(categoryDTOs);
                        mAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case REST_ID_LIST_CHILDREN:
                ListChildrenRestResponse restResponse = (ListChildrenRestResponse) response;
                List<CategoryDTO> categoryDTOs = restResponse.getResponse();
                // Only the response list is sorted before appending, so the "all" entry stays at
                // the top.
                sortCategoriesList(categoryDTOs);
                categories.addAll(categoryDTOs);
                mAdapter.notifyDataSetChanged();
                break;
        }
        // Returns true for every request id, including ones matched by neither case.
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // On error the footer shows the error state, and rows already added stay in the list.
        mLoadingFooter.setState(LoadingFooter.State.Error);
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {
        // RUNNING shows the loading footer and DONE or QUIT returns it to idle; any other state
        // leaves the footer as it is.
        switch (restState) {
            case RUNNING:
                mLoadingFooter.setState(LoadingFooter.State.Loading);
                break;
            case DONE:
            case QUIT:
                mLoadingFooter.setState(LoadingFooter.State.Idle);
                break;
        }
    }
}
