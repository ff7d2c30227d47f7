/*
 * Launchpad news widget that lists up to LIMIT_COUNT news items from the local news cache and
 * opens a detail screen on tap. bindView parses the instance config into category and time style,
 * starts a CursorLoader on cache rows matching this request's API key and tag, registers a content
 * observer, and sends the server request. The REST callback never touches the adapter; rows reach
 * the list only through the loader, which is restarted when the observer reports the news cache
 * URI dirty. The callback only records the "more" link settings and marks EMPTY or LOAD_FAILED
 * when nothing can be shown. newView must run before bindView, which uses its views.
 */
package com.taltevo.android.modual.standardlaunchpad.view;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.taltevo.android.R;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.cache.NewsCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.router.Route;
import com.taltevo.android.router.Router;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.vendor.modual.newsfeed.News;
import com.taltevo.android.vendor.modual.newsfeed.NewsAdapter;
import com.taltevo.android.vendor.modual.newsfeed.NewsInDetailActivity;
import com.taltevo.android.vendor.modual.newsfeed.rest.ListNewsBySceneRequest;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.launchpad.Widget;
import com.taltevo.rest.news.BriefNewsDTO;
import com.taltevo.rest.ui.news.ListNewsBySceneCommand;
import com.taltevo.rest.ui.news.ListNewsBySceneResponse;
import com.taltevo.rest.ui.news.NewsListNewsBySceneRestResponse;
import com.taltevo.rest.widget.TimeWidgetStyle;

import java.util.List;

public class NewsFeed extends LaunchPadBaseView implements ChangeNotifier.ContentListener, LoaderManager.LoaderCallbacks<Cursor>, RestCallback {
    /**
     * Loader id taken from this instance's hash, so widgets sharing the activity's LoaderManager
     * use their own ids.
     */
    private final int LOADER = hashCode();
    private LinearLayout mView;
    private ListView mListView;
    private TextView mTvMore;

    private NewsAdapter mAdapter;
    private ChangeNotifier mObserver;
    /**
     * Kept as FragmentActivity, since the loader calls need getSupportLoaderManager.
     */
    private FragmentActivity mContext;
    private ListNewsBySceneRequest mRequest;

    private static final String TAG = NewsFeed.class.getSimpleName();
    private String mCacheTag = Widget.NEWS.getCode();


    private static final int LIMIT_COUNT = 10;

    private Long mCategoryId;
    private TimeWidgetStyle mTimeWidgetStyle;


    //是否打开里面的链接
    private boolean mIsMoreUrlEnable;
    private String mMoreUrl;

    public NewsFeed(FragmentActivity context, LayoutInflater layoutInflater, Handler handler, RequestHandler requestHandler) {
        super(context, layoutInflater, handler, requestHandler);
        mContext = context;
    }


