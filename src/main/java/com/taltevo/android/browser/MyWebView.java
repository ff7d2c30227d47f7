/*
 * Wraps the platform WebView with the app's settings, page loading, JavaScript execution, tap
 * detection, file downloads and long-press image saving. A page is started through loadPage, which
 * records the start mode and value, turns them into a launch JSON and hands it to launchJson;
 * launchJson then calls loadUrl or loadDataWithBaseURL. reloadPage replays the recorded pair. The
 * two-argument constructors cover base setup, but init(FeatureProxy) must run before
 * setActivityProxy, because the latter dereferences featureProxy. recycle returns the view to a
 * reusable state, and destroy runs recycle before tearing down the download manager, the resource
 * session and the view itself.
 */
package com.taltevo.android.browser;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.MutableContextWrapper;
import android.content.res.Configuration;
import android.graphics.PointF;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.DownloadListener;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.browser.cache.webresource.WebResourceConnectionConfig;
import com.taltevo.android.browser.cache.webresource.WebResourceEngine;
import com.taltevo.android.browser.cache.webresource.WebResourceRuntime;
import com.taltevo.android.browser.cache.webresource.WebResourceSession;
import com.taltevo.android.browser.cache.webresource.WebResourceSessionClientImpl;
import com.taltevo.android.browser.features.Bridge;
import com.taltevo.android.browser.utils.WebUrlUtils;
import com.taltevo.android.core.threadpool.Future;
import com.taltevo.android.core.threadpool.FutureListener;
import com.taltevo.android.core.threadpool.ThreadPool;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.gallery.ImageLoader;
import com.taltevo.android.manager.FileDownloadManager;
import com.taltevo.android.manager.FileManager;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.support.json.JSONException;
import com.taltevo.android.support.json.JSONObject;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.WebViewUtils;
import com.taltevo.android.utils.manager.ToastManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.io.FilenameUtils;

public class MyWebView extends WebView {

	// 默认按照启动数据推测启动页面
	public static final int START_MODE_SMART = 0;

	// 页面内容模式
	public static final int START_MODE_CONTENT = 1;

	// HTML代码模式
	public static final int START_MODE_HTML = 2;

	// URL地址模式
	public static final int START_MODE_URL = 7;

	public static final String JS_NAMESPACE = "taltevoAndroidBridge";
	
	private static final String TAG = MyWebView.class.getSimpleName();
	
	public static boolean IS_DEBUG = true;
	
	/**
	 * Set to true by a non-null setActivityProxy and back to false by a null one, so it also turns
	 * false after recycle.
	 */
	private boolean isValid; // Holds if WebView is being used or not.
	
	private Activity mActivity;

	private VersionController versionController;
	
	/**
	 * Set only in destroy; once true, executeJS ignores every further call.
	 */
	private boolean isDestroy;

	private MyWebViewClient webViewClient;

	private MyWebChromeClient webChromeClient;

	private FeatureProxy featureProxy;

	private Bridge bridge; // 与页面通信，进行接口调用的一个桥梁。

	/**
	 * Marks that this view saw the ACTION_DOWN, so an ACTION_UP without a matching down is not
	 * reported as a tap.
	 */
	private boolean mDownTouch = false;
	/**
	 * Kept here as well as in the superclass because onTouchEvent calls it directly when it
	 * detects a tap.
	 */
	private View.OnClickListener onClickListener;
	/**
	 * Position and time of the last ACTION_DOWN. The tap test in onTouchEvent compares them
	 * against the ACTION_UP.
	 */
	private final PointF lastDownPoint = new PointF();
	private long lastDownTime;

	/**
	 * Inverted on every ACTION_DOWN, so it alternates from one touch to the next.
	 */
	private boolean touchOn;//用于控制点击手势的有效状态切换

	/**
	 * Together with lastPageValue, this holds the arguments of the last loadPage call, which
	 * reloadPage passes back in. setActivityProxy(null) clears only the value, not the mode.
	 */
	private int lastStartMode; // 最后一次启动方式

	private String lastTemplateJson; // 最后一次模板数据

	private String lastPageValue; // 最后一次启动参数

