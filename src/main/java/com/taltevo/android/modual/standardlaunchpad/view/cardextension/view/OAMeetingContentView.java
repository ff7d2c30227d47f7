package com.taltevo.android.modual.standardlaunchpad.view.cardextension.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.modual.standardlaunchpad.view.cardextension.adapter.OAMeetingContentAdapter;
import com.taltevo.android.modual.standardlaunchpad.view.cardextension.adapter.holder.OAMeetingContentHolder;
import com.taltevo.android.modual.standardlaunchpad.view.cardextension.rest.ListMyUnfinishedMeetingsRequest;
import com.taltevo.android.router.Route;
import com.taltevo.android.router.Router;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.meeting.ListMyUnfinishedMeetingsRestResponse;
import com.taltevo.rest.meeting.MeetingDashboardDTO;
import com.taltevo.rest.meeting.reservation.ListMyUnfinishedMeetingCommand;
import com.taltevo.rest.meeting.reservation.ListMyUnfinishedMeetingResponse;

import java.util.List;

/**
 * Workbench card of the meeting reservations (route meeting-reservation/index): the user's
 * meetings that have not ended yet in the organization of the card; a tap opens the meeting. The
 * card hides itself when there are none.
 */
public class OAMeetingContentView extends BaseContentView implements RestCallback, OAMeetingContentHolder.OnItemClickListener {
    public static final String KEY_ORGANIZATION_ID = "organizationId";

    private View mView;
    private RecyclerView mRecyclerView;
    private OAMeetingContentAdapter mAdapter;
    private Long mOrganizationId;

    public OAMeetingContentView(Context context, Bundle extras, LayoutInflater inflater) {
        super(context, extras, inflater);
        // Bundle.getLong gives 0 for a missing key; checking first leaves the id null, so the
        // command carries no organization.
        if (extras != null && extras.containsKey(KEY_ORGANIZATION_ID)) {
            mOrganizationId = extras.getLong(KEY_ORGANIZATION_ID);
        }
    }

    @Override
    public View getView() {
        // Inflated without a parent, so the layout_* attributes of the layout's root are not
        // applied.
        mView = mInflater.inflate(R.layout.launchpad_cardextension_list, null);
        mRecyclerView = (RecyclerView) mView.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The outer launchpad scrolls, and this list lays out all its rows instead of scrolling by
        // itself.
        mRecyclerView.setNestedScrollingEnabled(false);
        mAdapter = new OAMeetingContentAdapter(mInflater);
        mAdapter.setOnItemClickLisenter(this);
        mRecyclerView.setAdapter(mAdapter);
        loadMeetings();
        return mView;
    }

    private void loadMeetings() {
        ListMyUnfinishedMeetingCommand command = new ListMyUnfinishedMeetingCommand();
        command.setOrganizationId(mOrganizationId);
        ListMyUnfinishedMeetingsRequest request = new ListMyUnfinishedMeetingsRequest(mContext, command);
        request.setRestCallback(this);
        // Tagged with this card, so cancelAll(this) in destroy() drops this request.
        RestRequestManager.addRequest(request.call(), this);
    }

    @Override
    public void refresh() {
        // A refresh before getView() still sends the request, but its reply is dropped while mView
        // is null.
        loadMeetings();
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
        // Replies of any other type, and replies after destroy(), change nothing and do not touch
        // visibility.
        if (!(response instanceof ListMyUnfinishedMeetingsRestResponse) || mView == null) {
            return true;
        }
        ListMyUnfinishedMeetingResponse result = ((ListMyUnfinishedMeetingsRestResponse) response).getResponse();
        List<MeetingDashboardDTO> meetings = result == null ? null : result.getDtos();
        // The list is handed over as is and may be null.
        mAdapter.setData(meetings);
        if (mOnContentViewListener != null) {
            // A missing response, a null list or an empty list hides the card.
            if (meetings == null || meetings.isEmpty()) {
                mOnContentViewListener.onViewHided();
            } else {
                mOnContentViewListener.onViewShowed();
            }
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // the meetings already shown stay
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }

    @Override
    public void onItemClick(MeetingDashboardDTO meeting) {
        // A meeting without a reservation id opens nothing.
        if (meeting == null || meeting.getMeetingReservationId() == null) {
            return;
        }
        Router.open(new Route.Builder(mContext)
                .path("zl://meeting-reservation/meeting-detail")
                .withParam(KEY_ORGANIZATION_ID, mOrganizationId)
                .withParam("meetingReservationId", meeting.getMeetingReservationId())
                .build());
    }
}
