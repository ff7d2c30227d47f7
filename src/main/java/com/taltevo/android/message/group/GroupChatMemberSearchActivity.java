/*
 * Lets the user search one group's active members by nickname, reading only the local member cache
 * through a content provider. Each confirmed search from the action-bar search view stores the
 * keyword and replaces the current loader with a new one. onCreateLoader then turns the keyword
 * and the group's request api key into a CursorLoader query. onLoadFinished hands the cursor to
 * the adapter and switches between the list and the empty layout.
 */
package com.taltevo.android.message.group;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.GroupMembersCache;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.message.group.adapter.GroupMemberListAdapter;
import com.taltevo.android.rest.group.ListMembersInStatusRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.NavigatorSearchView;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.rest.group.GroupMemberStatus;
import com.taltevo.rest.group.ListMemberInStatusCommand;

public class GroupChatMemberSearchActivity extends BaseFragmentActivity implements LoaderManager.LoaderCallbacks<Cursor> {
    private NavigatorSearchView searchView;
    private LinearLayoutManager mLinearLayoutManager;
    private RecyclerView mRecyclerView;
    private GroupMemberListAdapter mAdapter;
    private View mLayoutEmpty;

    /**
     * Group whose members are searched; stays 0 when the launching intent carries no "groupId"
     * extra.
     */
    private long mGroupId;
    /**
     * Raised by one on every search, so the first search runs loader 1, the second loader 2, and
     * so on.
     */
    private int mLoaderId = 0;
    /**
     * Read by onCreateLoader, so searchMembers must set it before starting the loader.
     */
    private String mKeyWord;

    /**
     * Stores the id under "groupId", the same key parseArgument reads back.
     */
    public static void actionActivity(Context context, long groupId) {
        Bundle bundle = new Bundle();
        bundle.putLong("groupId", groupId);

        Intent intent = new Intent();
        intent.setClass(context, GroupChatMemberSearchActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_groupchat_member_search);

        parseArgument();
        initViews();
        initListeners();
    }

    private void parseArgument() {
        mGroupId = getIntent().getLongExtra("groupId", 0);
    }

    private void initViews() {
        initSearchBar();

        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mLinearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        // Starts with no cursor; rows only arrive through onLoadFinished after a search.
        mAdapter = new GroupMemberListAdapter(this, null, null);
        mAdapter.setHeaderEnable(false);
        // Loading-more stays stopped while idle; searchMembers clears the flag and onLoadFinished
        // sets it again.
        mAdapter.setStopLoadingMore(true);
        mRecyclerView.setAdapter(mAdapter);

        mLayoutEmpty = findViewById(R.id.layout_empty);
    }

    private void initSearchBar() {
        searchView = new NavigatorSearchView(this);
        searchView.setQueryHint(getString(R.string.search));
        searchView.setColorFilter(0xFFC8C7CC, PorterDuff.Mode.MULTIPLY);
        searchView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Only the IME search action is handled; any other action returns false so the editor
        // keeps its default behaviour.
        searchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handle = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager manager = (InputMethodManager) searchView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    // Trimming turns input of only spaces into an empty string, which is rejected
                    // below with a hint toast and leaves the event unconsumed.
                    String longinName = searchView.getInputText().toString().trim();
                    if (Utils.isNullString(longinName)) {
                        ToastManager.showToastShort(GroupChatMemberSearchActivity.this, R.string.search_hint);
                        return false;
                    }

                    handle = true;
                    searchMembers(longinName);
                }
                return handle;
            }
        });
        searchView.setButtonOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                finish();
            }
        });

        // Without a base action bar the search view is never attached, so no search can be
        // started.
        if (getBaseActionBar() != null) {
            getBaseActionBar().setCustomView(searchView);
            getBaseActionBar().setShowDivide(true);
        }
    }

    private void initListeners() {

    }

    /**
     * Builds the same list-members request the cache is filled with (this group, ACTIVE status)
     * only to read its api key, which tags the cached rows.
     */
    private String getApiKey() {
        ListMemberInStatusCommand cmd = new ListMemberInStatusCommand();
        cmd.setGroupId(mGroupId);
        cmd.setStatus(GroupMemberStatus.ACTIVE.getCode());
        ListMembersInStatusRequest request = new ListMembersInStatusRequest(this, cmd);
        return request.getApiKey();
    }

    /**
     * Destroying the old loader first stops results for the previous keyword from arriving later.
     * Using a fresh id makes initLoader call onCreateLoader again, because an existing id would
     * reuse the old loader and its old query.
     */
    private void searchMembers(String keyWord) {
        mAdapter.setStopLoadingMore(false);
        mKeyWord = keyWord;
        getSupportLoaderManager().destroyLoader(mLoaderId);
        mLoaderId++;
        getSupportLoaderManager().initLoader(mLoaderId, null, this);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // The keyword is wrapped in '%' on both sides, so "an" matches any nickname containing
        // "an", such as "Dan" or "Hannah".
        String selection = "member_nickname like ? AND api_key = ?";
        String[] selectionArgs = new String[]{"%" + mKeyWord + "%", String.valueOf(getApiKey())};
        return new CursorLoader(this, CacheProvider.CacheUri.GROUP_MEMBERS_CACHE, GroupMembersCache.PROJECTION, selection, selectionArgs, null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        mAdapter.changeCursor(data);
        mAdapter.setStopLoadingMore(true);

        // A null cursor and an empty cursor both count as no result: the empty layout is shown and
        // the list hidden.
        mLayoutEmpty.setVisibility(data == null || data.getCount() == 0 ? View.VISIBLE : View.GONE);
        mRecyclerView.setVisibility(data == null || data.getCount() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Drops the adapter's cursor so it no longer reads from a cursor the loader is releasing.
        mAdapter.changeCursor(null);
    }
}
