package com.taltevo.android.vendor.modual.newsfeed;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.NewsCache;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.utils.Utils;

import java.util.Date;

/**
 * Shows one news item, named by the "newsToken" extra, from the news cache the lists fill: its
 * title, author, source and time, then its content (or the page at its content url).
 */
public class NewsInDetailActivity extends BaseFragmentActivity {

    public static final String KEY_NEWS_TOKEN = "newsToken";

    private TextView mTvTitle;
    private TextView mTvInfo;
    private WebView mWebView;
    private TextView mTvEmpty;

    public static void actionActivity(Context context, String newsToken) {
        Intent intent = new Intent(context, NewsInDetailActivity.class);
        intent.putExtra(KEY_NEWS_TOKEN, newsToken);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_in_detail);
        if (Utils.isNullString(mActionBarTitle)) {
            setTitle(R.string.news_feed);
        } else {
            setTitle(mActionBarTitle);
        }
        mTvTitle = (TextView) findViewById(R.id.tv_news_title);
        mTvInfo = (TextView) findViewById(R.id.tv_news_info);
        mWebView = (WebView) findViewById(R.id.web_news_content);
        mTvEmpty = (TextView) findViewById(R.id.tv_news_empty);
        // The item is read only from the local cache. A null or empty token, or an item no list
        // has cached yet, shows the empty view.
        show(load(getIntent().getStringExtra(KEY_NEWS_TOKEN)));
    }

    private News load(String newsToken) {
        if (Utils.isNullString(newsToken)) {
            return null;
        }
        Cursor cursor = null;
        try {
            // The token can be cached under several api keys or tags. With no sort order, which of
            // those rows comes first is not fixed.
            cursor = getContentResolver().query(CacheProvider.CacheUri.CONTENT_NEWS_CACHE, NewsCache.PROJECTION,
                    NewsCache.KEY_TOKEN + " = ?", new String[]{newsToken}, null);
            if (cursor != null && cursor.moveToFirst()) {
                return NewsCache.build(cursor);
            }
        } finally {
            // Runs on every path, also when build throws, so the cursor is always handed to
            // Utils.close.
            Utils.close(cursor);
        }
        return null;
    }

    private void show(News news) {
        if (news == null) {
            mTvTitle.setVisibility(View.GONE);
            mTvInfo.setVisibility(View.GONE);
            mWebView.setVisibility(View.GONE);
            mTvEmpty.setVisibility(View.VISIBLE);
            return;
        }
        mTvEmpty.setVisibility(View.GONE);
        mTvTitle.setText(news.title);
        // Author, source and time, each followed by two spaces and skipped when missing; trim
        // drops the trailing spaces. Author "A" with no source and no time gives "A".
        StringBuilder info = new StringBuilder();
        if (!TextUtils.isEmpty(news.author)) {
            info.append(news.author).append("  ");
        }
        if (!TextUtils.isEmpty(news.sourceDesc)) {
            info.append(news.sourceDesc).append("  ");
        }
        if (news.publishTime != null) {
            info.append(DateUtils.changeDate2String3(new Date(news.publishTime.getTime())));
        }
        mTvInfo.setText(info.toString().trim());
        // Precedence: inline HTML, then the content url, then the abstract as plain text. With
        // none of them the web view stays blank.
        if (!TextUtils.isEmpty(news.content)) {
            // A null base URL loads the HTML under about:blank, so relative links and images in
            // the content do not resolve.
            mWebView.loadDataWithBaseURL(null, news.content, "text/html", "UTF-8", null);
        } else if (!TextUtils.isEmpty(news.contentUrl)) {
            mWebView.loadUrl(news.contentUrl);
        } else if (!TextUtils.isEmpty(news.contentAbstract)) {
            // Escaped so characters such as < and & in the abstract show as text, not markup.
            mWebView.loadDataWithBaseURL(null, TextUtils.htmlEncode(news.contentAbstract), "text/html", "UTF-8", null);
        }
    }
}
