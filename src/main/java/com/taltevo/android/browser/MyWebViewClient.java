/*
 * Bridges WebView page events to the app: each page start, finish, error and history update is
 * posted on the default EventBus, and finished whitelisted pages get the JS bridge, optional
 * launch data and a ready call injected. URL overrides, OAuth handling and resource interception
 * are handed to UrlIntercepter, OauthController and WebResourceSchemeController, but only while
 * the activity set through setCurrentActivity exists and is not finishing. Intercepted requests
 * that the scheme controller leaves unanswered fall back to the optional WebResourceSession. The
 * bridge script is loaded once and shared by every instance.
 */
package com.taltevo.android.browser;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.taltevo.android.browser.cache.webresource.WebResourceSession;
import com.taltevo.android.browser.oauth.OauthController;
import com.taltevo.android.browser.oauth.UrlIntercepter;
import com.taltevo.android.browser.utils.Utiles;
import com.taltevo.android.browser.wrscheme.WebResourceScheme;
import com.taltevo.android.browser.wrscheme.WebResourceSchemeController;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.events.webview.PageFinishedEvent;
import com.taltevo.android.events.webview.PageStartedEvent;
import com.taltevo.android.events.webview.ReceivedErrorEvent;
import com.taltevo.android.events.webview.VisitedHistoryUpdateEvent;
import com.taltevo.android.utils.WhiteListUtils;

import org.greenrobot.eventbus.EventBus;

public class MyWebViewClient extends WebViewClient {
	
	private static final String TAG = MyWebViewClient.class.getSimpleName();
	
	/**
	 * Bridge script from FeatureConfig, loaded lazily on the first whitelisted page finish and
	 * then reused by all instances.
	 */
	private static String sJsBridgeCode;
	
	private static final int sLogLevel = 0;
	/**
	 * Sets the bridge log level, then calls window.onTaltevoReady only if the page defined it.
	 * It is always appended after the bridge code, so the bridge exists when the callback runs.
	 */
	private static final String sReadyCode = ("taltevo.logLevel=" + sLogLevel + ";")
			+ "if (window.onTaltevoReady) {window.onTaltevoReady();}";
	/**
	 * One-shot flag: consumed by the next doUpdateVisitedHistory call.
	 */
	private boolean mClearHistory = false;

    /**
     * May be null until setCurrentActivity is called; every path that needs it checks null and
     * isFinishing first.
     */
    private Activity context;
    /**
     * Optional fallback source for intercepted resources; null disables that fallback.
     */
    private WebResourceSession webResourceSession;

    public void setCurrentActivity(Activity activity) {
        context = activity;
    }

