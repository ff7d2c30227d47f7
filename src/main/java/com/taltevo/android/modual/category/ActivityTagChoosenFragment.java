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
import com.taltevo.android.rest.activity.ListActivityCategoryRequest;
import com.taltevo.android.sdk.widget.LoadingFooter;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.activity.ActivityCategoryDTO;
import com.taltevo.rest.activity.ListActivityCategoryRestResponse;
import com.taltevo.rest.category.CategoryDTO;
import com.taltevo.rest.ui.activity.ListActivityCategoryCommand;
import com.taltevo.rest.ui.activity.ListActivityCategoryReponse;

import java.util.ArrayList;

/**
 * Picks an activity category (tag) to filter activities by: "all" first, then the namespace's
 * activity categories, the checked one marked. The pick goes back to the caller as the result
 * extras key_activity_category_id and key_activity_category_name.
 */
public class ActivityTagChoosenFragment extends BaseFragment implements RestCallback {
    /**
     * This id marks the "all" row. It is the default check when the caller passes none, and it is
     * the id returned when "all" is picked.
     */
    public static final long ALL_CATEGORY_ID = -1L;
    public static final String KEY_CHECKED_CATEGORY_ID = "key_checked_activity_category_id";
    /**
     * An empty or missing title falls back to R.string.category_filter.
     */
    public static final String KEY_TITLE = "displayName";
    public static final String KEY_REQUEST_CODE = "key_request_code";
    public static final String KEY_ACTIVITY_CATEGORY_ID = "key_activity_category_id";
    public static final String KEY_ACTIVITY_CATEGORY_NAME = "key_activity_category_name";

    private ListView mListView;
    private CategoryAdapter mAdapter;
    private LoadingFooter mLoadingFooter;
    /**
     * The list holds "all" at position 0, followed by the server's categories in the order they
     * were received. The adapter shares this list, so changes show after notifyDataSetChanged.
     */
    private final ArrayList<CategoryDTO> mCategories = new ArrayList<>();
    private long mCheckedCategoryId = ALL_CATEGORY_ID;

    /**
     * The intent opens this fragment inside FragmentLaunch. The caller starts it for a result with
     * the same requestCode it passes here.
     */
    public static Intent buildIntent(Context context, long checkedCategoryId, int requestCode, String title) {
        Intent intent = new Intent(context, FragmentLaunch.class);
        intent.putExtra(FragmentLaunch.KEY_FRAGMENT_NAME, ActivityTagChoosenFragment.class.getName());
        intent.putExtra(KEY_CHECKED_CATEGORY_ID, checkedCategoryId);
        intent.putExtra(KEY_REQUEST_CODE, requestCode);
        intent.putExtra(KEY_TITLE, title);
        return intent;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_category_choosen, group, false);
        mListView = (ListView) contentView.findViewById(R.id.list_categories);
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Intent intent = getActivity().getIntent();
        mCheckedCategoryId = intent.getLongExtra(KEY_CHECKED_CATEGORY_ID, ALL_CATEGORY_ID);
        String title = intent.getStringExtra(KEY_TITLE);
        if (Utils.isNullString(title)) {
            setTitle(R.string.category_filter);
        } else {
            setTitle(title);
        }

        // The "all" row is added before any request, so it shows even when loading fails.
        CategoryDTO all = new CategoryDTO();
        all.setId(ALL_CATEGORY_ID);
        all.setName(getString(R.string.topic_send_target_all));
        mCategories.add(all);

        mLoadingFooter = new LoadingFooter(getActivity());
        // The footer is added before setAdapter. Older ListView versions reject a footer added
        // after an adapter has been set.
        mListView.addFooterView(mLoadingFooter.getView());
        mAdapter = new CategoryAdapter(getActivity(), mCategories);
        // The checked id is matched against the category ids. An id missing from the list leaves
        // no row marked.
        mAdapter.setCheckId(mCheckedCategoryId);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The footer row sits at position getCount(), so tapping the loading footer is
                // ignored.
                if (position < 0 || position >= mAdapter.getCount()) {
                    return;
                }
                CategoryDTO category = mAdapter.getItem(position);
                Intent data = new Intent();
                // A null id is returned as 0, which is distinct from -1 for "all". For example,
                // picking "all" gives -1 together with the "all" label.
                data.putExtra(KEY_ACTIVITY_CATEGORY_ID, category.getId() == null ? 0L : category.getId().longValue());
                data.putExtra(KEY_ACTIVITY_CATEGORY_NAME, category.getName());
                getActivity().setResult(Activity.RESULT_OK, data);
                getActivity().finish();
            }
        });
        // This is called once per view creation. Calling it again would append the categories a
        // second time after the existing rows.
        listCategories();
    }

    private void listCategories() {
        ListActivityCategoryCommand cmd = new ListActivityCategoryCommand();
        cmd.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        ListActivityCategoryRequest request = new ListActivityCategoryRequest(getActivity(), cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Any other response type is ignored, and the list keeps only "all".
        if (response instanceof ListActivityCategoryRestResponse) {
            ListActivityCategoryReponse result = ((ListActivityCategoryRestResponse) response).getResponse();
            if (result != null && result.getActivityCategoryList() != null) {
                for (ActivityCategoryDTO dto : result.getActivityCategoryList()) {
                    // Null entries are skipped. The remaining entries keep their server order
                    // after "all".
                    if (dto == null) {
                        continue;
                    }
                    CategoryDTO category = new CategoryDTO();
                    category.setId(dto.getId());
                    category.setName(dto.getName());
                    mCategories.add(category);
                }
                mAdapter.notifyDataSetChanged();
            }
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // On an error the footer shows the error state, and the "all" row stays pickable.
        mLoadingFooter.setState(LoadingFooter.State.Error);
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case RUNNING:
                mLoadingFooter.setState(LoadingFooter.State.Loading);
                break;
            case DONE:
            // Both DONE and QUIT reset the footer, so a cancelled load does not leave it spinning.
            case QUIT:
                mLoadingFooter.setState(LoadingFooter.State.Idle);
                break;
            default:
                break;
        }
    }
}
