/*
 * Shows a launchpad widget listing news read from the local news cache through a CursorLoader,
 * while a REST request asks the server for fresh items. bindView parses the instance config into a
 * category and a display count, starts or restarts the loader, and then calls updateData to send
 * the request. Cache changes reported by the ChangeNotifier restart the loader, and onLoadFinished
 * hands each new cursor to the adapter and decides whether the "more" link shows. The loader's
 * selection uses the same tag as the request and an api key built from the same command fields, so
 * both sides refer to the same cached rows.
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
import com.taltevo.android.vendor.modual.newsfeed.NewsInDetailActivity;
import com.taltevo.android.vendor.modual.newsfeed.rest.ListNewsBySceneRequest;
import com.taltevo.android.vendor.modual.newsflash.NewsFlashAdapter;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.launchpad.Widget;
import com.taltevo.rest.launchpadbase.groupinstanceconfig.NewsFlash;
import com.taltevo.rest.news.BriefNewsDTO;
import com.taltevo.rest.ui.news.ListNewsBySceneCommand;
import com.taltevo.rest.ui.news.ListNewsBySceneResponse;
import com.taltevo.rest.ui.news.NewsListNewsBySceneRestResponse;

import java.util.List;

/**
 * 快讯
 */
public class NewsFlashView extends LaunchPadBaseView implements ChangeNotifier.ContentListener,
        LoaderManager.LoaderCallbacks<Cursor>, RestCallback {

    private static final String TAG = NewsFlashView.class.getSimpleName();

    /**
     * Derived from this instance's hash so that several of these views in one activity's
     * LoaderManager normally get separate loader ids.
     */
    private final int LOADER = this.hashCode();

    private ListView mListView;
    private TextView mTvMore;
    private NewsFlashAdapter mAdapter;

    /**
     * Stays 0 when the config cannot be parsed, which makes bindView hide the view and send no
     * request.
     */
    private int mNewsSize;
    private Integer mPageSize;
    private Long mCategoryId;

    private static final int LIMIT_COUNT = 10;

    private String mCacheTag;
    private ChangeNotifier mObserver;

    private LinearLayout mView;
    private ListNewsBySceneRequest mRequest;

    /**
     * Both come from the last REST response and decide where the "more" link leads.
     */
    private String mMoreUrl;
    private boolean mIsMoreUrlEnable;
    private FragmentActivity mContext;

    public NewsFlashView(FragmentActivity context, LayoutInflater inflater, Handler handler, RequestHandler requestHandler) {
        super(context, inflater, handler, requestHandler);
        mCacheTag = Widget.NEWS_FLASH.getCode();
        this.mContext = context;
    }

    @Override
    public View newView() {
        mView = (LinearLayout) mLayoutInflater.inflate(R.layout.launchpad_layout_newsflash, null);
        mListView = (ListView) mView.findViewById(R.id.list);

        mTvMore = (TextView) mView.findViewById(R.id.tv_more);
        mTvMore.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // The server URL is used only when it is enabled and matches the web URL pattern;
                // otherwise the in-app news flash route opens for the current category.
                if (mIsMoreUrlEnable && !TextUtils.isEmpty(mMoreUrl) && Patterns.WEB_URL.matcher(mMoreUrl).matches()) {
                    UrlHandler.redirect(mContext, mMoreUrl);
                } else {
                    Router.open(new Route.Builder(mContext).path("zl://park-service/newsflash").withParam("categoryId", mCategoryId).build());
                }
            }
        });
        // Hidden until onLoadFinished finds more cached rows than are shown.
        mTvMore.setVisibility(View.GONE);
        return mView;
    }

    @Override
    public void bindView() {
        mAdapter = new NewsFlashAdapter(mContext, mListView);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                News news = (News) mListView.getItemAtPosition(position);
                NewsInDetailActivity.actionActivity(mContext, news.newsToken);
            }
        });

        // 注册监听器
        mObserver = new ChangeNotifier(mContext, CacheProvider.CacheUri.CONTENT_NEWS_CACHE, this).register();

        // 读配置
        NewsFlash newsFlash = null;
        try {
            // A parse failure leaves newsFlash null, so mNewsSize keeps its previous value.
            newsFlash = GsonHelper.fromJson(mInstanceConfig, NewsFlash.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (null != newsFlash) {
            mCategoryId = (newsFlash.getCategoryId() != null ? Long.valueOf(newsFlash.getCategoryId().intValue()) : null);
            // A config without a news size shows 5 items.
            mNewsSize = newsFlash.getNewsSize() == null ? 5 : newsFlash.getNewsSize().intValue();
        }
        // At most 10 items are shown.
        if (mNewsSize > LIMIT_COUNT) {
            mNewsSize = LIMIT_COUNT;
        }

        // The page size always exceeds the shown count, so a full page leaves extra cached rows
        // for the "more" check: size 10 asks for 11, and size 5 asks for 10.
        mPageSize = (mNewsSize == LIMIT_COUNT ? LIMIT_COUNT + 1 : LIMIT_COUNT);

        // 初始化
        Loader loader = mContext.getSupportLoaderManager().getLoader(LOADER);
        if (loader == null) {
            mContext.getSupportLoaderManager().initLoader(LOADER, null, this);
        } else {
            mContext.getSupportLoaderManager().restartLoader(LOADER, null, this);
        }

        // The loader is already started at this point, but a size of 0 hides the view and sends no
        // request.
        if (mNewsSize == 0) {
            hide();
            return;
        }

        updateData();
    }

    @Override
    public void updateData() {
        super.updateData();

        final ListNewsBySceneCommand cmd = new ListNewsBySceneCommand();
        cmd.setPageAnchor(null);
        cmd.setPageSize(mPageSize);
        cmd.setCategoryId(mCategoryId);
        cmd.setSceneToken(SceneHelper.getToken());
        cmd.setGroupId(mItemGroup.getGroupId());
        cmd.setWidget(mItemGroup.getWidget());
        // Any earlier request is detached before mRequest is replaced, so a late reply cannot
        // reach this view.
        cancelUpdateData();
        mRequest = new ListNewsBySceneRequest(mContext, cmd);
        // The tag matches the one in the loader's selection.
        mRequest.setTag(mCacheTag);
        mRequest.setRestCallback(this);
        mRequestHandler.call(mRequest.call());
    }

    @Override
    public void cancelUpdateData() {
        if (mRequest != null) {
            // The callback is cleared first so the cancelled request no longer reports back here.
            mRequest.setRestCallback(null);
            mRequest.cancel();
            mRequest = null;
        }
        super.cancelUpdateData();
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        String selection = "api_key = ? AND tag = ?";
        String[] selectionArgs = new String[]{apiKey(), mCacheTag};
        // The LIMIT is appended to the ORDER BY text to cap the rows: with mNewsSize 5 this gives
        // "top_flag DESC LIMIT 5".
        String sortOrder = "top_flag DESC LIMIT " + mNewsSize;

        CursorLoader loader = new CursorLoader(mContext, CacheProvider.CacheUri.CONTENT_NEWS_CACHE,
                NewsCache.PROJECTION, selection, selectionArgs, sortOrder);
        return loader;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        // Results that arrive before bindView has created the adapter are ignored.
        if (mAdapter != null) {
            if (cursor != null && cursor.getCount() > 0) {
                updateStatus(Status.LOAD_FINISHED);
                // The total cached count for this key and tag is compared with the shown count:
                // with 11 cached rows and 10 shown, the link appears.
                if (NewsCache.getNewsCountByApiKey(mContext, apiKey(), mCacheTag) > mNewsSize) {
                    mTvMore.setVisibility(View.VISIBLE);
                } else {
                    mTvMore.setVisibility(View.GONE);
                }
            } else {
                updateStatus(Status.EMPTY);
            }
            mAdapter.changeCursor(cursor);
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        if (mAdapter != null) {
            // Drops the cursor when the loader resets, so the adapter no longer reads from it.
            mAdapter.changeCursor(null);
        }
    }

    @Override
    public void onContentDirty(Uri uri) {
        if(mContext.isFinishing()) {
            return;
        }
        // Compares by reference, so only a notification carrying the same Uri instance as the
        // constant restarts the loader.
        if (uri == CacheProvider.CacheUri.CONTENT_NEWS_CACHE ){
            if(!mContext.isFinishing()){
                mContext.getSupportLoaderManager().restartLoader(LOADER, null, this);
            }
        }
    }

    @Override
    public void onDestroy() {
        if (mObserver != null) {
            // Stops cache notifications from calling back into a destroyed view.
            mObserver.unregister();
        }
        mView = null;
        super.onDestroy();
    }

    /**
     * Builds a request that is never sent, only to read the api key for these command fields; the
     * fields must stay in step with updateData or the loader would query rows under a different
     * key.
     */
    private String apiKey() {
        ListNewsBySceneCommand cmd = new ListNewsBySceneCommand();
        cmd.setSceneToken(SceneHelper.getToken());
        cmd.setCategoryId(mCategoryId);
        cmd.setPageSize(mPageSize);
        cmd.setGroupId(mItemGroup.getGroupId());
        cmd.setWidget(mItemGroup.getWidget());

        ListNewsBySceneRequest request = new ListNewsBySceneRequest(mContext, cmd);
        return request.getApiKey();
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Assumes the response is always a NewsListNewsBySceneRestResponse.
        ListNewsBySceneResponse responseData = ((NewsListNewsBySceneRestResponse) response).getResponse();
        mMoreUrl = responseData.getRenderUrl();
        // The server URL is enabled only when needUseUrl is present and equals 1.
        mIsMoreUrlEnable = (responseData.getNeedUseUrl() != null) && (responseData.getNeedUseUrl().byteValue() == (byte)1);
        List<BriefNewsDTO> items = responseData.getNewsList();

        int previousCacheCount = ((ListNewsBySceneRequest)request).getPreviousCacheCount();
        // Reports empty only when the cache held nothing before and the reply brought nothing;
        // otherwise the loader's result sets the status.
        if (previousCacheCount == 0 && (items == null || items.size() == 0)) {
            updateStatus(Status.EMPTY);
        }

        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDesc) {
        // A failure is shown only when the list is empty, so cached items stay visible after an
        // error.
        if (mAdapter == null || mAdapter.isEmpty()) {
            updateStatus(Status.LOAD_FAILED);
        }
        ELog.logToFile(NewsFlashView.class.getSimpleName(), request.getApi() + " error:" + errorCode + "\nerrDesc:" + errorDesc, null);
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {
        switch (restState) {
            case QUIT:
                // A request that quits is handled like an error: failure is shown only if nothing
                // is displayed, and the event is logged.
                if (mAdapter == null || mAdapter.isEmpty()) {
                    updateStatus(Status.LOAD_FAILED);
                }
                ELog.logToFile(NewsFlashView.class.getSimpleName(), request.getApi() + " request quit!!!", null);
                break;
            default:
                break;
        }
    }
}
