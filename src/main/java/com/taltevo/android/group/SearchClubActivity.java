/*
 * Searches either clubs or club members by keyword, chosen by the int type extra. The static
 * launcher packs the type, a club type code, a my-club flag and an optional bundle with group id,
 * role and transfer flag; onCreate reads these, builds the search bar and list, then attaches the
 * adapter for that mode. The IME search key starts page one with anchor 0, and scrolling to the
 * last row while idle asks for the next page with the stored anchor. onRestComplete merges each
 * page into the shared lists and switches between the list and the tips view, while the two event
 * bus handlers refresh or close the member search.
 */
package com.taltevo.android.group;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.group.adapter.AllClubAdapter;
import com.taltevo.android.group.adapter.MemberRecyclerAdapter;
import com.taltevo.android.group.event.FinishMemberEvent;
import com.taltevo.android.group.event.RefreshClubMemberEvent;
import com.taltevo.android.group.model.MemberItem;
import com.taltevo.android.group.utils.ClubHelper;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.rest.group.ListGroupsByNamespaceIdRequest;
import com.taltevo.android.rest.group.ListMembersInStatusRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.NavigatorSearchView;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.approval.TrueOrFalseFlag;
import com.taltevo.rest.group.ClubType;
import com.taltevo.rest.group.GroupDTO;
import com.taltevo.rest.group.GroupMemberDTO;
import com.taltevo.rest.group.GroupMemberStatus;
import com.taltevo.rest.group.ListGroupCommandResponse;
import com.taltevo.rest.group.ListGroupsByNamespaceIdCommand;
import com.taltevo.rest.group.ListGroupsByNamespaceIdRestResponse;
import com.taltevo.rest.group.ListMemberCommandResponse;
import com.taltevo.rest.group.ListMemberInStatusCommand;
import com.taltevo.rest.group.ListMembersInStatusRestResponse;
import com.taltevo.rest.organization.PrivateFlag;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.Subscribe;

/**
 * Both request kinds report to the same onRestComplete and onRestError, which tell them apart by
 * the id set on each request.
 */
public class SearchClubActivity extends BaseFragmentActivity implements RestCallback {
    private static final String EXTRA_TYPE = "type";
    private static final String EXTRA_BUNDLE = "bundle";
    private static final String EXTRA_MY_CLUB = "myClub";

    private NavigatorSearchView searchView;
    private RecyclerView mRecyclerView;

    private TextView mTvTips;

    private LinearLayoutManager mLinearLayoutManager;

    /**
     * Written in onScrolled and read in onScrollStateChanged to detect that the last row is on
     * screen.
     */
    private int lastVisibleItem;// 最后一个可见Item的位置

    /**
     * TYPE_CLUB or TYPE_MEMBER; any other value, including the default 0 when the extra is
     * missing, leaves the list without an adapter and makes searching send nothing.
     */
    private int mType;

    public static final int TYPE_CLUB = 0x01;

    public static final int TYPE_MEMBER = 0x02;

    private ClubType clubType;
    private boolean isMyClub = false;

    /**
     * Request ids compared with request.getId() in the callbacks; they share values with the TYPE_
     * constants but are checked separately.
     */
    private final int REQUEST_CLUB = 0x01;

    private final int REQUEST_MEMBER = 0x02;

    private AllClubAdapter mClubAdapter;

    /**
     * Backs mClubAdapter; cleared when a first page arrives and appended to for later pages.
     */
    private List<GroupDTO> mGroupDTOs = new ArrayList<>();

    private MemberRecyclerAdapter mMemberAdapter;
    /**
     * Backs mMemberAdapter and is rebuilt from the three section lists below, each of which starts
     * with one header item of type 0.
     */
    private ArrayList<MemberItem> items = new ArrayList<>();
    private ArrayList<MemberItem> creatorItems = new ArrayList<>();
    private ArrayList<MemberItem> adminItems = new ArrayList<>();
    private ArrayList<MemberItem> userItems = new ArrayList<>();
    private long mMemberGroupId;
    private boolean isTransfer;
    private long appRole;

    /**
     * Set to 0 for a new search, then replaced by the server's anchor; null means there are no
     * more pages.
     */
    private Long mNextPageAnchor;
    private String mKeyword;
    /**
     * Keeps scrolling from starting a second member request while one is out; cleared in both
     * onRestComplete and onRestError.
     */
    private boolean isLoadingMembers;

    /**
     * Same as the overload below with isMyClub false.
     */
    public static void actionActivity(Context context, int type, Bundle bundle, byte keyType) {
        actionActivity(context, type, bundle, keyType, false);
    }

