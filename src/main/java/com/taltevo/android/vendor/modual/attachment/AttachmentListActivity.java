package com.taltevo.android.vendor.modual.attachment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.utils.FileUtils;
import com.taltevo.android.vendor.modual.attachment.rest.ListAttachmentsCommand;
import com.taltevo.android.vendor.modual.attachment.rest.ListAttachmentsRestResponse;
import com.taltevo.android.vendor.modual.resourcereservation.adapter.FileListAdapter;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.yellowPage.AttachmentDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * The attachments of one record (route attachment/detail with "ownerId" and "businessType");
 * a tap opens the attachment.
 */
public class AttachmentListActivity extends BaseFragmentActivity implements RestCallback, UiProgress.Callback {

    /**
     * Extra keys read from the route's bundle. A missing extra reads as 0 and is still sent to the
     * server.
     */
    private static final String KEY_OWNER_ID = "ownerId";
    private static final String KEY_BUSINESS_TYPE = "businessType";

    /**
     * The adapter is built on this same list, so a reload must refill it in place and then notify
     * the adapter, not replace it.
     */
    private final List<AttachmentDTO> mFiles = new ArrayList<>();
    private FileListAdapter mAdapter;
    private UiProgress mProgress;
    private long mOwnerId;
    private long mBusinessType;

    public static void actionActivity(Context context, Bundle params) {
        Intent intent = new Intent(context, AttachmentListActivity.class);
        if (params != null) {
            intent.putExtras(params);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attachment_list);
        setTitle(R.string.attachment_list_title);
        mOwnerId = getIntent().getLongExtra(KEY_OWNER_ID, 0L);
        mBusinessType = getIntent().getLongExtra(KEY_BUSINESS_TYPE, 0L);
        ListView listView = (ListView) findViewById(R.id.list_attachments);
        mAdapter = new FileListAdapter(this, mFiles, false);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cast relies on the adapter's items being AttachmentDTOs taken from mFiles.
                AttachmentDTO dto = (AttachmentDTO) parent.getItemAtPosition(position);
                // A null name is passed as "", so the icon lookup never gets null.
                AttachmentInfoActivity.actionActivity(AttachmentListActivity.this, dto,
                        FileUtils.getFileImageResourceId(dto.getName() == null ? "" : dto.getName()));
            }
        });
        mProgress = new UiProgress(this, this);
        // UiProgress switches the root between its loading, empty, error and blocked views and the
        // list.
        mProgress.attach((FrameLayout) findViewById(R.id.layout_attachments_root), listView);
        loadData();
    }

    private void loadData() {
        mProgress.loading();
        ListAttachmentsCommand cmd = new ListAttachmentsCommand();
        cmd.setOwnerId(mOwnerId);
        cmd.setBusinessType(mBusinessType);
        RestRequestBase request = new RestRequestBase(this, cmd);
        request.setApi("/attachment/listAttachments");
        request.setResponseClazz(ListAttachmentsRestResponse.class);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // A null list is treated as empty: the old rows are cleared and the empty state is shown.
        List<AttachmentDTO> files = ((ListAttachmentsRestResponse) response).getResponse();
        mFiles.clear();
        if (files != null) {
            mFiles.addAll(files);
        }
        mAdapter.notifyDataSetChanged();
        if (mFiles.isEmpty()) {
            mProgress.loadingSuccessButEmpty();
        } else {
            mProgress.loadingSuccess();
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        mProgress.error();
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Only a request that quits with a network error code shows the blocked state.
        if (state == RestRequestBase.RestState.QUIT && request.getErrCode() == RestRequestBase.ERROR_CODE_NETWORK) {
            mProgress.networkblocked();
        }
    }

    /**
     * Every retry reloads with the same owner id and business type.
     */
    @Override
    public void todoAfterEmpty() {
        loadData();
    }

    @Override
    public void todoAfterError() {
        loadData();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        loadData();
    }
}
