/*
 * Search landing page. onCreate publishes the instance in the static field, puts a search bar in
 * the action bar, sets up a category grid and fetches the community-map search types with the
 * current scene token. Returned types are appended to mData, and a MSG_WHAT message on handler
 * resizes the RecyclerView to fit the count before notifying the adapter. Submitting non-empty
 * text from the keyboard opens SearchCategoryListActivity with it, while blank text shows a hint
 * toast. UiProgress shows the no-network, blocked, empty and success states, and the empty and
 * blocked states retry loadData.
 */
package com.taltevo.android.vendor.modual.communitymap.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.NavigatorSearchView;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.modual.communitymap.ParkMapHandler;
import com.taltevo.android.vendor.modual.communitymap.adapter.SearchCategoryAdapter;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.community_map.CommunityMapSearchTypeDTO;
import com.taltevo.rest.community_map.ListCommunityMapSearchTypesResponse;
import com.taltevo.rest.community_map.ListCommunityMapSearchTypesRestResponse;

import java.util.ArrayList;

import org.apache.commons.collections4.CollectionUtils;

public class SearchActivity extends BaseFragmentActivity implements UiProgress.Callback {
    /**
     * Set in onCreate and cleared in onDestroy, so it refers to the live activity between those
     * calls.
     */
    public static SearchActivity instance;
    private static final String TAG = SearchActivity.class.getSimpleName();
    private NavigatorSearchView searchView;

    private final int MSG_WHAT = 1;

    private RecyclerView mRecyclerView;
    private SearchCategoryAdapter mCategoryAdapter;
    /**
     * This shared list is handed to SearchCategoryAdapter and filled in place by
     * onRequestComplete. The adapter sees new items once notifyDataSetChanged runs.
     */
    private final ArrayList<CommunityMapSearchTypeDTO> mData = new ArrayList<>();

    private UiProgress mProgress;

    /**
     * The context is cast to Activity for the transition animation, so callers must pass an
     * Activity.
     */
    public static void actionActivity(Context context) {
        Intent intent = new Intent(context, SearchActivity.class);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        instance = this;
        initView();
        loadData();
    }

    /**
     * Clears the search text every time the page comes back to the foreground, for example on
     * returning from the results list.
     */
    @Override
    protected void onResume() {
        super.onResume();
        searchView.setInputText("");
    }

    @Override
    protected void onDestroy() {
        instance = null;
        super.onDestroy();
    }

    /**
     * Back finishes the page and consumes the key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initView() {
        initSearchBar();
        initTipView();
        mRecyclerView = findViewById(R.id.recycler_view);
        mCategoryAdapter = new SearchCategoryAdapter(this.mData);

        // Six spans let every count divide evenly. One item takes all 6, two take 3 each, and
        // three or more take 2 each, which gives three per row. An empty list also returns 2.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 6);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                if (SearchActivity.this.mData.size() == 1)
                    return 6;
                if (SearchActivity.this.mData.size() == 2)
                    return 3;
                if (SearchActivity.this.mData.size() > 2)
                    return 2;
                return 2;
            }
        });
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mCategoryAdapter);
    }

    private void initTipView() {
        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.layout_container);
        RelativeLayout categoryLayout = (RelativeLayout) findViewById(R.id.layout_category);

        mProgress = new UiProgress(this, this);
        // Attached before loadData runs, so networkNo and the request callbacks have views to
        // switch.
        mProgress.attach(frameLayout, categoryLayout, View.GONE);
    }

    private void initSearchBar() {
        searchView = new NavigatorSearchView(this);
        searchView.setColorFilter(0xffc8c7cc, PorterDuff.Mode.MULTIPLY);

        searchView.setQueryHint(getString(R.string.search));
        searchView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action is handled. The keyboard is hidden if a view has
                // focus and the input is trimmed. Blank text shows a toast and returns false,
                // leaving the event unhandled.
                boolean handlerResult = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // hide the keyboard
                    if (getCurrentFocus() != null) {
                        InputMethodManager mInputMethodManager = (InputMethodManager) searchView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    String inputText = searchView.getInputText().toString().trim();
                    if (Utils.isNullString(inputText)) {
                        ToastManager.showToastShort(SearchActivity.this, R.string.search_hint);
                        return handlerResult;
                    }
                    handlerResult = true;
                    // Returning true marks the action consumed once the trimmed text is passed on.
                    SearchCategoryListActivity.actionActivity(SearchActivity.this, inputText);
                }
                return handlerResult;
            }
        });

        // The bar's button closes the page.
        searchView.setButtonOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                finish();
            }
        });
        // The search bar is installed only when the base activity provides an action bar.
        if (getBaseActionBar() != null) {
            getBaseActionBar().setCustomView(searchView);
            getBaseActionBar().setShowDivide(true);
        }
    }

    /**
     * The empty and blocked states retry the fetch; the error state does nothing.
     */
    @Override
    public void todoAfterEmpty() {
        loadData();
    }

