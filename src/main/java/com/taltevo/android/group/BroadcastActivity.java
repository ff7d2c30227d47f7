/*
 * Shows a paged list of a group's broadcasts and keeps it refreshed from the server. onCreate
 * builds the list, reads the group id and sendable flag from the launching intent, then fetches
 * the first page. Scrolling to the last row fetches the next page using the anchor returned by the
 * previous response. Because a null or zero anchor makes the response handler clear the shared
 * broadcastDTOs list before appending, setting mNextPageAnchor to null before a fetch turns it
 * into a full reload; this is done on a new-broadcast event, on an OK result from the detail
 * screen, and on retry from the error or network-blocked pages.
 */
package com.taltevo.android.group;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.events.group.NewBroadcastEvent;
import com.taltevo.android.group.adapter.BroadcastAdapter;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.rest.group.ListBroadcastsRequest;
import com.taltevo.android.sdk.widget.decorator.DividerItemDecoration;
import com.taltevo.android.vendor.modual.resourcereservation.adapter.OnRecyclerItemClickListener;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.group.BroadcastDTO;
import com.taltevo.rest.group.BroadcastOwnerType;
import com.taltevo.rest.group.ListBroadcastsCommand;
import com.taltevo.rest.group.ListBroadcastsResponse;
import com.taltevo.rest.group.ListBroadcastsRestResponse;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BroadcastActivity extends BaseFragmentActivity implements RestCallback, UiProgress.Callback {

    private final static String TAG = BroadcastActivity.class.getSimpleName();

    private FrameLayout mLayoutRoot;
    private RecyclerView mRecyclerView;
    private UiProgress mProgress;
    private BroadcastAdapter mAdapter;

    /**
     * Request code for the detail screen opened from a row tap; onActivityResult reloads only when
     * this code comes back with RESULT_OK.
     */
    private final int REQUEST_CODE = 1;

    /**
     * Position of the last visible row, refreshed on every scroll so the idle check can compare it
     * with the adapter's item count.
     */
    private int lastVisibleItem;
    /**
     * Set while a next-page request is in flight so extra idle events do not start a duplicate;
     * cleared on completion, error and QUIT.
     */
    private boolean mLoadingMore;
    /**
     * Backing list handed to the adapter in initView; responses append to it and row taps index
     * into it by layout position.
     */
    private List<BroadcastDTO> broadcastDTOs = new ArrayList<BroadcastDTO>();

    /**
     * Anchor for the next page: null asks for the first page, then it is replaced by each
     * response's anchor, and a null anchor from the server stops further paging.
     */
    private Long mNextPageAnchor = null;

    private Long groupId;

    private boolean sendable;

    /**
     * The data JSON is not read here; it is passed through unchanged to the detail screen on row
     * tap.
     */
    public static void actionActivity(Context context, Long groupId, boolean sendable, String dataJson) {
        Intent intent = new Intent(context, BroadcastActivity.class);
        intent.putExtra("group_id", groupId);
        intent.putExtra("sendable", sendable);
        intent.putExtra("data", dataJson);
        context.startActivity(intent);
    }

    /**
     * Delivered on the main thread; resetting the anchor makes the response clear the list so the
     * first page replaces everything shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewBroadcastEvent(NewBroadcastEvent event) {
        mNextPageAnchor = null;
        listBroadcasts(groupId, BroadcastOwnerType.GROUP.getCode());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_broadcast);
        // initView must run first: initListener attaches to mRecyclerView and loadData's response
        // handler uses mAdapter and mProgress.
        initView();
        initListener();
        loadData();
    }

    private void initView() {
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        DividerItemDecoration decoration = new DividerItemDecoration(this, 1, ContextCompat.getDrawable(this,R.drawable.divider));
        decoration.setHeight(1);
        mRecyclerView.addItemDecoration(decoration);

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setHasFixedSize(true);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Load the next page once scrolling stops at the last item
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                        lastVisibleItem + 1 == mAdapter.getItemCount() && !mAdapter.isStopLoadingMore() && !mLoadingMore) {
                    // Flag is raised before the call so later idle events are ignored until a
                    // callback clears it. Example: with 20 rows and lastVisibleItem 19, 19 + 1 ==
                    // 20 triggers one load.
                    mLoadingMore = true;
                    listBroadcasts(groupId, BroadcastOwnerType.GROUP.getCode());
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            }
        });
        // The adapter wraps the same list instance, so changes made to broadcastDTOs in
        // onRestComplete are what it draws.
        mAdapter = new BroadcastAdapter(broadcastDTOs);
        mRecyclerView.setAdapter(mAdapter);

        mLayoutRoot = (FrameLayout) findViewById(R.id.frame_root);
        mProgress = new UiProgress(this, this);
        // The overlay switches between loading, empty, error and network-blocked pages over the
        // list; it shows loading until the request reaches DONE.
        mProgress.attach(mLayoutRoot, mRecyclerView);
        mProgress.loading();

    }

    private void initListener() {
        mRecyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(mRecyclerView) {

            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                int position = vh.getLayoutPosition();
                // Layout position is used directly as the list index, which relies on adapter rows
                // matching broadcastDTOs one to one.
                BroadcastDTO broadcastDTO = broadcastDTOs.get(position);
                // Opened for result so that an OK result from the detail screen triggers a reload
                // from the first page.
                BroadcastDetailActivity.actionActivityForResult(BroadcastActivity.this, broadcastDTO.getBroadcastToken(), getIntent().getStringExtra("data"), REQUEST_CODE);

            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {

            }
        });
    }

    private void loadData() {
        Intent intent = getIntent();
        // Read with getSerializableExtra because it was stored as a Long object; it is null if the
        // extra is absent.
        groupId = (Long) intent.getSerializableExtra("group_id");
        sendable = intent.getBooleanExtra("sendable", false);
        listBroadcasts(groupId, BroadcastOwnerType.GROUP.getCode());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The send action appears only when the caller allowed sending.
        if (sendable) {
            getMenuInflater().inflate(R.menu.menu_broadcast, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {

        int resId = item.getItemId();
        if (resId == R.id.menu_action_send_broadcast) {
            SendBroadcastActivity.actionActivity(this, groupId);
            return true;
        }
        return super.onOptionsItemMildSelected(item);
    }

    /**
     * Every call in this class passes the group owner type, so groupType is always the GROUP code.
     */
    private void listBroadcasts(Long groupId, String groupType) {
        ListBroadcastsCommand command = new ListBroadcastsCommand();
        command.setOwnerId(groupId);
        command.setOwnerType(groupType);
        command.setPageAnchor(mNextPageAnchor);
        ListBroadcastsRequest request = new ListBroadcastsRequest(this, command);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Trace: first call with anchor null clears, appends page one and stores its anchor, say 42,
     * so loading more stays enabled; the next scroll sends 42, appends without clearing, and a
     * null anchor in that response disables further loading.
     */
    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        mLoadingMore = false;
        ListBroadcastsResponse broadcastResponse = ((ListBroadcastsRestResponse) response).getResponse();
        if (mNextPageAnchor == null || 0 == mNextPageAnchor) {
            broadcastDTOs.clear();
        }
        if (CollectionUtils.isNotEmpty(broadcastResponse.getBroadcasts())) {
            List<BroadcastDTO> broadcastDTOs = broadcastResponse.getBroadcasts();
            this.broadcastDTOs.addAll(broadcastDTOs);
        } else {
            // Any response with no broadcasts hides the list and shows the empty page.
            mRecyclerView.setVisibility(View.GONE);
            mProgress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_empty_icon,
                    getString(R.string.club_no_broadcast), null);
        }
        mNextPageAnchor = broadcastResponse.getNextPageAnchor();
        mAdapter.setStopLoadingMore(mNextPageAnchor != null ? false : true);
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // Clearing the flag lets a later scroll to the bottom try the page again; the error page's
        // retry instead reloads from the first page.
        mLoadingMore = false;
        mProgress.error(R.drawable.uikit_blankpage_error_interface_icon, errorDescription, getString(R.string.retry));
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {
        // DONE reveals the content; QUIT shows the network-blocked page; other states leave the
        // overlay as it is.
        switch (restState) {
            case DONE:
                mProgress.loadingSuccess();
                break;

            case QUIT:
                mLoadingMore = false;
                mProgress.networkblocked();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            mNextPageAnchor = null;
            listBroadcasts(groupId, BroadcastOwnerType.GROUP.getCode());
        }
    }

    @Override
    public void todoAfterEmpty() {
    }

    /**
     * Both retry paths restart from the first page rather than repeating the failed page.
     */
    @Override
    public void todoAfterError() {
        mNextPageAnchor = null;
        listBroadcasts(groupId, BroadcastOwnerType.GROUP.getCode());
    }

    @Override
    public void todoAfterNetworkBlocked() {
        mNextPageAnchor = null;
        listBroadcasts(groupId, BroadcastOwnerType.GROUP.getCode());
    }
}
