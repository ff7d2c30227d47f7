/*
 * Activity that hosts one pooled WebPage and its MyWebView, loads the page described by its launch
 * intent, and lends itself to the web layer through an ActivityProxy. onCreate takes a page from
 * Controller and attaches its view, onPostCreate hands over the proxy and loads the content, and
 * onDestroy returns the page to the pool. Through the proxy, web code can launch activities for a
 * result, change the title bar, show a blocking progress dialog and submit thread pool jobs. Those
 * jobs are tracked so onResume and onPause can set or clear their foreground flag and finish can
 * cancel them.
 */
package com.taltevo.android.browser;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.MutableContextWrapper;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.browser.features.MenuFeature;
import com.taltevo.android.core.threadpool.Future;
import com.taltevo.android.core.threadpool.FutureListener;
import com.taltevo.android.core.threadpool.ThreadPool;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.support.json.JSONException;
import com.taltevo.android.support.json.JSONObject;
import com.taltevo.android.utils.NetHelper;
import com.taltevo.android.utils.Utils;

import java.util.WeakHashMap;

public class EngineActivity extends BaseFragmentActivity {

	private final static String TAG = EngineActivity.class.getSimpleName();
	
	private static final boolean SUPPORT_DEBUG_MENU = false;
	private static final int REQUEST_JS = 2;
	
	public static final String KEY_START_MODE = "start_mode";
	public static final String KEY_CONTENT = "content";
	public static final String KEY_FOR_RESULT = "for_result";

	/**
	 * Pending request started through the proxy; only one is held, a new request replaces it, and
	 * onActivityResult hands the result to it and then clears it.
	 */
	private RequestProxy.RequestResult RequestResult;
	private ProgressDialog progressDialog;
	private MyWebView mWebView;
	private WebPage webPage;
	private LinearLayout layout_2;

	/**
	 * Used as a weak set of submitted futures: keys can drop out once nothing else references
	 * them, so the activity does not keep futures alive.
	 */
	private WeakHashMap<Future, Void> subThread = new WeakHashMap<Future, Void>();
	private ThreadPool threadPool;
	// 判断activity是否激活
	private boolean isActive;

	private MenuFeature menuFeature;

	/**
	 * 打开一个链接，不支持webview的历史机制
	 * @param context
	 * @param url
	 */
	@Deprecated
	public static void actionActivity(Context context, String url) {
		// Builds the extras that init reads: mode 0 and content JSON holding only the url, with
		// the keys written as literals equal to KEY_START_MODE and KEY_CONTENT.
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("url", url);
		Intent intent = new Intent(context, EngineActivity.class);
		intent.putExtra("start_mode", 0);
		intent.putExtra("content", jsonObject.toString());
		context.startActivity(intent);
	}

