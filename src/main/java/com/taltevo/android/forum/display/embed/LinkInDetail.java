/*
 * Shows a post's embedded link on the post detail screen, either as a tappable title or as an
 * in-place web page. bindView parses the post's embedded JSON into a LinkDTO and picks a layout:
 * content type "create" inflates the rich-text stub and loads the DTO's content URL into a web
 * view taken from a Controller page, and any other type inflates the link stub, shows the title
 * and redirects to the URL on tap. The ActivityProxy field hands the web view's activity requests
 * (starting activities, results, background jobs, back and finish) to the hosting activity.
 * newView must run before bindView, because it captures both stubs.
 */
package com.taltevo.android.forum.display.embed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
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
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.forum.display.PostView;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.support.json.JSONObject;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.link.LinkDTO;

import java.util.WeakHashMap;

/**
 * 帖子详情，链接兼容创建者
 */
public class LinkInDetail extends PostView {
    /**
     * Used as the log tag for the warning in proxyJob.
     */
    private String TAG = LinkInDetail.class.getSimpleName();
    private TextView tvContent;
    private LinkDTO dto;

    private WebPage mWebPage;
    private MyWebView mWebView;
    private RequestProxy.RequestResult mRequestResult;
    private ViewStub mViewStubLink;
    private ViewStub mViewStubRichTxt;
    private FrameLayout mLayoutWebView;
    private ThreadPool threadPool;
    /**
     * Futures from proxyJob are held as weak keys, so an entry does not keep a finished job alive.
     * Futures are added only while the activity is not finishing.
     */
    private WeakHashMap<Future, Void> subThread = new WeakHashMap<Future, Void>();
    public LinkInDetail(Activity context, PostHandler handler, byte viewType) {
        super(context, handler, viewType);
    }

    @Override
    public View newView() {
        View view = View.inflate(context, R.layout.embed_link_in_detail, null);
        mViewStubLink = (ViewStub)view.findViewById(R.id.view_stub_link);
        mViewStubRichTxt = (ViewStub)view.findViewById(R.id.view_stub_rich_txt);
        return view;
    }