	// 可选的一个启动数据
	private String launchJson;

	// 启动数据中的object字段
	private String launchData;

	// 是否支持拦截返回键
	private boolean onBackPressedInterceptSupport = false;

	/**
	 * Created lazily on the first download that reaches the download manager path. destroy shuts
	 * it down.
	 */
	private FileDownloadManager fileDownloadManager;

	private boolean isLocallyUrl;

	/**
	 * Created lazily on the worker thread inside saveImage, using the activity current at that
	 * moment.
	 */
	private ImageLoader mImageLoader;


	/**
	 * Acts only when the long press hits an image or an image link. It returns true to consume the
	 * press, and returns false otherwise so the default long-press handling runs.
	 */
	private View.OnLongClickListener mWebViewOnLongClickListener = new View.OnLongClickListener() {
		@Override
		public boolean onLongClick(View v) {
			WebView.HitTestResult result = getHitTestResult();
			if (result.getType() == WebView.HitTestResult.IMAGE_TYPE || result.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
				final String imageUrl = result.getExtra();
				ArrayList<BottomDialogItem> items = new ArrayList<>();
				items.add(new BottomDialogItem(0, R.string.button_save_img));
				new BottomDialog(v.getContext(), items, new BottomDialog.OnBottomDialogClickListener() {
					@Override
					public void onClick(BottomDialogItem item) {
						if (item.getId() == 0) {
							saveImage(imageUrl);
						}
					}
				}).show();
				return true;
			}
			return false;
		}
	};

	/**
	 * Every constructor passes the adjusted context from getFixedContext to the superclass. init,
	 * however, receives the caller's original context, and the download listener uses that context
	 * too.
	 */
	public MyWebView(Context context) {
		super(getFixedContext(context));
		init(context);
	}

	public MyWebView(Context context, AttributeSet attrs) {
		super(getFixedContext(context), attrs);
		init(context);
	}

	public MyWebView(Context context, AttributeSet attrs, int defStyle) {
		super(getFixedContext(context), attrs, defStyle);
		init(context);
	}
	
