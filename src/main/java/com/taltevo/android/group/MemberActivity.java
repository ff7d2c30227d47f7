/*
 * Shows a group's active members, fetched one page at a time, in three sections (creator, admins,
 * ordinary members), each led by a header row. actionActivity packs the group id, role, transfer
 * flag and club type into the intent; onCreate reads them back, builds the list and asks for the
 * first page with a null anchor. Scrolling to the last row asks for the next page with the anchor
 * kept from the previous response. onRestComplete files each page's members into the three section
 * lists, which keep growing across pages, and rebuilds the shown list from them. EventBus events
 * whose club type matches this screen's type restart the listing from the first page or close the
 * screen.
 */
package com.taltevo.android.group;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.group.adapter.MemberRecyclerAdapter;
import com.taltevo.android.group.event.FinishMemberEvent;
import com.taltevo.android.group.event.RefreshClubMemberEvent;
import com.taltevo.android.group.model.MemberItem;
import com.taltevo.android.rest.group.ListMembersInStatusRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.approval.TrueOrFalseFlag;
import com.taltevo.rest.group.ClubType;
import com.taltevo.rest.group.GroupMemberDTO;
import com.taltevo.rest.group.GroupMemberStatus;
import com.taltevo.rest.group.ListMemberCommandResponse;
import com.taltevo.rest.group.ListMemberInStatusCommand;
import com.taltevo.rest.group.ListMembersInStatusRestResponse;

import java.util.ArrayList;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.Subscribe;

public class MemberActivity extends BaseFragmentActivity implements RestCallback {

    /**
     * The flat list the adapter is built with; it is only cleared and refilled in place, never
     * reassigned.
     */
    private ArrayList<MemberItem> items = new ArrayList<>();
    /**
     * Section lists that keep growing across pages; index 0 of each is the header row, so a size
     * above 1 means the section has at least one member.
     */
    private ArrayList<MemberItem> creatorItems = new ArrayList<>();
    private ArrayList<MemberItem> adminItems = new ArrayList<>();
    private ArrayList<MemberItem> userItems = new ArrayList<>();
    private RecyclerView recyclerView;
    private MemberRecyclerAdapter adapter;
    private int mLastVisibleItem;
    /**
     * Anchor for the next page request: null means the first page, and after each response it
     * holds the server's next anchor.
     */
    private Long mPageAnchor = null;
    private LinearLayoutManager mLinearLayoutManager;
    private Long groupId;
    private Long appRole;
    private ClubType type;
    private boolean isTransfer;

    /**
     * appRole is put as a boxed Long, so it is stored as a Serializable extra and parseArguments
     * reads it with getSerializableExtra.
     */
    public static void actionActivity(Context context, Long groupId, Long appRole, boolean isTransfer, byte clubType) {
        Intent intent = new Intent(context, MemberActivity.class);
        intent.putExtra("group_id", groupId);
        intent.putExtra("member_role", appRole);
        intent.putExtra("is_transfer", isTransfer);
        intent.putExtra("key_type", clubType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member);
        parseArguments();
        initView();
        listMembersInStatus(mPageAnchor);
    }

    private void parseArguments() {
        Intent intent = getIntent();
        if (null != intent) {
            groupId = (Long) intent.getSerializableExtra("group_id");
            appRole = (Long) intent.getSerializableExtra("member_role");
            isTransfer = intent.getBooleanExtra("is_transfer", false);
            // A missing type extra falls back to the NORMAL code, so type is only null if the
            // intent itself is null.
            type = ClubType.fromCode(intent.getByteExtra("key_type", ClubType.NORMAL.getCode()));
        }
    }

