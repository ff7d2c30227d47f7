package com.taltevo.android.modual.standardlaunchpad.view.cardextension.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.oa.enterprisenotice.rest.ListEnterpriseNoticeByUserIdRequest;
import com.taltevo.android.router.Route;
import com.taltevo.android.router.Router;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.notice.ListEnterpriseNoticeByUserIdRestResponse;
import com.taltevo.rest.notice.ListEnterpriseNoticeCommand;
import com.taltevo.rest.notice.ListEnterpriseNoticeResponse;
import com.taltevo.rest.notice.MyEnterpriseNoticeDTO;

import java.util.List;

/**
 * Workbench card of the enterprise bulletins (route enterprise-bulletin/index): the titles of the
 * latest bulletins of the card's organization; a tap opens that bulletin. The card hides itself
 * when there are none.
 */
public class OAEnterpriseNoticeContentView extends BaseContentView implements RestCallback {
    public static final String KEY_ORGANIZATION_ID = "organizationId";
    /**
     * Used both as the page size asked of the server and as the cap in bindNotices, so a longer
     * reply still shows at most 3.
     */
    private static final int SHOW_NUM = 3;

    private LinearLayout mView;
    private Long mOrganizationId;

    public OAEnterpriseNoticeContentView(Context context, Bundle extras, LayoutInflater inflater) {
        super(context, extras, inflater);
        // Bundle.getLong gives 0 for a missing key; checking first leaves the id null, so the
        // command carries no organization.
        if (extras != null && extras.containsKey(KEY_ORGANIZATION_ID)) {
            mOrganizationId = extras.getLong(KEY_ORGANIZATION_ID);
        }
    }

    @Override
    public View getView() {
        // Each call builds a new layout and starts a load, and earlier layouts are no longer
        // filled.
        mView = new LinearLayout(mContext);
        mView.setOrientation(LinearLayout.VERTICAL);
        loadNotices();
        return mView;
    }

    private void loadNotices() {
        ListEnterpriseNoticeCommand command = new ListEnterpriseNoticeCommand();
        command.setOrganizationId(mOrganizationId);
        command.setPageSize(SHOW_NUM);
        ListEnterpriseNoticeByUserIdRequest request = new ListEnterpriseNoticeByUserIdRequest(mContext, command);
        request.setRestCallback(this);
        // Tagged with this card, so cancelAll(this) in destroy() drops this request.
        RestRequestManager.addRequest(request.call(), this);
    }

    private void bindNotices(List<MyEnterpriseNoticeDTO> notices) {
        // A reply that arrives after destroy() has no layout to fill.
        if (mView == null) {
            return;
        }
        // Cleared first so that a refresh replaces the titles instead of adding to them.
        mView.removeAllViews();
        if (notices == null) {
            return;
        }
        for (int i = 0; i < notices.size() && i < SHOW_NUM; i++) {
            final MyEnterpriseNoticeDTO notice = notices.get(i);
            // A null entry still uses up one of the SHOW_NUM slots, so fewer than 3 titles can
            // show.
            if (notice == null) {
                continue;
            }
            View item = mInflater.inflate(R.layout.item_launchpad_cardextension_text, mView, false);
            ((TextView) item.findViewById(R.id.tv_title)).setText(notice.getTitle());
            item.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    Router.open(new Route.Builder(mContext)
                            .path("zl://enterprise-bulletin/detail")
                            .withParam("bulletinId", notice.getId())
                            .withParam(KEY_ORGANIZATION_ID, mOrganizationId)
                            .build());
                }
            });
            mView.addView(item);
        }
    }

    @Override
    public void refresh() {
        // Starts a new request without clearing the titles, which stay until the reply arrives.
        loadNotices();
    }

    @Override
    public void destroy() {
        RestRequestManager.cancelAll(this);
        mView = null;
    }

    @Override
    public void updateAppearanceStyle(int appearanceStyle) {
        mAppearanceStyle = appearanceStyle;
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Replies of any other type are ignored.
        if (!(response instanceof ListEnterpriseNoticeByUserIdRestResponse)) {
            return true;
        }
        ListEnterpriseNoticeResponse result = ((ListEnterpriseNoticeByUserIdRestResponse) response).getResponse();
        List<MyEnterpriseNoticeDTO> notices = result == null ? null : result.getDtos();
        bindNotices(notices);
        if (mOnContentViewListener != null) {
            // A missing response, a null list or an empty list hides the card.
            if (notices == null || notices.isEmpty()) {
                mOnContentViewListener.onViewHided();
            } else {
                mOnContentViewListener.onViewShowed();
            }
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // On error the titles already shown stay and visibility is not changed.
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }
}