	private final ActivityProxy activityProxy = new ActivityProxy() {

		@Override
		public Activity getActivity() {
			return EngineActivity.this;
		}

		@Override
		public Context getContext() {
			return EngineActivity.this;
		}

		@Override
		public void startActivityForResult(RequestProxy.RequestResult result) {
			EngineActivity.this.RequestResult = result;
			if (result != null) {
				try {
					// Request code REQUEST_JS routes the answer back through onActivityResult to
					// the stored result.
					EngineActivity.this.startActivityForResult(result.getIntent(), REQUEST_JS);
				} catch (ActivityNotFoundException e) {
					// When no app can handle the intent, the waiting caller gets RESULT_CANCELED
					// with null data and the pending slot is cleared, so the caller is not left
					// waiting.
					Toast.makeText(EngineActivity.this, R.string.not_application_and_not_deal_with, Toast.LENGTH_SHORT)
                            .show();
					EngineActivity.this.RequestResult.setResultData(Activity.RESULT_CANCELED, null);
					EngineActivity.this.RequestResult = null;
				}
			}
		}

		@Override
		public void startActivity(Intent intent) {
			EngineActivity.this.startActivity(intent);
		}

		@Override
		public void setDataForResult(int resultCode, Intent data) {
			EngineActivity.this.setResult(resultCode, data);
		}

		@Override
		public void finish() {
			EngineActivity.this.finish();
		}

		@Override
		public void setTitle(final String title) {
			// Window changes must happen on the main thread, so calls from other threads are
			// posted with runOnUiThread.
			if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
				EngineActivity.this.setTitle(title);
			} else {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						EngineActivity.this.setTitle(title);
					}
				});
			}
		}

		@Override
		public void showTitleBar(final boolean show) {
			if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
				if (show) {
					getSupportActionBar().show();
				} else {
					getSupportActionBar().hide();
				}
			} else {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (show) {
							getSupportActionBar().show();
						} else {
							getSupportActionBar().hide();
						}
					}
				});
			}
		}

		@Override
		public void showWaitingDialog(String msg) {
			if (progressDialog == null) {
				progressDialog = new ProgressDialog(EngineActivity.this);
			}
			// The single dialog is reused and cannot be closed by back or an outside touch, so it
			// stays up until dismissWaitingDialog.
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.setCancelable(false);
			progressDialog.setMessage(msg);
			progressDialog.show();
		}

		@Override
		public void dismissWaitingDialog() {
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
		}

		@Override
		public void invalidateOptionsMenu(MenuFeature menuFeature) {
			// Stored first so that the menu rebuilt in onCreateOptionsMenu is created by this
			// feature.
			EngineActivity.this.menuFeature = menuFeature;
			EngineActivity.this.invalidateOptionsMenu();
		}

		@Override
		public <T> Future<T> proxyJob(ThreadPool.Job<T> job, FutureListener<T> listener, boolean sub, int flag) {
			if (threadPool == null) {
				threadPool = TaltevoApp.getThreadPool();
			}
			// 0x40000000: activity处于激活状态
			if (isActive) {
				// Only this bit changes: flag 0 while active becomes 0x40000000, and flag
				// 0x40000001 while paused becomes 0x00000001.
				flag |= 0x40000000;
			} else {
				flag &= (~0x40000000);
			}
			Future<T> future = threadPool.submit(job, listener, sub, flag);
			// Tracked futures are the ones that onResume, onPause and finish later adjust or
			// cancel; a job submitted while finishing is returned but not tracked.
			if (!isFinishing()) {
				subThread.put(future, null);
			} else {
				// 这是不被允许使用的方法
				ELog.w(TAG, "proxyJob, You'd better not use proxyJob when Activity.Finished");
			}
			return future;
		}

		@Override
		public void onBackPressed() {
			// 不做操作
		}

	};

	// 添加网络监听
	private NetHelper.NetStateListener mNetStateListener = new NetHelper.NetStateListener() {

		@Override
		public void onStateChange(boolean isAvailable) {
			if(networkStateLayout!=null){
				if (isAvailable) {
					networkStateLayout.setVisibility(View.GONE);
					// Reconnecting reruns init, which loads the intent content again.
					init();
				} else {
					networkStateLayout.setVisibility(View.VISIBLE);
				}
			}
		}

	};
	/**
	 * Assigned in onCreate; the listener checks it for null so it acts only once the layout is
	 * found.
	 */
	private LinearLayout networkStateLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_engine);
		networkStateLayout = (LinearLayout) findViewById(R.id.layout_net_state);
		// A pooled page may already own a web view still attached to an earlier activity's layout,
		// so it is detached first because a view cannot be added to a second parent.
		webPage = Controller.get().createPage();
		mWebView = webPage.getWebView();
		if (mWebView != null) {
			if (mWebView.getParent() != null && mWebView.getParent() instanceof ViewGroup) {
				ViewGroup viewGroup = (ViewGroup) mWebView.getParent();
				viewGroup.removeView(mWebView);
			}
			// Rebinding the wrapper's base context makes the reused view run against this activity
			// rather than the one it was created for.
			if (mWebView.getContext() instanceof MutableContextWrapper) {
				((MutableContextWrapper) mWebView.getContext()).setBaseContext(this);
			}
		} else {
			// A page without a view gets one wrapped in a MutableContextWrapper, so a later
			// activity can rebind it when the page is reused.
			mWebView = new MyWebView(new MutableContextWrapper(this));
			webPage.init(mWebView);
		}
		LinearLayout container = (LinearLayout) findViewById(R.id.layout_container);
		LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		container.addView(mWebView, layoutparams);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);

		// Set before init so the web view already has the proxy when content starts loading.
		mWebView.setActivityProxy(activityProxy);
		init();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		if (menuFeature != null) {
			menuFeature.createOptionsMenu(menu);
		}
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemMildSelected(MenuItem item) {
		if (menuFeature != null) {
			// The current menu feature gets the item first; the built-in items run only if it does
			// not handle it.
			if (menuFeature.onOptionsItemSelected(item)) {
				return true;
			}
		}

		int id = item.getItemId();
		if (android.R.id.home == id) {
			finish();
			return true;
		}
		switch (id) {
			case R.id.reload:
			{
				// Reload drops the page-supplied menu feature and rebuilds the menu before
				// reloading, so the old page's items are not shown.
				menuFeature = null;
				invalidateOptionsMenu();
				webPage.reload();
			}
			break;
			default:
				break;
		}

		return super.onOptionsItemMildSelected(item);
	}

	@Override
	public void onBackPressed() {
		// 网页不能后退时，finish Activity
		if(mWebView.canGoBack()){
			mWebView.goBack();
		}else{
			super.onBackPressed();
		}
	}

		private void init() {
			Bundle bundle = getIntent().getExtras();
			// Without extras, nothing is loaded.
			if (bundle == null) {
				return;
			}
			int mode = bundle.getInt(KEY_START_MODE);
			String content = bundle.getString(KEY_CONTENT, "");
			// If content is not valid JSON, the exception is swallowed and nothing is loaded.
			try {
				JSONObject jsonObject = new JSONObject(content);
				String url = jsonObject.getString("url", null);
				// 开启隐藏 HideNavigationBar
				if (!Utils.isNullString(url) && (url.startsWith("http") || url.startsWith("https"))) {
					Uri uri = Uri.parse(url);
					if (null != uri.getHost()) {
						if (uri.getQueryParameter("hideNavigationBar") != null && uri.getQueryParameter("hideNavigationBar").equals("1")) {
							getSupportActionBar().hide();
						}
					}
				}
				// The whole content JSON is passed on with the mode, not just the url.
				mWebView.loadPage(mode, content);
			} catch (JSONException e) {
			}

		}

		@Override
		protected void onActivityResult(int requestCode, int resultCode, Intent data) {
			// Only REQUEST_JS results go to the pending proxy request, which is then cleared so a
			// repeated result cannot reach it.
			if (REQUEST_JS == requestCode) {
				if (RequestResult != null) {
					RequestResult.setResultData(resultCode, data);
					RequestResult = null;
				}
			} else {
				super.onActivityResult(requestCode, resultCode, data);
			}
		}

		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			// 那么优先判断是否为网页后退
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				// Returning true consumes the back key here when the web view can go back, so
				// default key handling does not run.
				if (mWebView.canGoBack()) {
					mWebView.goBack();
					return true;
				}
			}
			return super.onKeyDown(keyCode, event);
		}

		@Override
		protected void onResume() {
			// Set before flagging, so jobs submitted from now on also get the foreground flag.
			isActive = true;
			webPage.onResume();
			// 将线程设置为前台线程
			for (Future f : subThread.keySet()) {
				if (!f.isCancelled() && !f.isDone()) {
					f.addFlag(0x40000000);
				}
			}
			super.onResume();
			// Connectivity changes while paused were not reported because the listener is removed
			// in onPause, so the banner is reset from the current state and the listener is
			// registered again below.
			if(networkStateLayout!=null){
				if(!TaltevoApp.getNetHelper().isConnected()){
					networkStateLayout.setVisibility(View.VISIBLE);
				}else{
					networkStateLayout.setVisibility(View.GONE);
				}
			}
			TaltevoApp.getNetHelper().addWeakListener(mNetStateListener);
		}

		@Override
		protected void onPause() {
			// Cleared first, so jobs submitted during the pause start without the foreground flag.
			isActive = false;
			// 将线程设置为后台线程
			for (Future f : subThread.keySet()) {
				if (!f.isCancelled() && !f.isDone()) {
					f.removeFlag(0x40000000);
				}
			}
			webPage.onPause();
			super.onPause();
			TaltevoApp.getNetHelper().removeWeakListener(mNetStateListener);
		}

		@Override
		public void finish() {
			// 让线程都停下来，别继续了
			for (Future f : subThread.keySet()) {
				if (!f.isCancelled() && !f.isDone()) {
					f.cancel();
				}
			}

			super.finish();
		}

		@Override
		protected void onDestroy() {
			// Returns the page to Controller, which resets it and then pools or destroys it; the
			// fields are cleared so this activity no longer refers to the page or its view.
			Controller.get().recycle(webPage);
			webPage = null;
			mWebView = null;
			super.onDestroy();
		}

	}
