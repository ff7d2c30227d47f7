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
import com.taltevo.android.oa.filemanager.rest.ListFileCatalogsRequest;
import com.taltevo.android.oa.filemanager.utils.FileManagerUtil;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.filemanagement.FileCatalogDTO;
import com.taltevo.rest.filemanagement.ListFileCatalogsCommand;
import com.taltevo.rest.filemanagement.ListFileCatalogsResponse;
import com.taltevo.rest.filemanagement.ListFileCatalogsRestResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The catalogs of the file library the user has joined. The last list is kept in preferences,
 * where the search and the download permission check read it.
 */
public class FileManagerIndexFragment extends BaseFragment implements IFileManagerListFragment<FileCatalogDTO>, RestCallback {
    private final List<OnItemClickListener<FileCatalogDTO>> mOnItemClickListeners = new ArrayList<>();
    private final List<OnRequestCompeleteListener> mOnRequestCompeleteListeners = new ArrayList<>();
    private final FileManagerListAdapter mAdapter = new FileManagerListAdapter();
    /**
     * Set when load() is called before the activity exists; onActivityCreated then runs the load.
     */
    private boolean mLoadPending;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_filemanager_list, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.rv_filemanager_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(item -> {
            for (OnItemClickListener<FileCatalogDTO> listener : mOnItemClickListeners) {
                // This adapter is only given catalogs, so the cast holds.
                listener.onItemClick((FileCatalogDTO) item);
            }
        });
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (mLoadPending) {
            mLoadPending = false;
            load();
        }
    }

    @Override
    public void onDestroyView() {
        // Requests are tagged with toString(), so only this fragment's requests are cancelled.
        RestRequestManager.cancelAll(toString());
        super.onDestroyView();
    }

    @Override
    public void addOnItemClickListener(OnItemClickListener<FileCatalogDTO> listener) {
        mOnItemClickListeners.add(listener);
    }

    @Override
    public void addOnRequestCompeleteListener(OnRequestCompeleteListener listener) {
        mOnRequestCompeleteListeners.add(listener);
    }

    /**
     * Loads the catalogs; called before the fragment is attached, the load waits for it.
     */
    @Override
    public void load() {
        if (getActivity() == null) {
            mLoadPending = true;
            return;
        }
        // A missing or 0 organizationId in the intent falls back to the workbench organization.
        long organizationId = getActivity().getIntent().getLongExtra("organizationId", 0);
        ListFileCatalogsCommand command = new ListFileCatalogsCommand();
        command.setOrganizationId(organizationId > 0 ? organizationId : WorkbenchHelper.getOrgId());
        ListFileCatalogsRequest request = new ListFileCatalogsRequest(TaltevoApp.getContext(), command);
        request.setRestCallback(this);
        RestRequestManager.addRequest(request.call(), toString());
    }

    @Override
    public void reload() {
        load();
    }

    private void notifyStatus(int status) {
        for (OnRequestCompeleteListener listener : mOnRequestCompeleteListeners) {
            listener.onRequestCompelete(status);
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        ListFileCatalogsResponse listResponse = ((ListFileCatalogsRestResponse) response).getResponse();
        // Saved on every reply, even empty, so the search and permission checks read the latest
        // catalogs; a null response saves an empty string.
        LocalPreferences.saveString(TaltevoApp.getContext(), FileManagerUtil.KEY_LIST_FILE_CATALOG_RESPONSE,
                listResponse == null ? "" : GsonHelper.toJson(listResponse));
        List<FileCatalogDTO> catalogs = listResponse == null ? null : listResponse.getCatalogs();
        mAdapter.setData(catalogs);
        // Status codes for the listeners: 1 has rows, 2 empty, 0 error, -1 network quit.
        notifyStatus(catalogs == null || catalogs.isEmpty() ? 2 : 1);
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
