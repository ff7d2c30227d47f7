/*
 * Shows the chat records of one past hotline conversation. actionActivity puts a display name and
 * a numeric id into an intent for FragmentLaunch. onViewCreated reads them back, sets the title,
 * binds a RecyclerView to an adapter that shares mChatRecordList, and sends one list request.
 * onRestComplete appends to that shared list in order: opening marker entries built from the
 * conversation's start time, the records in reversed server order, then closing marker entries. It
 * then hands the list to the adapter. Pull-to-refresh is off, so the progress view's
 * network-blocked retry is the only path that requests again.
 */
package com.taltevo.android.modual.hotlines.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.modual.hotlines.adapter.HistoryConversationsAdapter;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.rest.hotline.ListConversationRecordsRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.servicehotline.ChatRecordDTO;
import com.taltevo.rest.servicehotline.ConversationsDTO;
import com.taltevo.rest.servicehotline.ListConversationRecordsCommand;
import com.taltevo.rest.servicehotline.ListConversationRecordsRestResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class HistoryConversationsFragment extends BaseFragment implements UiProgress.Callback, RestCallback {

    /**
     * A page size of 999 with mPageNo at 1 asks for the whole conversation as one page; nothing in
     * this class advances mPageNo.
     */
    private static final int PAGE_SIZE = 999;

    /**
     * Tag set on the request; onRestComplete switches on it before casting the response.
     */
    private static final int REST_ID_LIST_CONVERSATION_RECORD = 4;

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;

    private UiProgress mProgress;
    private RelativeLayout mLayoutRoot;
    private LinearLayout mLayoutContent;

    private HistoryConversationsAdapter mAdapter;
    /**
     * The same list instance is given to the adapter at construction and again after each
     * response; entries are only ever appended to it.
     */
    private List<ChatRecordDTO> mChatRecordList = new ArrayList<>();

    /**
     * Falls back to 0 when the "id" argument is absent.
     */
    private Long mId;

    private Integer mPageNo = 1;

    /**
     * The "displayName" and "id" keys must match the ones onViewCreated reads from getArguments().
     */
    public static void actionActivity(Context context, String displayName, long id) {
        Intent intent = new Intent(context, FragmentLaunch.class);
        intent.putExtra("fragmentName", HistoryConversationsFragment.class.getName());
        intent.putExtra("displayName", displayName);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_history_conversations, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mId = getArguments().getLong("id", 0);
        mActionBarTitle = getArguments().getString("displayName");
        setTitle(mActionBarTitle);

        mLayoutRoot = (RelativeLayout) view.findViewById(R.id.layout_root);
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        // The swipe gesture is turned off; this class registers no refresh listener.
        mSwipeRefreshLayout.setEnabled(false);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.rv_list_conversations);
        mLayoutContent = (LinearLayout) view.findViewById(R.id.layout_content);

        mAdapter = new HistoryConversationsAdapter(getActivity(), mChatRecordList);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);

        mProgress = new UiProgress(getContext(), this);
        mProgress.attach(mLayoutRoot, mLayoutContent, View.GONE);
        // Shows the content right away instead of a loading state while the request is still
        // running.
        mProgress.loadingSuccess();

        listConversationRecords(mId);
    }

    /**
     * Builds the command from the id, PAGE_SIZE and the current mPageNo, tags the request and
     * sends it. The result comes back to onRestComplete, since this fragment is the RestCallback.
     */
    private void listConversationRecords(Long id) {
        ListConversationRecordsCommand cmd = new ListConversationRecordsCommand();
        cmd.setId(id);
        cmd.setPageSize(PAGE_SIZE);
        cmd.setPageNo(mPageNo);
        ListConversationRecordsRequest request = new ListConversationRecordsRequest(getContext(), cmd);
        request.setRestCallback(this);
        request.setId(REST_ID_LIST_CONVERSATION_RECORD);
        executeRequest(request.call());
    }

    @Override
    public void todoAfterError() {
    }

    @Override
    public void todoAfterNetworkBlocked() {
        // Puts the page back to 1 before requesting again after the network-blocked retry.
        mPageNo = 1;
        listConversationRecords(mId);

    }

    @Override
    public void todoAfterEmpty() {

    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // A null response returns true without touching the list or the progress view.
        if (response == null)
            return true;
        switch (request.getId()) {
            case REST_ID_LIST_CONVERSATION_RECORD:
                ListConversationRecordsRestResponse restResponse = (ListConversationRecordsRestResponse) response;
                if(restResponse.getResponse() != null) {
                    ConversationsDTO conversationsDTO = restResponse.getResponse().getDto();
                    if(conversationsDTO != null) {
                        // Marker entries with message type 4 go around the records: a time entry,
                        // then a text entry. With a conversation DTO and 3 records the list grows
                        // by 7 entries: time, start text, the 3 records, time, end text.
                        ChatRecordDTO startChatRecordDTO = new ChatRecordDTO();
                        startChatRecordDTO.setSendTime(conversationsDTO.getStartTime());
                        startChatRecordDTO.setMessageType((byte)4);
                        mChatRecordList.add(startChatRecordDTO);

                        ChatRecordDTO beginChatRecordDTO = new ChatRecordDTO();
                        beginChatRecordDTO.setMessage("会话开始");
                        beginChatRecordDTO.setMessageType((byte)4);
                        mChatRecordList.add(beginChatRecordDTO);
                    }

                    if(CollectionUtils.isNotEmpty(restResponse.getResponse().getChatRecordList())) {
                        List<ChatRecordDTO> chatRecordList = restResponse.getResponse().getChatRecordList();

                        // Reverses the response's own list in place before appending, so a server
                        // order of [r3, r2, r1] is shown as [r1, r2, r3].
                        Collections.reverse(chatRecordList);

                        mChatRecordList.addAll(chatRecordList);
                    }

                    // The closing markers are added only when the DTO is present, the same
                    // condition as the opening ones. Their time comes from getStartTime, like the
                    // header.
                    if(conversationsDTO != null) {
                        ChatRecordDTO endTimeChatRecordDTO = new ChatRecordDTO();
                        endTimeChatRecordDTO.setSendTime(conversationsDTO.getStartTime());
                        endTimeChatRecordDTO.setMessageType((byte)4);
                        mChatRecordList.add(endTimeChatRecordDTO);

                        ChatRecordDTO endChatRecordDTO = new ChatRecordDTO();
                        endChatRecordDTO.setMessage("您的会话已超时，系统自动关闭");
                        endChatRecordDTO.setMessageType((byte)4);
                        mChatRecordList.add(endChatRecordDTO);
                    }

                    mAdapter.setChatRecordList(mChatRecordList);

                    mProgress.loadingSuccess();
                } else {
                    // Only a null inner response shows the empty state. A response with neither a
                    // DTO nor records still reaches loadingSuccess with nothing added.
                    mProgress.loadingSuccessButEmpty();
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int error, String message) {
        // Errors leave both the list and the progress view as they are.
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase restRequestBase, RestRequestBase.RestState state) {

    }
}
