/*
 * Renders a link-type announcement on a detail screen. bindView parses the announcement's embedded
 * JSON into a LinkDTO. When contentType is "create", a WebPage is taken from Controller, its web
 * view is moved into this layout, and the DTO content is loaded as a url. Any other content type
 * gets a poster image and title, and a tap opens the link through UrlHandler. activityProxy routes
 * the web view's requests for activities, background jobs, back and finish to the hosting
 * activity, recycling the WebPage before finishing. canGoBack lets the host spend a back press on
 * web history first.
 */
package com.taltevo.android.forum.bulletin.view;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.browser.ActivityProxy;
import com.taltevo.android.browser.Controller;
import com.taltevo.android.browser.MyWebView;
import com.taltevo.android.browser.RequestProxy;
import com.taltevo.android.browser.WebPage;
import com.taltevo.android.browser.features.MenuFeature;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.core.threadpool.Future;
import com.taltevo.android.core.threadpool.FutureListener;
import com.taltevo.android.core.threadpool.ThreadPool;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.forum.bulletin.BulletinBaseView;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.support.json.JSONObject;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.link.LinkDTO;

import java.util.WeakHashMap;

public class LinkInDetail extends BulletinBaseView {
    private String TAG = LinkInDetail.class.getSimpleName();

    private NetworkImageView imgPoster;
    private TextView tvLinkTitle;

    private ViewStub viewStubLink;
    private ViewStub viewStubRichTxt;

    private FrameLayout layoutWebView;

    private LinkDTO dto;

    private WebPage webPage;
    private MyWebView webView;

    /**
     * Futures are held as weak keys, so entries drop out once no one else references them; the
     * values are unused.
     */
    private WeakHashMap<Future, Void> subThread;
    private ThreadPool threadPool;
    /**
     * Pending result for the activity started with request code 999; cleared again if no activity
     * can handle the intent.
     */
    private RequestProxy.RequestResult requestResult;

    public LinkInDetail(Activity activity, ViewGroup root, byte viewType) {
        super(activity, root, viewType);
        subThread = new WeakHashMap<>();
    }

    @Override
    protected View newView() {
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_detail_bulletin_link, root, false);
        viewStubLink = (ViewStub) view.findViewById(R.id.view_stub_link);
        viewStubRichTxt = (ViewStub) view.findViewById(R.id.view_stub_rich_txt);
        return view;
    }

    @Override
    protected void bindView() {
        // A null DTO leaves both stubs uninflated, so nothing is shown.
        dto = GsonHelper.fromJson(data.getAnnouncementDTO().getEmbeddedJson(), LinkDTO.class);
        if (dto == null) {
            return;
        }

        if (!Utils.isNullString(dto.getContentType()) && dto.getContentType().equals("create")) {
            // ViewStub.inflate throws once the stub has been inflated and removed, so swallowing
            // it lets bindView run again on the same view.
            try {
                viewStubRichTxt.inflate();
            } catch (Exception e) {}

            layoutWebView = (FrameLayout) view.findViewById(R.id.layout_webview);
            // The page may come with a web view already attached elsewhere; a view can have only
            // one parent, so it is detached before addView.
            webPage = Controller.get().createPage();

            webView = webPage.getWebView();
            if(webView == null) {
                // A new web view uses the application context, not the activity.
                webView = new MyWebView(activity.getApplicationContext());
                webPage.init(webView);
            } else {
                if(webView.getParent() != null) {
                    if(webView.getParent() instanceof ViewGroup) {
                        ((ViewGroup) webView.getParent()).removeView(webView);
                    }
                }
            }

            webView.setActivityProxy(activityProxy);
            // Full width, with height following the page content.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);

            layoutWebView.addView(webView, params);
            JSONObject jsonObj = new JSONObject();
            // The target url goes to loadPage wrapped in a JSON object under "url".
            jsonObj.put("url", dto.getContent());
            webView.loadPage(0, jsonObj.toString());
        } else {
            try {
                viewStubLink.inflate();
            } catch (Exception e) {}

            imgPoster = (NetworkImageView)view.findViewById(R.id.img_poster);
            tvLinkTitle = (TextView) view.findViewById(R.id.tv_link_title);
            // In this branch the whole row is the click target.
            view.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    if (dto != null && dto.getContent() != null) {
                        UrlHandler.redirect(activity, dto.getContent());
                    }
                }
            });
            RequestManager.applyPortrait(imgPoster, R.drawable.bulletin_list_link_icon, dto.getCoverUri());
            tvLinkTitle.setText(dto.getTitle());
        }
    }

    private ActivityProxy activityProxy = new ActivityProxy() {
        @Override
        public Activity getActivity() {
            return activity;
        }

        @Override
        public void startActivity(Intent i) {
            // Intents are dropped once the activity is finishing.
            if (activity != null && !activity.isFinishing())
                activity.startActivity(i);
        }

        @Override
        public void startActivityForResult(RequestProxy.RequestResult requestResult) {
            // Stored before launching so the result can be routed back when the activity returns.
            LinkInDetail.this.requestResult = requestResult;

            if (requestResult != null) {
                try {
                    if (activity != null && !activity.isFinishing())
                        activity.startActivityForResult(requestResult.getIntent(), 999);
                } catch (ActivityNotFoundException e) {
                    // When no app handles the intent, the user sees a toast and the request is
                    // answered with RESULT_CANCELED, then cleared.
                    Toast.makeText(TaltevoApp.getContext(), R.string.not_application_and_not_deal_with, Toast.LENGTH_SHORT).show();
                    LinkInDetail.this.requestResult.setResultData(Activity.RESULT_CANCELED, null);
                    LinkInDetail.this.requestResult = null;
                }
            }
        }

        @Override
        public void showTitleBar(boolean show) {}

        @Override
        public void setTitle(String titleString) {}

        @Override
        public void finish() {
            // The page goes back to Controller before the activity closes.
            if (webPage != null) {
                Controller.get().recycle(webPage);
            }
            if (activity != null && !activity.isFinishing())
                activity.finish();
        }

        @Override
        public void showWaitingDialog(String tips) {}

        @Override
        public void dismissWaitingDialog() {}

        @Override
        public Context getContext() {
            return activity;
        }

        @Override
        public <T> Future<T> proxyJob(ThreadPool.Job<T> job, FutureListener<T> listener, boolean lowPriority, int flag) {
            if(threadPool == null){
                threadPool = TaltevoApp.getThreadPool();
            }

            // Adds a fixed flag bit to whatever flag the caller passed before submitting.
            flag = flag | 0x40000000;
            Future<T> future = threadPool.submit(job, listener, lowPriority, flag);

            // Futures are tracked only while the activity is alive; activity is assumed non-null
            // here.
            if(!activity.isFinishing()){
                subThread.put(future, null);
            } else {
                ELog.w(TAG, "proxyJob, You'd better not use proxyJob when Activity.Finished");
            }

            return future;
        }

        @Override
        public void onBackPressed() {
            // Web history is consumed first; the page is recycled and the activity finished only
            // when there is nothing to go back to.
            if (canGoBack()) {
                return;
            }
            if (webPage != null) {
                Controller.get().recycle(webPage);
            }
            if (activity != null && !activity.isFinishing())
                activity.finish();
        }

        @Override
        public void invalidateOptionsMenu(MenuFeature menuFeature) {}
    };

    /**
     * Steps the web view back as a side effect. Returns true when it took the back press, and
     * false with no web view or no history.
     */
    public boolean canGoBack() {
        if (webView != null) {
            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            }
        }
        return false;
    }
}