    /**
     * The context is cast to Activity for the transition, so a non-Activity context throws
     * ClassCastException after the activity has already been started.
     */
    public static void actionActivity(Context context, int type, Bundle bundle, byte keyType, boolean isMyClub) {
        Intent intent = new Intent(context, SearchClubActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        if (bundle != null)
            intent.putExtra(EXTRA_BUNDLE, bundle);
        intent.putExtra("key_type", keyType);
        intent.putExtra(EXTRA_MY_CLUB, isMyClub);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_search_club);

        parseArguments();

        initSearchBar();

        initView();

        if (mType == TYPE_CLUB) {
            initClubData();
        } else if (mType == TYPE_MEMBER) {
            initMemberData();
        }
    }

    private void parseArguments() {
        Intent intent = getIntent();
        // Without an intent every field keeps its default, so mType stays 0.
        if (null == intent) {
            return;
        }
        mType = intent.getIntExtra(EXTRA_TYPE, 0);
        // Falls back to the NORMAL club type when no key type was passed.
        clubType = ClubType.fromCode(intent.getByteExtra("key_type", ClubType.NORMAL.getCode()));
        isMyClub = intent.getBooleanExtra(EXTRA_MY_CLUB, false);
        Bundle bundle = intent.getBundleExtra(EXTRA_BUNDLE);
        // Without a bundle the group id and role stay 0 and transfer stays false.
        if (bundle != null) {
            mMemberGroupId = bundle.getLong("group_id", 0);
            appRole = bundle.getLong("member_role", 0);
            isTransfer = bundle.getBoolean("is_transfer", false);
        }
    }