    @Override
    public void todoAfterError() {

    }

    @Override
    public void todoAfterNetworkBlocked() {
        loadData();
    }

    private void loadData() {
        // Without a connection, the no-network state is shown and no request is sent. Otherwise
        // the scene token from SceneHelper goes with the request.
        if (TaltevoApp.getNetHelper().isConnected()) {
            mParkMapHandler.listCommunityMapSearchTypes(SceneHelper.getToken());
        } else {
            mProgress.networkNo();
        }
    }

    /**
     * Sends the request through the activity's executeRequest. Success goes to onRequestComplete,
     * errors show the blocked state with the error code, and the other callbacks do nothing.
     */
    private final ParkMapHandler mParkMapHandler = new ParkMapHandler(this) {
        @Override
        public void call(Request request) {
            SearchActivity.this.executeRequest(request);
        }

        @Override
        public void cancel(Request request) {
            request.cancel();
        }

        @Override
        public void onComplete(RestRequestBase restRequestBase, RestResponseBase response) {
            onRequestComplete(restRequestBase, response);
        }

        @Override
        public boolean onError(RestRequestBase restRequestBase, int errorCode, String errorDescription) {
            mProgress.networkblocked(errorCode);
            return false;
        }

        @Override
        public void onStateChanged(RestRequestBase restRequestBase, RestRequestBase.RestState state) {

        }

        @Override
        public void progressHide() {

        }

        @Override
        public void progressShow() {

        }

        @Override
        public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {

        }
    };

    /**
     * Appends the returned types to mData without clearing it, then posts MSG_WHAT to lay out the
     * grid. A null response or empty type list skips both, and the page shows empty if mData is
     * still empty.
     */
    private void onRequestComplete(RestRequestBase restRequestBase, RestResponseBase response) {
        ListCommunityMapSearchTypesResponse listCommunityMapSearchTypesResponse = ((ListCommunityMapSearchTypesRestResponse) response).getResponse();
        if (listCommunityMapSearchTypesResponse != null && CollectionUtils.isNotEmpty(listCommunityMapSearchTypesResponse.getSearchTypes())) {
            this.mData.addAll(listCommunityMapSearchTypesResponse.getSearchTypes());
            handler.sendEmptyMessage(MSG_WHAT);
        }
        if (CollectionUtils.isNotEmpty(this.mData)) {
            mProgress.loadingSuccess();
        } else {
            mProgress.loadingSuccessButEmpty();
        }
    }

    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            switch (message.what) {
                case MSG_WHAT:
                    // Three or more types use 13/15 of the display width. One type gets a third of
                    // that and two get two thirds, so each cell stays the same width. Example: a
                    // 1080 px display gives 936 px, then 312 px for one type and 624 px for two,
                    // matching 936/3 per cell.
                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(DensityUtils.displayWidth(SearchActivity.this) * 13 / 15, ViewGroup.LayoutParams.WRAP_CONTENT);
                    if (SearchActivity.this.mData.size() == 1) {
                        lp = new RelativeLayout.LayoutParams(DensityUtils.displayWidth(SearchActivity.this) * 13 / 15 / 3, ViewGroup.LayoutParams.WRAP_CONTENT);
                    } else if (SearchActivity.this.mData.size() == 2) {
                        lp = new RelativeLayout.LayoutParams(DensityUtils.displayWidth(SearchActivity.this) * 13 / 15 / 3 * 2, ViewGroup.LayoutParams.WRAP_CONTENT);
                    }
                    // Centred horizontally below the tips view. setMargins takes pixels, so the
                    // side margins are 15 px.
                    lp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                    lp.addRule(RelativeLayout.BELOW, R.id.tips);
                    lp.setMargins(15, 0, 15, 0);
                    SearchActivity.this.mRecyclerView.setLayoutParams(lp);
                    // Notifying after the resize and only then showing the list means the
                    // categories first appear in their final layout.
                    SearchActivity.this.mCategoryAdapter.notifyDataSetChanged();
                    SearchActivity.this.mRecyclerView.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };

}