    @Override
    public void bindView() {
        // A null DTO returns before either stub is inflated, so the view stays as newView built
        // it.
        dto = GsonHelper.fromJson(post.getPostDTO().getEmbeddedJson(), LinkDTO.class);
        if (null == dto) {
            return;
        }
        //兼容创建时候的链接
        if (!Utils.isNullString(dto.getContentType()) && dto.getContentType().equals("create")) {
            //调webview
            try {
                // ViewStub.inflate replaces the stub in its parent, so a second bind would throw
                // here. The exception is ignored and the layout from the first bind is used.
                mViewStubRichTxt.inflate();
            } catch (Exception e) {
            }
            this.mLayoutWebView = (FrameLayout) view.findViewById(R.id.layout_webview);
            //new tab
            this.mWebPage = Controller.get().createPage();
            this.mWebView = mWebPage.getWebView();
            if (this.mWebView != null) {
                // A view can have only one parent, so addView below would throw
                // IllegalStateException if the view were still attached elsewhere.
                if (this.mWebView.getParent() != null && this.mWebView.getParent() instanceof ViewGroup) {
                    ViewGroup parent = (ViewGroup) this.mWebView.getParent();
                    parent.removeView(this.mWebView);
                }
            } else {
                // When the page has no web view, one is built on the application context and bound
                // to the page with init.
                this.mWebView = new MyWebView(context.getApplicationContext());
                this.mWebPage.init(this.mWebView);
            }
            // Without this call, the web view's activity requests would not reach the proxy
            // defined below.
            this.mWebView.setActivityProxy(mActivityProxy);

            // The web view fills the container's width and takes only the height of its content.
            FrameLayout.LayoutParams paramsWebView = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mLayoutWebView.addView(mWebView, paramsWebView);

            // loadPage takes its parameters as a JSON string with the target under the "url" key.
            JSONObject jsonParams = new JSONObject();
            jsonParams.put("url", dto.getContent());
            this.mWebView.loadPage(0, jsonParams.toString());
        }
        else {
            try {
                mViewStubLink.inflate();
            } catch (Exception e) {
            }
            tvContent = (TextView)view.findViewById(R.id.tv_content);
            // The click is set on the whole inflated view, not just the title text.
            view.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    // The DTO content can be null, so a tap then does nothing.
                    if (null == dto || null == dto.getContent()) {
                        return;
                    }
                    UrlHandler.redirect(context, dto.getContent());
                }
            });

            tvContent.setText(dto.getTitle());
        }
    }

    /**
     * Performs the back navigation as well as checking for it. Returns true only when the web view
     * had history to go back to, and false when there is no web view.
     */
    public boolean canGoBack() {
        if (this.mWebView != null && this.mWebView.canGoBack()) {
            this.mWebView.goBack();
            return true;
        }
        return false;
    }

    private ActivityProxy mActivityProxy = new ActivityProxy() {
        @Override
        public Activity getActivity() {
            return context;
        }

        @Override
        public Context getContext() {
            return context;
        }

        @Override
        public void finish() {
            if (mWebPage != null) {
                Controller.get().recycle(mWebPage);
            }
            Activity activity = getActivity();
            if (activity == null || activity.isFinishing()) {
                return;
            }
            activity.finish();
        }

        // The waiting dialog, title, title bar and menu requests from the web view are ignored
        // here.
        @Override
        public void showWaitingDialog(String title) {
        }

        @Override
        public void dismissWaitingDialog() {
        }

        @Override
        public void setTitle(String title) {
        }

        @Override
        public void showTitleBar(boolean show) {
        }

        @Override
        public void invalidateOptionsMenu(MenuFeature menuFeature) {
        }

        @Override
        public void startActivity(Intent intent) {
            if(context != null) {
                context.startActivity(intent);
            }
        }

        @Override
        public void startActivityForResult(RequestProxy.RequestResult result) {
            // The result is stored before the launch so the failure path can still answer it. If
            // no activity handles the intent, a toast is shown, the result gets code 0 with null
            // data, and the stored result is cleared.
            mRequestResult = result;
            try {
                final Activity activity = getActivity();
                if (result != null && activity != null) {
                    if (activity.isFinishing()) {
                        return;
                    }
                    activity.startActivityForResult(result.getIntent(), 999);
                }
            } catch (ActivityNotFoundException e) {
                Toast.makeText(TaltevoApp.getContext(), R.string.not_application_and_not_deal_with, Toast.LENGTH_SHORT).show();
                mRequestResult.setResultData(0, null);
                mRequestResult = null;
            }
        }

        @Override
        public void setDataForResult(int resultCode, Intent data) {
            // The result is set only while the activity is not finishing.
            Activity activity = getActivity();
            if (activity == null) {
                return;
            }
            if (!activity.isFinishing()) {
                activity.setResult(resultCode, data);
            }
        }

        @Override
        public <T> Future<T> proxyJob(ThreadPool.Job<T> job, FutureListener<T> listener, boolean cancelByFinished, int cancelTime) {
            // The app-wide thread pool is fetched on first use and then reused.
            if (threadPool == null) {
                threadPool = TaltevoApp.getThreadPool();
            }
            // Mark the job to be cancelled when the activity finishes
            cancelTime |= 0x40000000;
            Future<T> future = threadPool.submit(job, listener, cancelByFinished, cancelTime);
            // If the activity is already finishing, the job still runs but its future is not
            // tracked, and only a warning is logged.
            if (!context.isFinishing()) {
                subThread.put(future, null);
            }
            else {
                ELog.w(TAG, "proxyJob, You'd better not use proxyJob when Activity.Finished");
            }
            return future;
        }

        @Override
        public void onBackPressed() {
            // Web history is used up first. The page is recycled and the activity finished only
            // when there is no history left to go back to.
            if (canGoBack()) {
                return;
            }
            if (mWebPage != null) {
                Controller.get().recycle(mWebPage);
            }
            Activity activity = getActivity();
            if (activity == null || activity.isFinishing()) {
                return;
            }
            activity.finish();
        }
    };
}