    private void initSearchBar() {
        searchView = new NavigatorSearchView(this);
        searchView.setColorFilter(0xFFC8C7CC, PorterDuff.Mode.MULTIPLY);
        searchView.setQueryHint(getString(R.string.search));
        searchView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideSoftInputFromWindow();
                    // Trimmed and kept in mKeyword so that later pages and event refreshes reuse
                    // the same keyword.
                    mKeyword = searchView.getInputText().toString().trim();
                    if (Utils.isNullString(mKeyword)) {
                        ToastManager.showToastShort(SearchClubActivity.this, R.string.search_hint);
                        // A blank keyword shows a hint and sends nothing.
                        return false;
                    }
                    searchView.clearFocus();
                    // 加载第一页数据
                    mNextPageAnchor = 0L;
                    if (mType == TYPE_CLUB) {
                        // Searches public clubs in the current community and namespace with no
                        // category filter.
                        loadClub(mNextPageAnchor, CommunityHelper.getCommunityId(), TaltevoApp.getBaseConfig().getNamespace(), PrivateFlag.PUBLIC.getCode(),
                                mKeyword, null);
                    } else if (mType == TYPE_MEMBER) {
                        loadMembers(mNextPageAnchor, mMemberGroupId, TrueOrFalseFlag.TRUE.getCode(), GroupMemberStatus.ACTIVE.getCode(), mKeyword);
                    }
                    return true;
                }
                return false;
            }
        });
        searchView.setButtonOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // The bar's button closes the screen.
                finish();
            }
        });

        // The search view is only installed when the base class provides an action bar.
        if (getBaseActionBar() != null) {
            getBaseActionBar().setCustomView(searchView);
            getBaseActionBar().setShowDivide(true);
        }
    }

    private void initView() {
        mTvTips = (TextView) findViewById(R.id.tv_tips);

        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mLinearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (mType == TYPE_CLUB) {
                    // Fires once scrolling stops on the last row, e.g. 20 rows with the last
                    // visible position 19 gives 19 + 1 == 20.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == mClubAdapter.getItemCount()) {
                        if (!mClubAdapter.isStopLoadingMore()) {
                            loadClub(mNextPageAnchor, CommunityHelper.getCommunityId(), TaltevoApp.getBaseConfig().getNamespace(), PrivateFlag.PUBLIC.getCode(),
                                    mKeyword, null);
                        }
                    }
                } else if (mType == TYPE_MEMBER) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == mMemberAdapter.getItemCount()) {
                        // The member path also waits while a member request is still outstanding.
                        if (!mMemberAdapter.isStopLoadingMore() && !isLoadingMembers) {
                            loadMembers(mNextPageAnchor, mMemberGroupId, TrueOrFalseFlag.TRUE.getCode(), GroupMemberStatus.ACTIVE.getCode(), mKeyword);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = mLinearLayoutManager.findLastVisibleItemPosition();
            }
        });

        // Tips stay shown and the list hidden until the first results arrive.
        mTvTips.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
    }

    private void initClubData() {
        mClubAdapter = new AllClubAdapter(this, this, mGroupDTOs, clubType);
        mClubAdapter.setStyle(0);
        mRecyclerView.setAdapter(mClubAdapter);
    }

    private void initMemberData() {
        mMemberAdapter = new MemberRecyclerAdapter(this, items, clubType);
        // Passes the transfer flag, role and group id from the launch bundle on to the adapter.
        mMemberAdapter.setParams(isTransfer, appRole, mMemberGroupId);
        mMemberAdapter.setShowHeaderView(false);
        mRecyclerView.setAdapter(mMemberAdapter);
    }

    /**
     * Shows progress, which onRestComplete or onRestError hides; the keyword is set only when
     * non-blank, and the club type comes from the launch extra.
     */
    private void loadClub(Long pageAnchor, Long communityId, Integer namesapceId, Byte privateFlag, String keyword, Long categoryId) {
        showProgress(getString(R.string.searching));
        ListGroupsByNamespaceIdCommand cmd = new ListGroupsByNamespaceIdCommand();
        cmd.setPageAnchor(pageAnchor);
        cmd.setCommunityId(communityId);
        cmd.setNamespaceId(namesapceId);
        cmd.setPrivateFlag(privateFlag);
        if (!Utils.isNullString(keyword)) {
            cmd.setKeywords(keyword);
        }
        cmd.setCategoryId(categoryId);
        cmd.setClubType(clubType.getCode());
        ListGroupsByNamespaceIdRequest request = new ListGroupsByNamespaceIdRequest(this, cmd);
        request.setId(REQUEST_CLUB);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void loadMembers(Long anchor, Long groupId, Byte includeCreator, Byte status, String keyword) {
        // A blank keyword returns at once, so a refresh event before any search sends nothing and
        // leaves isLoadingMembers untouched.
        if (TextUtils.isEmpty(keyword)) return;
        isLoadingMembers = true;
        ListMemberInStatusCommand command = new ListMemberInStatusCommand();
        command.setGroupId(groupId);
        command.setKeyword(keyword);
        command.setIncludeCreator(includeCreator);
        command.setPageAnchor(anchor);
        command.setStatus(status);
        ListMembersInStatusRequest request = new ListMembersInStatusRequest(this, command);
        request.setId(REQUEST_MEMBER);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case REQUEST_CLUB:
                hideProgress();

                // A null or 0 anchor on the sent command marks a first page, so earlier results
                // are dropped.
                if (((ListGroupsByNamespaceIdCommand) request.getCommand()).getPageAnchor() == null
                        || 0 == ((ListGroupsByNamespaceIdCommand) request.getCommand()).getPageAnchor()) {
                    mGroupDTOs.clear();
                }
                ListGroupCommandResponse resp = ((ListGroupsByNamespaceIdRestResponse) response).getResponse();
                // The anchor is stored before any filtering, so paging follows the server's pages
                // even when rows are removed below.
                mNextPageAnchor = resp.getNextPageAnchor();

                List<GroupDTO> groupDTOS = resp.getGroups();
                // 过滤掉未参加的
                if (isMyClub && CollectionUtils.isNotEmpty(groupDTOS)) {
                    // Removes entries from the response's own list before appending, so in my-club
                    // mode a page can add fewer rows than the server returned, or none.
                    Iterator<GroupDTO> iterator = groupDTOS.iterator();
                    while (iterator.hasNext()) {
                        GroupDTO groupDTO = iterator.next();
                        if (!ClubHelper.isJoined(groupDTO)) {
                            iterator.remove();
                        }
                    }
                }

                if (CollectionUtils.isNotEmpty(groupDTOS)) {
                    mGroupDTOs.addAll(groupDTOS);
                    if (mRecyclerView.getVisibility() != View.VISIBLE) {
                        mTvTips.setVisibility(View.GONE);
                        mRecyclerView.setVisibility(View.VISIBLE);
                    }
                } else {
                    // An empty page that still has a further anchor leaves the views as they are,
                    // so rows from earlier pages stay shown.
                    if (mNextPageAnchor == null || 0 == mNextPageAnchor) {
                        mTvTips.setVisibility(View.VISIBLE);
                        mTvTips.setText(R.string.activity_locate_address_text_1);
                        mRecyclerView.setVisibility(View.GONE);
                    }
                }

                // Further club pages stop once the server returns no anchor.
                mClubAdapter.setStopLoadingMore(mNextPageAnchor == null ? true : false);
                return true;
            case REQUEST_MEMBER:
                isLoadingMembers = false;
                if (response != null) {
                    // First-page detection uses the anchor the request was sent with, not
                    // mNextPageAnchor.
                    Long pageAnchor = ((ListMembersInStatusRequest) request).getRequestPageAnchor();
                    if (pageAnchor == null || pageAnchor == 0) {
                        items.clear();
                        creatorItems.clear();
                        adminItems.clear();
                        userItems.clear();
                    }
                    // Each section gets its labelled header whenever it is empty, so a section
                    // list always starts with exactly one header and a size above 1 means it holds
                    // at least one member.
                    if (CollectionUtils.isEmpty(creatorItems)) {
                        MemberItem creator = new MemberItem();
                        creator.type = 0;
                        creator.text = getString(R.string.club_creater);
                        creatorItems.add(creator);
                    }

                    if (CollectionUtils.isEmpty(adminItems)) {
                        MemberItem admin = new MemberItem();
                        admin.type = 0;
                        admin.text = getString(R.string.club_manager);
                        adminItems.add(admin);
                    }

                    if (CollectionUtils.isEmpty(userItems)) {
                        MemberItem user = new MemberItem();
                        user.type = 0;
                        user.text = getString(R.string.club_member);
                        userItems.add(user);
                    }

                    ListMemberCommandResponse commandResponse = ((ListMembersInStatusRestResponse) response).getResponse();
                    if (commandResponse != null && commandResponse.getMembers() != null) {
                        List<GroupMemberDTO> members = commandResponse.getMembers();
                        for (GroupMemberDTO member : members) {
                            // Members with no role are skipped; a role other than 4, 5 or 7 builds
                            // an item that is added nowhere.
                            if(member.getMemberRole() != null) {
                                long memberRole = member.getMemberRole();
                                MemberItem item = new MemberItem();
                                // Row type depends on the club type passed at launch.
                                item.type = MemberItem.getMemberType(clubType);
                                item.groupMemberDTO = member;
                                // 按角色分组：4 创建者，5 管理员，7 普通成员
                                if (memberRole == 4L) {
                                    creatorItems.add(item);
                                } else if (memberRole == 5L) {
                                    adminItems.add(item);
                                } else if (memberRole == 7L) {
                                    userItems.add(item);
                                }
                            }

                        }

                        // items is rebuilt from the section lists on every response that carries a
                        // member list; the section lists persist across pages. Each new member
                        // therefore appends to its own section instead of after the previous page.
                        items.clear();
                        // Transfer mode leaves out the creator section. E.g. after one creator and
                        // two users, normal mode gives creator header, creator, user header and
                        // two users, 5 rows, while transfer mode gives 3.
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
                            if(adminItems.size() > 1) {
                                items.addAll(adminItems);
                            }
                            if(userItems.size() > 1) {
                                items.addAll(userItems);
                            }
                        }
                        // Only set when the response carries a member list; otherwise the previous
                        // anchor and stop flag stay.
                        mNextPageAnchor = commandResponse.getNextPageAnchor();
                        mMemberAdapter.setStopLoadingMore(mNextPageAnchor == null);
                    }
                }
                // Runs even when the response is null, redrawing with the current items.
                mMemberAdapter.notifyDataSetChanged();

                // The tips view replaces the list only when no rows remain and no further page is
                // expected.
                if (CollectionUtils.isEmpty(items)) {
                    if (mNextPageAnchor == null || 0 == mNextPageAnchor) {
                        mTvTips.setVisibility(View.VISIBLE);
                        mTvTips.setText(R.string.activity_locate_address_text_1);
                        mRecyclerView.setVisibility(View.GONE);
                    }
                } else {
                    if (mRecyclerView.getVisibility() != View.VISIBLE) {
                        mTvTips.setVisibility(View.GONE);
                        mRecyclerView.setVisibility(View.VISIBLE);
                    }
                }
                return true;
        }
        // Requests with any other id are left to the caller.
        return false;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String restApi) {
        // Club errors hide the progress; member errors clear the loading flag so a later scroll
        // can try again.
        if (request.getId() == REQUEST_CLUB) {
            hideProgress();
        } else if (request.getId() == REQUEST_MEMBER) {
            isLoadingMembers = false;
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {

    }

    @Subscribe
    public void onEvent(RefreshClubMemberEvent event) {
        // Events for a different club type are ignored.
        if (event == null || event.getType() != clubType) {
            return;
        }
        if (mType == TYPE_MEMBER && !isFinishing()) {
            // The null anchor is sent with the request, so its response is treated as a first page
            // and clears all sections before refilling them with the last keyword.
            mNextPageAnchor = null;
            loadMembers(mNextPageAnchor, mMemberGroupId, TrueOrFalseFlag.TRUE.getCode(), GroupMemberStatus.ACTIVE.getCode(), mKeyword);
        }
    }

    @Subscribe
    public void onEvent(FinishMemberEvent event) {
        if (event == null || event.getType() != clubType) {
            return;
        }
        // Only a member search is closed; a club search stays open.
        if (mType == TYPE_MEMBER && !isFinishing()) {
            finish();
        }
    }
}