	/**
	 * Below API 23, returns a context created with an empty Configuration override. On API 23 and
	 * above, returns the given context unchanged.
	 */
	public static Context getFixedContext(Context context) {
		if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) {
			return context.createConfigurationContext(new Configuration());
		}
		return context;
	}

	@Override
	public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
		ELog.d(TAG + ".data", data);
		isLocallyUrl = true;
		removeAllViews();
		if (TextUtils.isEmpty(baseUrl)) {
			super.loadDataWithBaseURL(getBasePath() + "/tmp.html", data, mimeType, encoding, "");
		} else {
			super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, "");
		}
	}
	
	@Override
	public void loadUrl(String url) {
		// isLocallyUrl is computed from the raw URL. Only http and https URLs then get the
		// language parameter appended.
		isLocallyUrl = url.startsWith("file://");
		if (null != url && (url.startsWith("http://") || url.startsWith("https://"))) {
			url = WebUrlUtils.appendLanguageParam(url);
		}

		super.loadUrl(url);
	}

	@Override
	public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
		// Applies the same rewriting as the one-argument overload; the extra headers are passed
		// through untouched.
		isLocallyUrl = url.startsWith("file://");
		if (null != url && (url.startsWith("http://") || url.startsWith("https://"))) {
			url = WebUrlUtils.appendLanguageParam(url);
		}

		super.loadUrl(url, additionalHttpHeaders);
	}

	public VersionController getVersionController() {
		return versionController;
	}
	

	@Override
	public void destroy() {
		// recycle runs first, while the WebView is still alive, because it calls loadUrl and the
		// clear methods. super.destroy runs last for the same reason.
		recycle();

		this.isDestroy = true;
		if (null != fileDownloadManager) {
			fileDownloadManager.onDestroy();
		}
		
		destroyWebResourceSession();

		super.destroy();
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void init(final Context context) {
		// Runs once from each constructor. It installs the app's clients, the WebView settings,
		// the download handler and the long-press handler.
		setOverScrollMode(View.OVER_SCROLL_ALWAYS);
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && com.taltevo.android.tools.StaticUtils.isDebuggable()) {
			// 允许debug
			WebView.setWebContentsDebuggingEnabled(true);
		}

		versionController = VersionController.get(this.getContext().getApplicationContext());

		webViewClient = new MyWebViewClient();
		setWebViewClient(webViewClient);

		webChromeClient = new MyWebChromeClient();
		setWebChromeClient(webChromeClient);

		WebSettings webSettings = this.getSettings();
		webSettings.setSupportZoom(false);
		webSettings.setBuiltInZoomControls(false);
		webSettings.setAllowContentAccess(true);
		webSettings.setAllowFileAccessFromFileURLs(true);
		webSettings.setPluginState(WebSettings.PluginState.ON);// enable
																// navigator.plugins.refresh()

		webSettings.setLoadWithOverviewMode(true);
		webSettings.setUseWideViewPort(true);

		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);// JavaScript
																	// 中的
																	// window.open
																	// 弹出窗口
		webSettings.setDomStorageEnabled(true);

		webSettings.setAppCacheEnabled(true);
		webSettings.setAppCachePath(TaltevoApp.getContext().getCacheDir().getAbsolutePath());
		webSettings.setDatabaseEnabled(true);
		webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

		webSettings.setAllowFileAccess(true);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setSavePassword(false);

		// The app's own agent string is appended to the system default, separated by a space, so
		// servers receive both.
		final String suffix = " " + StaticUtils.getUserAgent();
		String userAgent = webSettings.getUserAgentString();
		webSettings.setUserAgentString(userAgent + suffix);

		WebViewUtils.removeJavascriptInterface(this);

		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
			webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
		}

		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && StaticUtils.isDebuggable()) {
			// 允许debug
			WebView.setWebContentsDebuggingEnabled(true);
		}

		// A download takes one of three paths. With no download manager on the device, the URL
		// goes to an external ACTION_VIEW intent. With a manager that is disabled, the download is
		// dropped. Otherwise the download goes to the lazily created FileDownloadManager.
		setDownloadListener(new DownloadListener() {
			@Override
			public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {

				ELog.d(TAG, "onDownloadStart " + url + "," + userAgent + ", " + contentDisposition + ", " + mimetype + ", " + contentLength);
				if (TextUtils.isEmpty(url)) {
					return;
				}

				if (!FileDownloadManager.hasDownloadManager(context)) {
					Intent intent = new Intent();
					intent.setAction(Intent.ACTION_VIEW);
					intent.addCategory(Intent.CATEGORY_BROWSABLE);
					intent.setData(Uri.parse(url));
					context.startActivity(intent);
					return;
				}

				if (!FileDownloadManager.isDownloadManagerAvailable(context)) {// 禁用
					return;
				}

				if (null == fileDownloadManager) {
					fileDownloadManager = new FileDownloadManager(context);
				}

				String fileName = "";
				if (!Utils.isNullString(contentDisposition)) {
					// Captures everything after "attachment;" plus exactly one whitespace
					// character and "filename=", quotes included. For example, attachment;
					// filename="a.pdf" yields "a.pdf" with its quotes. A header such as
					// attachment;filename=a.pdf does not match and leaves fileName as "".
					Pattern pattern = Pattern.compile("attachment;\\sfilename=(.*)");
					Matcher matcher = pattern.matcher(contentDisposition);
					boolean findMatch = matcher.find();
					if (findMatch) {
						fileName = matcher.group(1);
					}
				}

				fileDownloadManager.download(url, fileName);
			}
		});

		setOnLongClickListener(mWebViewOnLongClickListener);
	}

	public boolean isLocallyUrl() {
		return isLocallyUrl;
	}

	/**
	 * Second-stage setup that the code requires before setActivityProxy is called. It stores the
	 * feature proxy, takes the bridge from it and makes sure a resource session exists.
	 */
	public void init(FeatureProxy featureProxy) {
		this.featureProxy = featureProxy;
		this.bridge = featureProxy.getBridge();

		initWebResourceSession();
	}

	private WebResourceSession webResourceSession;

	/**
	 * The engine is set up on every call, but a session is created only while none is held. A
	 * session is therefore built once per view, and again only after destroyWebResourceSession has
	 * cleared it. The new session is handed to the WebViewClient for request handling.
	 */
	private void initWebResourceSession() {
		ELog.e(TAG, "initWebResourceSession()");
		WebResourceEngine.createInstance(
				new WebResourceRuntime(),
				new WebResourceConnectionConfig.Builder().build()
		);

		if (webResourceSession == null) {
			webResourceSession = WebResourceEngine.getInstance().createSession(WebResourceEngine.getInstance().getConfig());
			WebResourceSessionClientImpl webResourceSessionClient = new WebResourceSessionClientImpl();
			webResourceSession.bindSessionClient(webResourceSessionClient);
			webViewClient.setWebResourceSession(webResourceSession);
		}
	}

	/**
	 * A null proxy marks the view unused, forgets the last template and page value, removes the
	 * activity from both clients and detaches the chrome client. A non-null proxy reattaches the
	 * chrome client, recreating it if it is missing, and gives both clients the proxy's activity.
	 */
	public void setActivityProxy(ActivityProxy activityProxy) {
		featureProxy.setActivityProxy(activityProxy);

		if (null == activityProxy) {
			isValid = false; // Reset all if activityProxy is null.
			lastTemplateJson = null;
			lastPageValue = null;
			if (webViewClient != null) {
				webViewClient.setCurrentActivity(null);
			}
			if (webChromeClient != null) {
				webChromeClient.setCurrentActivity(null);
			}
			setWebChromeClient(null);
			return;
		}

		isValid = true; // WebView is being used.
		mActivity = activityProxy.getActivity();
		
		if(webChromeClient == null) {
			webChromeClient = new MyWebChromeClient();
		}
		setWebChromeClient(webChromeClient);
		if (webViewClient != null) {
			webViewClient.setCurrentActivity(activityProxy.getActivity());
		}
		if (webChromeClient != null) {
			webChromeClient.setCurrentActivity(activityProxy.getActivity());
		}
	}

	public boolean isValid() {
		return isValid;
	}

	/**
	 * 执行js代码，非主线程时切换到主线程执行
	 */
	public void executeJS(final String jsCode) {
		if(isDestroy) {
			return;
		}
		ELog.d(TAG, "executeJS ------ ");

		// The script always runs on the UI thread. When called from any other thread, the script
		// is posted to the view's message queue instead of being run inline.
		if(Thread.currentThread() == Looper.getMainLooper().getThread()) {
			execute(jsCode);
		}else {
			post(new Runnable() {
				@Override
				public void run() {
					execute(jsCode);
				}
			});
		}
	}
	
	/**
	 * Uses evaluateJavascript on KitKat and above, where the result is only logged. On older
	 * versions, or if evaluateJavascript throws IllegalStateException, the script goes through
	 * loadUrl as a javascript: URL.
	 */
	private void execute(final String jsCode) {
		try {
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
				evaluateJavascript(jsCode, new ValueCallback<String>() {
					@Override
					public void onReceiveValue(String s) {
						ELog.v(TAG, "onReceiveValue = " + s);
					}
				});			
			} else {
				loadUrl("javascript:" + jsCode);
			}
		} catch (IllegalStateException e) {
			loadUrl("javascript:" + jsCode);
		}
	}

	/** 获取根路径 */
	public String getBasePath() {
		// Delegates to VersionController. The result also serves as the base URL for data loaded
		// without one.
		return versionController.getCurrentPath();
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The superclass still receives every event, so scrolling and page gestures keep working.
		// This override only adds tap detection on top. Returning true on ACTION_DOWN keeps the
		// following events coming to this view.
		super.onTouchEvent(event);
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				lastDownTime = System.currentTimeMillis();
				lastDownPoint.x = event.getX();
				lastDownPoint.y = event.getY();

				touchOn = !touchOn;
				invalidate();
				mDownTouch = true;
				return true;
			case MotionEvent.ACTION_UP:
				if(!mDownTouch) {
					return false;
				}
				mDownTouch = false;
				/* 如果延时在TAP延时以内，并且滑动的距离在系统允许的范围内，则认为是点击事件；否则认为是滑动事件 */
				if (System.currentTimeMillis() - lastDownTime < ViewConfiguration.getTapTimeout()
						&& Math.abs(lastDownPoint.x - event.getX()) < ViewConfiguration.get(getContext()).getScaledTouchSlop()
						&& Math.abs(lastDownPoint.y - event.getY()) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
					// A registered listener is called directly and performClick is skipped.
					// Without one, performClick runs instead.
					if(null != onClickListener) {
						onClickListener.onClick(this);
						return true;
					}
					performClick();
				}
				return true;
			default:
				return false;
		}
	}

	@Override
	public boolean performClick() {
		super.performClick();
		return true;
	}

	@Override
	public void setOnClickListener(OnClickListener onClickListener) {
		super.setOnClickListener(onClickListener);
		this.onClickListener = onClickListener;
	}

	/** 重新加载数据 */
	public void reloadPage() {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
			clearView();
		} else {
			loadUrl("about:blank");
		}
		removeAllViews();
		clearFormData();
		clearHistory();
		clearMatches();

		loadPage(lastStartMode, lastPageValue);
	}

	public String getLaunchData() {
		return launchData;
	}

	/**
	 * 启动url或者本地id
	 * 
	 * @param startMode
	 *            启动模式
	 * @param value
	 *            启动参数
	 */
	public void loadPage(int startMode, String value) {
		this.lastStartMode = startMode;
		this.lastPageValue = value;
		this.launchJson = null;
		this.launchData = null;

		PreferenceManager.getDefaultSharedPreferences(getContext()).edit().putString("last-web-request", value).apply();
		PreferenceManager.getDefaultSharedPreferences(getContext()).edit().putInt("last-web-request-mode", startMode).apply();

		// 页面重新加载之后是要清空历史记录的
		setClearHistory(true);

		JSONObject o;
		switch (startMode) {
		// 启动参数本身即为启动json
		case START_MODE_SMART:
			launchJson(lastPageValue);
			break;

		// 页面内容
		case START_MODE_CONTENT: // key = content对象
			o = new JSONObject();
			o.put("namespace", "web/asBody");
			o.put("content", lastPageValue);
			launchJson(o.toString());
			break;

		// URL地址
		case START_MODE_URL: // key = url地址
			o = new JSONObject();
			o.put("namespace", "web/url");
			o.put("url", lastPageValue);
			launchJson(o.toString());
			break;

		// HTML 代码
		case START_MODE_HTML: // key = html代码
			o = new JSONObject();
			o.put("namespace", "web/asHtml");
			o.put("content", lastPageValue);
			launchJson(o.toString());
			break;
		// Any other mode, for example 3, shows the message as an HTML page through
		// loadDataWithBaseURL with an empty base.
		default:
			// 不支持的启动方式
			String message = "不支持的启动方式：" + startMode + ", " + lastPageValue;
			loadDataWithBaseURL("", message, "text/html", "UTF-8", "");
		}
	}

	/**
	 * Only the "url" and "content" keys decide what loads, and "namespace" is not read. A "url"
	 * wins and loads the URL, with "object" kept as launchData. Otherwise "content" loads as HTML
	 * against the base path. If neither key is present, or the JSON does not parse, nothing is
	 * loaded. In SMART mode the page value itself must therefore be such a JSON.
	 */
	private void launchJson(String launchJson) {

		this.launchJson = launchJson;

		try {
			JSONObject json = new JSONObject(launchJson);
			String url2 = json.getString("url", null);
			if (null != url2) {
				launchData = json.getString("object", null);
				String url = json.getString("url");
				loadUrl(url);
			} else {
				String content = json.getString("content", null);
				if (null != content) {
					loadDataWithBaseURL("", content, "text/html", "UTF-8", "");
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public boolean isOnBackPressedInterceptSupport() {
		return onBackPressedInterceptSupport;
	}

	public void setOnBackPressedInterceptSupport(boolean onBackPressedInterceptSupport) {
		this.onBackPressedInterceptSupport = onBackPressedInterceptSupport;
	}

	/**
	 * Does nothing when no WebViewClient has been created.
	 */
	public void setClearHistory(boolean clearHistory) {
		if (null != webViewClient) {
			webViewClient.setClearHistory(clearHistory);
		}
	}
	
	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if(null != mOnScrollListener) {
			mOnScrollListener.onScroll(l, t, oldl, oldt);
		}
	}
	
	private OnScrollListener mOnScrollListener;
	
	public static interface OnScrollListener {
		public void onScroll(int l, int t, int oldl, int oldt);
	}
	
	public void setOnScrollListener(OnScrollListener onScrollListener) {
		this.mOnScrollListener = onScrollListener;
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Forwards the result to the chrome client. The field is never nulled, so this also works
		// after setActivityProxy(null) has detached the client.
		webChromeClient.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Prepares the view for reuse. It is removed from its parent, blanked and cleared, and its
	 * activity binding is dropped. Pending session requests are cleared, but the session itself is
	 * kept, so a reused view does not need init(FeatureProxy) again.
	 */
	public void recycle() {
		ViewParent parent = this.getParent();
		if(parent != null && parent instanceof ViewGroup) {
			((ViewGroup) parent).removeView(this);
		}
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
			clearView();
		} else {
			loadUrl("about:blank");
		}
		removeAllViews();
		clearFormData();
		clearHistory();
		clearMatches();
		
		setActivityProxy(null);
		// A view built on a MutableContextWrapper lets go of its screen while it waits in the pool.
		if (getContext() instanceof MutableContextWrapper) {
			((MutableContextWrapper) getContext()).setBaseContext(getContext().getApplicationContext());
		}
		if (webResourceSession != null) {
			webResourceSession.clearRequest();
		}
	}
	
	public void destroyWebResourceSession() {
		ELog.e(TAG, "destroyWebResourceSession()");
		// The session is unhooked from the WebViewClient before it is destroyed. Setting it to
		// null lets a later initWebResourceSession build a new one.
		webViewClient.setWebResourceSession(null);
		if (webResourceSession != null) {
			webResourceSession.destroy();
			webResourceSession = null;
		}
	}


	/**
	 * 保存图片
	 */
	private void saveImage(final String url) {
		final File path = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + FileManager.PATH_ROOT + "pic");
		if (!path.exists()) {
			path.mkdirs();
		}
		String filename = FilenameUtils.getName(url);
		if (Utils.isNullString(filename) || !filename.contains(".")) {
			filename = System.currentTimeMillis() + ".jpg";
		}
		final String pathInfo = path.getPath() + File.separator;
		final String outPath = pathInfo + filename;
		// Runs on the app thread pool and returns a string resource id as its result code. Success
		// means only that the output file exists afterwards, so a file already present under that
		// name also counts.
		ThreadPool.Job<Integer> job = new ThreadPool.Job<Integer>() {
			@Override
			public Integer run(ThreadPool.JobContext jc) {
				File outFile = new File(outPath);
				if (mImageLoader == null) {
					mImageLoader = new ImageLoader(mActivity, 0);
				}
				mImageLoader.saveOut(url, outFile.getAbsolutePath());
				if (outFile.exists()) {
					// Every file in the folder is sent to the media scanner, not only the new one.
					// The names are made absolute first.
					String[] paths = path.list();
					for (int i = 0; i < paths.length; i++) {
						paths[i] = pathInfo + paths[i];
					}
					MediaScannerConnection.scanFile(MyWebView.this.getContext(), paths, null, null);
					return R.string.toast_save_success;
				} else {
					return R.string.toast_save_fail;
				}
			}
		};
		// Shows a long toast with the saved path on success, or a short toast with the failure
		// text.
		FutureListener<Integer> listener = new FutureListener<Integer>() {
			@Override
			public void onFutureDone(Future<Integer> future) {
				if (R.string.toast_save_success == future.get()) {
					ToastManager.showToastLong(TaltevoApp.getContext(), getResources().getString(R.string.qrcode_save_to, outPath));
				} else {
					ToastManager.showToastShort(TaltevoApp.getContext(), future.get().intValue());
				}
			}
		};
		TaltevoApp.getThreadPool().submit(job, listener, true);
	}
}