    @Override
    public View newView() {

        mView = (LinearLayout) mLayoutInflater.inflate(R.layout.launchpad_layout_newsfeed, null);
        mListView = (ListView) mView.findViewById(R.id.list_shots);
        mTvMore = (TextView) mView.findViewById(R.id.tv_more);
        mTvMore.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View view) {
                // The server link is used only when enabled, non-empty and matching a web URL
                // pattern; otherwise the in-app news list route opens with the category and the
                // style code, or an empty string when no style is set.
                if (mIsMoreUrlEnable && !TextUtils.isEmpty(mMoreUrl) && Patterns.WEB_URL.matcher(mMoreUrl).matches()) {
                    UrlHandler.redirect(mContext, mMoreUrl);
                } else {
                    Router.open(new Route.Builder(mContext).path("zl://park-service/news-feed")
                            .withParam("categoryId", mCategoryId)
                            .withParam("timeWidgetStyle", mTimeWidgetStyle == null ? "" : mTimeWidgetStyle.getCode()).build());
                }
            }
        });
        // Stays hidden until the loader returns rows.
        mTvMore.setVisibility(View.GONE);
        return mView;
    }

    @Override
    public void bindView() {

        mAdapter = new NewsAdapter(mContext, mListView);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                News news = (News) mListView.getItemAtPosition(position);
                NewsInDetailActivity.actionActivity(mContext, news.newsToken);
            }
        });

        // When a loader with this id already exists, it is restarted so it queries again through
        // onCreateLoader with the current key; otherwise a new one is created.
        Loader<?> loader = mContext.getSupportLoaderManager().getLoader(LOADER);

        if (null == loader) {
            mContext.getSupportLoaderManager().initLoader(LOADER, null, this);
        } else {
            mContext.getSupportLoaderManager().restartLoader(LOADER, null, this);
        }

        // Registered here and unregistered in onDestroy.
        mObserver = new ChangeNotifier(mContext, CacheProvider.CacheUri.CONTENT_NEWS_CACHE, this).register();

        com.taltevo.rest.launchpadbase.groupinstanceconfig.News news = null;
        // A config that fails to parse leaves news null, so category and style stay unset and the
        // request goes out without them.
        try {
            news = GsonHelper.fromJson(mInstanceConfig, com.taltevo.rest.launchpadbase.groupinstanceconfig.News.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (news != null) {
            // A null category id stays null; otherwise it is passed through intValue into a Long.
            mCategoryId = news.getCategoryId() != null ? Long.valueOf(news.getCategoryId().intValue()) : null;
            mTimeWidgetStyle = TimeWidgetStyle.fromCode(news.getTimeWidgetStyle());
            mAdapter.setmTimeWidgetStyle(mTimeWidgetStyle);
        }
        updateData();


    }

    @Override
    public void updateData() {
        super.updateData();

        ListNewsBySceneCommand cmd = new ListNewsBySceneCommand();
        cmd.setPageAnchor(null);
        cmd.setPageSize(LIMIT_COUNT);
        cmd.setCategoryId(mCategoryId);
        cmd.setSceneToken(SceneHelper.getToken());
        cmd.setGroupId(mItemGroup.getGroupId());
        cmd.setWidget(mItemGroup.getWidget());


        // The previous request loses its callback and is cancelled first, so a stale response
        // cannot update this widget.
        cancelUpdateData();
        mRequest = new ListNewsBySceneRequest(mContext, cmd);
        mRequest.setTag(mCacheTag);
        mRequest.setRestCallback(this);
        mRequestHandler.call(mRequest.call());

    }

    @Override
    public void cancelUpdateData() {
        if (null != mRequest) {
            mRequest.setRestCallback(null);
            mRequest.cancel();
            mRequest = null;
        }
        super.cancelUpdateData();
    }


    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        Loader<Cursor> loader = null;
        // Rows are matched on both the API key and the widget tag, so only results cached for this
        // widget's current query are shown.
        String selection = "api_key = ? AND tag = ?";
        String[] selectionArgs = new String[]{apiKey(), mCacheTag};
        // LIMIT is appended to the sort clause so at most LIMIT_COUNT rows come back, top-flagged
        // items first.
        loader = new CursorLoader(mContext, CacheProvider.CacheUri.CONTENT_NEWS_CACHE, NewsCache.PROJECTION, selection, selectionArgs, "top_flag DESC" + " LIMIT " + LIMIT_COUNT);
        return loader;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        if (null != mAdapter) {
            // Any rows mark the widget finished and show the "more" entry; a null or empty cursor
            // marks it EMPTY.
            if (null != data && data.getCount() > 0) {
                updateStatus(Status.LOAD_FINISHED);
                if (data.getCount() <= LIMIT_COUNT) {
                    mTvMore.setVisibility(View.VISIBLE);
                } else {
                    mTvMore.setVisibility(View.GONE);
                }
            } else {
                updateStatus(Status.EMPTY);
            }
            mAdapter.changeCursor(data);

        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Drops the adapter's cursor when the loader resets, so it holds no reference to the old
        // data.
        if (null != mAdapter) {
            mAdapter.changeCursor(null);
        }

    }

    @Override
    public void onContentDirty(Uri uri) {
        // No reloads once the activity is finishing.
        if (mContext.isFinishing()) {
            return;
        }
        if (uri == CacheProvider.CacheUri.CONTENT_NEWS_CACHE && !mContext.isFinishing()) {
            mContext.getSupportLoaderManager().restartLoader(LOADER, null, this);
        }
    }

    @Override
    public void onDestroy() {
        if (null != mObserver) {
            mObserver.unregister();
        }
        mView = null;
        super.onDestroy();
    }

    /**
     * Builds a throwaway request with the same scene, category, page size, group and widget as
     * updateData, so its API key matches the key the cached rows are filed under.
     */
    private String apiKey() {
        ListNewsBySceneCommand cmd = new ListNewsBySceneCommand();
        cmd.setSceneToken(SceneHelper.getToken());
        cmd.setCategoryId(mCategoryId);
        cmd.setPageSize(LIMIT_COUNT);
        cmd.setGroupId(mItemGroup.getGroupId());
        cmd.setWidget(mItemGroup.getWidget());
        ListNewsBySceneRequest request = new ListNewsBySceneRequest(mContext, cmd);
        return request.getApiKey();
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        NewsListNewsBySceneRestResponse resp = (NewsListNewsBySceneRestResponse) response;
        ListNewsBySceneResponse listNewsBySceneResponse = resp.getResponse();

        mMoreUrl = listNewsBySceneResponse.getRenderUrl();
        // Only a needUseUrl value of 1 enables the server link; null or any other value falls back
        // to the in-app route.
        mIsMoreUrlEnable = listNewsBySceneResponse.getNeedUseUrl() != null && listNewsBySceneResponse.getNeedUseUrl().byteValue() == 1;
        List<BriefNewsDTO> list = listNewsBySceneResponse.getNewsList();

        ListNewsBySceneRequest newsBySceneRequest = (ListNewsBySceneRequest) request;
        // EMPTY is set only when there was no local cache and the server returned no items; with
        // cached rows, the loader keeps showing them.
        if (newsBySceneRequest.getPreviousCacheCount() == 0) {//本地无缓存
            if (list == null || list.size() == 0) {
                updateStatus(Status.EMPTY);
            }
        }
        return true;

    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errDesc) {


        // A failure is shown only when the list has nothing to display; otherwise the cached rows
        // stay visible.
        if (null == mAdapter || mAdapter.isEmpty()) {
            updateStatus(Status.LOAD_FAILED);
        }
        ELog.logToFile(NewsFeed.class.getSimpleName(), request.getApi() + " error:" + errorCode + "\nerrDesc:" + errDesc, null);

        return true;

    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {

            case QUIT:
                // A quit request follows the same rule as an error: failed only when nothing is
                // listed.
                if (null == mAdapter || mAdapter.isEmpty()) {
                    updateStatus(Status.LOAD_FAILED);
                }
                ELog.logToFile(NewsFeed.class.getSimpleName(), request.getApi() + " request quit!!!", null);

                break;
        }
    }
}