    @Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        ELog.d(TAG, "overriding, url = " + url);
        boolean ret = false;
        if (context != null && !context.isFinishing()) {
            ret = UrlIntercepter.override(context, view, url);
        }
        ELog.d(TAG, "is override : " + ret);
		return ret;
	}
	
	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon) {
		ELog.w(TAG, "onPageStarted, url = " + url);

		// Posted before any interception, so listeners see every start even when OAuth handling
		// returns early below.
		EventBus.getDefault().post(new PageStartedEvent(view, url));

        if (context != null && !context.isFinishing()) {
            if (WebResourceScheme.narIntercept(url)) {
                // When the OAuth controller consumes the URL, super.onPageStarted is skipped.
                if (OauthController.handle(context, view, url)) {
                    return;
                }
            }
        }

        super.onPageStarted(view, url, favicon);
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
        // Requires the view to be a MyWebView; any other WebView throws ClassCastException here.
        MyWebView myWebView = (MyWebView)view;
		ELog.w(TAG, "onPageFinished...................., url = " + url
                + "\n originUrl = " + myWebView.getOriginalUrl());
		super.onPageFinished(view, url);
		if (!myWebView.isValid()) {
			ELog.d(TAG, "return. Webview invalid.");
			return;
		}
		
		// webview sync cookies manually
		if (url.startsWith("http") || url.startsWith("https")) {
			CookieSyncManager.getInstance().sync();	
		}
		
		// Posted before the JS injection, so listeners run before the bridge exists on the page.
		EventBus.getDefault().post(new PageFinishedEvent(context, view));
		
		// execute js code
		if (WhiteListUtils.isValid(url)) {
			if (sJsBridgeCode == null) {
				sJsBridgeCode = FeatureConfig.getInjects(view.getContext());
			}
			
			String settingsJson = myWebView.getLaunchData();
			// Without launch data the script is bridge + ready code. Otherwise launchData is
			// assigned between them, so onTaltevoReady can already read it. The data is
			// transcoded because it sits inside a single-quoted JS literal.
			String jsCodes = sJsBridgeCode + sReadyCode;
			if (settingsJson != null) {
				jsCodes = new StringBuffer(sJsBridgeCode)
				.append("taltevo.launchData=taltevo.string2json('")
				.append(Utiles.transcoding(settingsJson))
				.append("');")
				.append(sReadyCode)
				.toString();
			}
			
			myWebView.executeJS(jsCodes);
			// Only whitelisted pages that received the bridge have back-press interception
			// switched off.
			myWebView.setOnBackPressedInterceptSupport(false);
		}
	}
	
	@Override
	@SuppressWarnings("deprecation")
	public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        // From API 21 the request-based overload handles interception, so this one answers nothing
        // there.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            return null;
        }
        ELog.v(TAG, "shouldInterceptRequest [sdk < 21], url = " + url);

        WebResourceResponse resource = null;
        if (context != null && !context.isFinishing()) {
            // Below API 21 the default response is passed to the scheme controller, which may
            // return it, replace it or return null.
            WebResourceResponse wr = super.shouldInterceptRequest(view, url);
            resource = WebResourceSchemeController.handle(context, wr, url);
        }

        // The session is asked only when the scheme controller produced nothing or the activity
        // was unusable.
        if (resource == null) {
            if (webResourceSession != null) {
                resource = webResourceSession.getSessionClient().requestResource(url);
            }
        }
        return resource;
	}

    @TargetApi(21)
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        ELog.v(TAG, "shouldInterceptRequest, url = " + request.getUrl());

        WebResourceResponse resource = null;
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP){
            return null;
        }

        if (context != null && !context.isFinishing()) {
            // No default response is passed here, unlike the pre-21 overload.
            resource = WebResourceSchemeController.handle(context, null, request.getUrl().toString());
        }

        if (resource == null) {
            if (webResourceSession != null) {
                resource = webResourceSession.getSessionClient()
                        .requestResource(request.getUrl().toString());
            }
        }

        if (resource != null) {
            return resource;
        }
        // Unanswered requests fall back to the default WebView behaviour.
        return super.shouldInterceptRequest(view, request);
    }

	@SuppressWarnings("deprecation")
	@Override
	public void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
        // On API 23+ the request-based onReceivedError covers this, so no event is posted twice.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            return;
        }

        ELog.e(TAG, "onReceivedError, failingUrl = " + failingUrl);
		EventBus.getDefault().post(new ReceivedErrorEvent(view, failingUrl, errorCode + " - " + description));
	}

	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Every SSL error cancels the load; the page with the certificate problem is never shown.
        handler.cancel();
        ELog.e(TAG, "onReceivedSslError, url = " + error.getUrl());
	}

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            ELog.e(TAG, "onReceivedError, url = " + request.getUrl());
        }
        // Called only on API 23+; on 21–22 the deprecated onReceivedError above posts the event.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            EventBus.getDefault()
                    .post(new ReceivedErrorEvent(view, request.getUrl().toString()
                            , error.getErrorCode() + " - " + error.getDescription()));
        }
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP){
            return;
        }

        // HTTP error responses are only logged; no event is posted for them.
        ELog.e(TAG, "onReceivedHttpError, url = " + request.getUrl());
    }

    @SuppressLint("NewApi")
	@Override
	public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
		// Clearing before super means the history is cleared once per setClearHistory(true), on
		// the first history update that follows.
		if(mClearHistory) {
			mClearHistory = false;
			view.clearHistory();
		}
		super.doUpdateVisitedHistory(view, url, isReload);
		EventBus.getDefault().post(new VisitedHistoryUpdateEvent(view, url));
	}
	
	/**
	 * 
	 * @description 设置当页面启动时清除back history
	 * @param clear
	 * @return void
	 */
	public void setClearHistory(boolean clear) {
		this.mClearHistory = clear;
	}

    public void setWebResourceSession(WebResourceSession webResourceSession) {
        this.webResourceSession = webResourceSession;
    }
}
