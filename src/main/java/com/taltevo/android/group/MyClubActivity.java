/*
 * Lists the groups of one club type tied to the current user, using the cached user id and the
 * type read from the intent, in a list that can be refreshed by swiping. onCreate sets up the
 * views, then loadData sets the title, attaches the adapter and sends the first request. Replies
 * tagged 100 replace the whole list and stop the refresh spinner, and errors only stop the
 * spinner. The options menu offers a create action when ClubHelper allows it for this type.
 * EventBus events can close the screen, reload the list or rebuild the menu.
 */
package com.taltevo.android.group;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.group.adapter.MyClubAdapter;
import com.taltevo.android.group.event.FinishClubEvent;
import com.taltevo.android.group.event.RefreshClubEvent;
import com.taltevo.android.group.event.UpdateClubParamsEvent;
import com.taltevo.android.group.utils.ClubHelper;
import com.taltevo.android.rest.group.ListPublicGroupsRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.group.ClubType;
import com.taltevo.rest.group.GroupDTO;
import com.taltevo.rest.group.ListPublicGroupCommand;
import com.taltevo.rest.group.ListPublicGroupsRestResponse;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyClubActivity extends BaseFragmentActivity implements RestCallback, SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = MyClubActivity.class.getSimpleName();

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;
    private MyClubAdapter mAdapter;
    /**
     * The list the adapter is built with; replies only clear and refill it.
     */
    private List<GroupDTO> mGroupDTOs = new ArrayList<>();
    private ClubType type;

    public static void actionActivity(Context context, byte clubType) {
        Intent intent = new Intent(context, MyClubActivity.class);
        intent.putExtra("key_type", clubType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_club);

        // A missing type extra falls back to the NORMAL code.
        type = ClubType.fromCode(getIntent().getByteExtra("key_type", ClubType.NORMAL.getCode()));
        initView();
        initListener();
        loadData();
    }

    private void initView() {
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color_scheme);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setHasFixedSize(true);
    }

    private void initListener() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    private void loadData() {
        // The title is formatted from a string resource using the club type's title from
        // ClubHelper.
        setTitle(getString(R.string.club_mine_title, ClubHelper.getTitle(type)));

        mAdapter = new MyClubAdapter(this, mGroupDTOs, type);
        // Style 1 is passed to the adapter as is; its meaning lies in MyClubAdapter.
        mAdapter.setStyle(1);
        mRecyclerView.setAdapter(mAdapter);
        listPublicGroups(UserCacheSupport.get(this).getId());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is cleared first so that invalidateOptionsMenu can remove the create item when
        // the flag becomes false, and re-inflating cannot duplicate it.
        menu.clear();
        if (ClubHelper.getCreateFlag(type)) {
            this.getMenuInflater().inflate(R.menu.menu_create_club, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_action_create_club:
                // The create screen opens only if AccessController.verify passes for Access.AUTH;
                // either way the item counts as handled.
                if (AccessController.verify(this, Access.AUTH)) {
                    CreateClubActivity.actionActivity(this, type.getCode());
                }
                break;
            default:
                return super.onOptionsItemMildSelected(item);
        }

        return true;
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case 100:
                // The list is cleared before refilling, so each reply replaces the previous
                // contents instead of adding to them.
                mGroupDTOs.clear();
                List<GroupDTO> groupDTOs = ((ListPublicGroupsRestResponse) response).getResponse();
                if (CollectionUtils.isNotEmpty(groupDTOs)) {
                    // The count is recorded only for a non-empty reply; an empty reply clears the
                    // list but leaves the previously stored count unchanged.
                    ClubHelper.setJoinedCount(type, groupDTOs.size());

                    mGroupDTOs.addAll(groupDTOs);
                }
                mAdapter.notifyDataSetChanged();

                mSwipeRefreshLayout.setRefreshing(false);
                // Returning true for id 100 marks the reply as handled here; every other id
                // returns false.
                return true;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        switch (request.getId()) {
            case 100:
                mSwipeRefreshLayout.setRefreshing(false);
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FinishClubEvent event) {
        if (null != event && event.getType() == type) {
            if (!isFinishing()) {
                finish();
            }
        }
    }

    /**
     * Runs on the main thread, so the reload request is started from the UI thread whichever
     * thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshClubEvent event) {
        if (null != event && event.getType() == type) {
            if (!isFinishing()) {
                listPublicGroups(UserCacheSupport.get(this).getId());
            }
        }
    }

    /**
     * Without a thread mode this runs on the posting thread, and it reacts to every such event
     * regardless of club type.
     */
    @Subscribe
    public void onEvent(UpdateClubParamsEvent event) {
        if (!isFinishing()) {
            invalidateOptionsMenu();//update action bar menu.
        }
    }

    /**
     * Id 100 routes the reply to onRestComplete and onRestError; there is no paging, so each call
     * fetches the whole list again.
     */
    private void listPublicGroups(Long userId) {
        ListPublicGroupCommand cmd = new ListPublicGroupCommand();
        cmd.setUserId(userId);
        cmd.setClubType(type.getCode());
        ListPublicGroupsRequest request = new ListPublicGroupsRequest(this, cmd);
        request.setId(100);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public void onRefresh() {
        listPublicGroups(UserCacheSupport.get(this).getId());
    }
}
