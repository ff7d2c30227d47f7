package com.taltevo.android.oa.filemanager.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.oa.filemanager.adapter.FileManagerListAdapter;
import com.taltevo.android.oa.filemanager.rest.SearchFilesRequest;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.filemanagement.FileCatalogDTO;
import com.taltevo.rest.filemanagement.ListFileCatalogsResponse;
import com.taltevo.rest.filemanagement.SearchFilesCommand;
import com.taltevo.rest.filemanagement.SearchFilesResponse;
import com.taltevo.rest.filemanagement.SearchFilesRestResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches the file library by keyword (parameters "keyword" and "list_file_catalog_response",
 * the catalogs to search in): matching catalogs first, then folders and files.
 */
public class FileManagerIndexSearchFragment extends BaseFragment implements IFileManagerListFragment<Object>, RestCallback {
    private final List<OnItemClickListener<Object>> mOnItemClickListeners = new ArrayList<>();
    private final List<OnRequestCompeleteListener> mOnRequestCompeleteListeners = new ArrayList<>();
    private final FileManagerListAdapter mAdapter = new FileManagerListAdapter();
    private String mKeyword;
    /**
     * Null when no catalog list was passed; it is sent as it is.
     */
    private List<Long> mCatalogIds;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_filemanager_list, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.rv_filemanager_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(item -> {
            for (OnItemClickListener<Object> listener : mOnItemClickListeners) {
                listener.onItemClick(item);
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        RestRequestManager.cancelAll(toString());
        super.onDestroyView();
    }

    public void setParameters(Bundle extras) {
        mKeyword = extras == null ? null : extras.getString("keyword");
        // Reset first, so a bundle without catalogs does not keep the ones from the last call.
        mCatalogIds = null;
        String json = extras == null ? null : extras.getString("list_file_catalog_response");
        // A missing or empty string skips parsing; catalogs with a null id are left out.
        ListFileCatalogsResponse catalogs = Utils.isNullString(json) ? null : GsonHelper.fromJson(json, ListFileCatalogsResponse.class);
        if (catalogs != null && catalogs.getCatalogs() != null) {
            mCatalogIds = new ArrayList<>();
            for (FileCatalogDTO catalog : catalogs.getCatalogs()) {
                if (catalog != null && catalog.getId() != null) {
                    mCatalogIds.add(catalog.getId());
                }
            }
        }
    }

    @Override
    public void addOnItemClickListener(OnItemClickListener<Object> listener) {
        mOnItemClickListeners.add(listener);
    }

    @Override
    public void addOnRequestCompeleteListener(OnRequestCompeleteListener listener) {
        mOnRequestCompeleteListeners.add(listener);
    }

    @Override
    public void load() {
        // With no keyword nothing is sent and listeners are not told, so reload() after clear()
        // does nothing.
        if (Utils.isNullString(mKeyword)) {
            return;
        }
        // May run before the fragment is attached; the workbench organization is used then.
        long organizationId = getActivity() == null ? 0 : getActivity().getIntent().getLongExtra("organizationId", 0);
        SearchFilesCommand command = new SearchFilesCommand();
        command.setOrganizationId(organizationId > 0 ? organizationId : WorkbenchHelper.getOrgId());
        command.setKeyword(mKeyword);
        command.setCatalogIds(mCatalogIds);
        SearchFilesRequest request = new SearchFilesRequest(TaltevoApp.getContext(), command);
        request.setRestCallback(this);
        RestRequestManager.addRequest(request.call(), toString());
    }

    /**
     * Runs the last search again, if there was one.
     */
    @Override
    public void reload() {
        load();
    }

    /**
     * Drops the results and the keyword.
     */
    public void clear() {
        mKeyword = null;
        mAdapter.setData(null);
    }

    private void notifyStatus(int status) {
        for (OnRequestCompeleteListener listener : mOnRequestCompeleteListeners) {
            listener.onRequestCompelete(status);
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        SearchFilesResponse searchResponse = ((SearchFilesRestResponse) response).getResponse();
        // Catalogs come first, then folders and files, in one list; the adapter draws both types.
        List<Object> items = new ArrayList<>();
        if (searchResponse != null) {
            if (searchResponse.getCatalogs() != null) {
                items.addAll(searchResponse.getCatalogs());
            }
            if (searchResponse.getContents() != null) {
                items.addAll(searchResponse.getContents());
            }
        }
        mAdapter.setData(items);
        // Same status codes as the index list: 1 has rows, 2 empty, 0 error, -1 network quit.
        notifyStatus(items.isEmpty() ? 2 : 1);
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errCode, String errDesc) {
        notifyStatus(0);
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        if (state == RestRequestBase.RestState.QUIT) {
            notifyStatus(-1);
        }
    }
}