    private void initView() {
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mLinearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        // The adapter also gets the transfer flag, role and group id; the header view is shown
        // only for NORMAL clubs.
        adapter = new MemberRecyclerAdapter(this, items, type);
        adapter.setParams(isTransfer, appRole, groupId);
        if (ClubType.NORMAL == type) {
            adapter.setShowHeaderView(true);
        } else {
            adapter.setShowHeaderView(false);
        }
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Loads more only when scrolling stops with the last row in view: with 12 rows and
                // last visible position 11, 11 + 1 == 12 triggers a request unless the adapter has
                // stopped loading more.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && mLastVisibleItem + 1 == adapter.getItemCount()) {
                    //加载更多
                    if (adapter.isStopLoadingMore()) {
                        return;
                    }
                    listMembersInStatus(mPageAnchor);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // 最后一个可见的item的position
                mLastVisibleItem = mLinearLayoutManager.findLastVisibleItemPosition();
            }
        });
    }

    /**
     * Asks for ACTIVE members and includes the creator; id 114 is how onRestComplete recognises
     * the reply.
     */
    public void listMembersInStatus(Long pageAnchor) {
        ListMemberInStatusCommand command = new ListMemberInStatusCommand();
        command.setGroupId(groupId);
        command.setIncludeCreator(TrueOrFalseFlag.TRUE.getCode());
        command.setPageAnchor(pageAnchor);
        command.setStatus(GroupMemberStatus.ACTIVE.getCode());
        ListMembersInStatusRequest request = new ListMembersInStatusRequest(this, command);
        request.setId(114);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case 114:
                if (null != response) {
                    // The anchor comes from the request that produced this reply, so a null or 0
                    // anchor means a first-page load and the section lists start over.
                    Long pageAnchor = ((ListMembersInStatusRequest) request).getRequestPageAnchor();
                    if (pageAnchor == null || pageAnchor == 0) {
                        //刷新操作
                        items.clear();
                        creatorItems.clear();
                        adminItems.clear();
                        userItems.clear();
                    }

                    items.clear();
                    // Header rows (type 0) are added only when a section list is empty, so each
                    // section gets one header even across several pages.
                    if (CollectionUtils.isEmpty(creatorItems)) {
                        MemberItem memberType = new MemberItem();
                        memberType.type = 0;
                        memberType.text = getString(R.string.club_creater);
                        creatorItems.add(memberType);
                    }
                    if (CollectionUtils.isEmpty(adminItems)) {
                        MemberItem memberType = new MemberItem();
                        memberType.type = 0;
                        memberType.text = getString(R.string.club_manager);
                        adminItems.add(memberType);
                    }

                    if (CollectionUtils.isEmpty(userItems)) {
                        MemberItem memberType = new MemberItem();
                        memberType.type = 0;
                        memberType.text = getString(R.string.club_member);
                        userItems.add(memberType);
                    }

                    ListMemberCommandResponse dto = ((ListMembersInStatusRestResponse) response).getResponse();
                    if (null != dto && null != dto.getMembers()) {
                        for (GroupMemberDTO groupMemberDTO : dto.getMembers()) {
                            // Members without a role are skipped; role 4 goes to the creator
                            // section, 5 to admins, 7 to ordinary members, and any other role is
                            // dropped.
                            if (null != groupMemberDTO.getMemberRole()) {
                                // 判断群员角色
                                long role = groupMemberDTO.getMemberRole();
                                MemberItem item = new MemberItem();
                                item.type = MemberItem.getMemberType(type);
                                item.groupMemberDTO = groupMemberDTO;

                                if (role == 4L) {// 群主
                                    creatorItems.add(item);
                                } else if (role == 5L) { // 管理员
                                    adminItems.add(item);
                                } else if (role == 7L) {
                                    userItems.add(item);
                                }
                            }
                        }
                        // In transfer mode the creator section is left out, so only admins and
                        // members are listed; a section holding nothing but its header is never
                        // shown.
                        if (isTransfer) {
                            if (adminItems.size() > 1) {
                                items.addAll(adminItems);
                            }

                            if (userItems.size() > 1) {
                                items.addAll(userItems);
                            }
                        } else {
                            if (creatorItems.size() > 1) {
                                items.addAll(creatorItems);
                            }
                            if (adminItems.size() > 1) {
                                items.addAll(adminItems);
                            }
                            if (userItems.size() > 1) {
                                items.addAll(userItems);
                            }
                        }
                        mPageAnchor = dto.getNextPageAnchor();
                        // A null next anchor marks the last page and stops the scroll listener
                        // from asking for more.
                        adapter.setStopLoadingMore(mPageAnchor == null ? true : false);
                    }
                }
                // Runs even when the response is null, so the list redraws with whatever it held
                // before.
                adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {

    }

    @Subscribe
    public void onEvent(RefreshClubMemberEvent event) {
        if (null != event && event.getType() == type) {
            if (!isFinishing()) {
                // Resetting the anchor makes the reply count as a first-page load, which clears
                // all sections before refilling.
                mPageAnchor = null;
                listMembersInStatus(mPageAnchor);
            }
        }
    }

    @Subscribe
    public void onEvent(FinishMemberEvent event) {
        if (null != event && event.getType() == type) {
            if (!isFinishing()) {
                finish();
            }
        }
    }
}
