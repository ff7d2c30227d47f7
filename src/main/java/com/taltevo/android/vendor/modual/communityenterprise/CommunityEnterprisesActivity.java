package com.taltevo.android.vendor.modual.communityenterprise;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.communityenterprise.rest.ListEnterprisesAbstractRestResponse;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.techpark.expansion.EnterpriseDetailDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * The enterprises of the park (routes park-service/enterprises, park-enterprises/index), all
 * buildings together; a tap opens the enterprise's detail.
 */
public class CommunityEnterprisesActivity extends BaseFragmentActivity implements UiProgress.Callback {

    /**
     * mEnterprises and mNames stay index-aligned, since the adapter shows mNames and a tap at row
     * n reads mEnterprises.get(n). Only show() fills them, and it always fills both together.
     */
    private final List<EnterpriseDetailDTO> mEnterprises = new ArrayList<>();
    private final List<String> mNames = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;
    private UiProgress mProgress;
    private EnterpriseHandler mHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attachment_list);
        setTitle(Utils.isNullString(mActionBarTitle) ? getString(R.string.community_enterprises_title) : mActionBarTitle);
        ListView listView = (ListView) findViewById(R.id.list_attachments);
        // The adapter wraps mNames itself, so changes to that list reach the screen only after
        // notifyDataSetChanged().
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mNames);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Long enterpriseId = mEnterprises.get(position).getEnterpriseId();
                // An enterprise without an id has no detail to open, so the tap does nothing.
                if (enterpriseId != null) {
                    EnterpriseDetailsActivity.actionActivity(CommunityEnterprisesActivity.this, enterpriseId);
                }
            }
        });
        mProgress = new UiProgress(this, this);
        mProgress.attach((FrameLayout) findViewById(R.id.layout_attachments_root), listView);
        mHandler = new EnterpriseHandler(this) {
            @Override
            public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                // Only a network failure that ends the request switches to the blocked state;
                // other failures reach onError and show the error state.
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
                // Replies of any other type are ignored, so the progress view keeps its current
                // state.
                if (response instanceof ListEnterprisesAbstractRestResponse) {
                    show(((ListEnterprisesAbstractRestResponse) response).getResponse());
                }
            }

            @Override
            public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
                mProgress.error();
                return true;
            }

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {
            }
        };
        load();
    }

    private void load() {
        mProgress.loading();
        // The arguments are the R.string.all text and 0L, which is how this screen asks for the
        // enterprises of all buildings together.
        mHandler.listEnterprisesAbstract(getString(R.string.all), 0L);
    }

    private void show(List<EnterpriseDetailDTO> enterprises) {
        // Both lists are cleared before the refill so they stay aligned. A null reply or null
        // entries leave the list empty and lead to the empty state.
        mEnterprises.clear();
        mNames.clear();
        if (enterprises != null) {
            for (EnterpriseDetailDTO dto : enterprises) {
                if (dto != null) {
                    mEnterprises.add(dto);
                    mNames.add(dto.getEnterpriseName());
                }
            }
        }
        mAdapter.notifyDataSetChanged();
        if (mEnterprises.isEmpty()) {
            mProgress.loadingSuccessButEmpty();
        } else {
            mProgress.loadingSuccess();
        }
    }

    /**
     * Every retry path reloads the full list from scratch.
     */
    @Override
    public void todoAfterError() {
        load();
    }

    @Override
    public void todoAfterEmpty() {
        load();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        load();
    }
}
