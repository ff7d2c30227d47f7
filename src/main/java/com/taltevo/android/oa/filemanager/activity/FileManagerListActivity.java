package com.taltevo.android.oa.filemanager.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.oa.filemanager.adapter.FileManagerListAdapter;
import com.taltevo.android.oa.filemanager.fragment.FileManagerViewerFragment;
import com.taltevo.android.oa.filemanager.rest.ListFileContentsRequest;
import com.taltevo.android.oa.filemanager.utils.FileManagerUtil;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.filemanagement.FileContentDTO;
import com.taltevo.rest.filemanagement.FileContentType;
import com.taltevo.rest.filemanagement.ListFileContentsCommand;
import com.taltevo.rest.filemanagement.ListFileContentsResponse;
import com.taltevo.rest.filemanagement.ListFileContentsRestResponse;

import java.util.List;

/**
 * The folders and files of a catalog (extra catalog_id) or of a folder in it (folder_id); the
 * title is file_name. A folder opens another such list, a file its preview.
 */
public class FileManagerListActivity extends BaseFragmentActivity implements RestCallback, UiProgress.Callback {
    private long mCatalogId;
    private long mFolderId;
    private UiProgress mProgress;
    private FileManagerListAdapter mAdapter;

    public static void actionActivity(Context context, Bundle args) {
        Intent intent = new Intent(context, FileManagerListActivity.class);
        intent.putExtras(args);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filemanager_list);
        // Without extras, catalog and folder are both 0.
        Bundle bundle = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        mCatalogId = bundle.getLong("catalog_id", 0);
        mFolderId = bundle.getLong("folder_id", 0);
        setTitle(bundle.getString("file_name"));

        FrameLayout container = findViewById(R.id.fl_filemanager_list_container);
        RecyclerView recyclerView = findViewById(R.id.rv_filemanager_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new FileManagerListAdapter();
        // This list is only filled with FileContentDTO rows, so the cast holds.
        mAdapter.setOnItemClickListener(item -> open((FileContentDTO) item));
        recyclerView.setAdapter(mAdapter);
        mProgress = new UiProgress(this, this);
        mProgress.attach(container, recyclerView);
        load();
    }

    private void open(FileContentDTO content) {
        if (FileContentType.fromCode(content.getContentType()) == FileContentType.FOLDER) {
            Bundle bundle = new Bundle();
            // A folder without its own catalog id stays in the current catalog.
            bundle.putLong("catalog_id", content.getCatalogId() == null ? mCatalogId : content.getCatalogId());
            // A null id gives folder 0, which lists the catalog with no folder sent.
            bundle.putLong("folder_id", content.getId() == null ? 0 : content.getId());
            bundle.putString("file_name", content.getName());
            actionActivity(this, bundle);
        } else {
            Bundle file = FileManagerUtil.getFileBundle(content);
            // Download permission is checked per catalog, falling back to the catalog of this
            // list.
            file.putBoolean("download_permision", FileManagerUtil.havePermission(this,
                    content.getCatalogId() == null ? mCatalogId : content.getCatalogId()));
            FragmentLaunch.launch(this, FileManagerViewerFragment.class.getName(), file);
        }
    }

    private void load() {
        mProgress.loading();
        ListFileContentsCommand command = new ListFileContentsCommand();
        command.setCatalogId(mCatalogId);
        // A folder id of 0 or less is sent as null, so the request names only the catalog.
        command.setFolderId(mFolderId > 0 ? mFolderId : null);
        ListFileContentsRequest request = new ListFileContentsRequest(TaltevoApp.getContext(), command);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        ListFileContentsResponse listResponse = ((ListFileContentsRestResponse) response).getResponse();
        List<FileContentDTO> contents = listResponse == null ? null : listResponse.getContents();
        mAdapter.setData(contents);
        if (contents == null || contents.isEmpty()) {
            mProgress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_empty_icon, "此目录下暂无文件", null);
        } else {
            mProgress.loadingSuccess();
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errCode, String errDesc) {
        mProgress.error(R.drawable.uikit_blankpage_no_wifi_icon, "网络连接异常", "重试");
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // QUIT is the only state handled; it shows the blocked-network page with a retry.
        if (state == RestRequestBase.RestState.QUIT) {
            mProgress.networkblocked(R.drawable.uikit_blankpage_no_wifi_icon, "网络连接异常", "重试");
        }
    }

    /**
     * All three retry buttons run the same load again.
     */
    @Override
    public void todoAfterEmpty() {
        load();
    }

    @Override
    public void todoAfterError() {
        load();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        load();
    }
}
