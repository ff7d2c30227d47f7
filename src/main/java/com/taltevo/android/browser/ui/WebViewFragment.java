package com.taltevo.android.browser.ui;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.MutableContextWrapper;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.browser.ActivityProxy;
import com.taltevo.android.browser.Controller;
import com.taltevo.android.browser.MyWebView;
import com.taltevo.android.browser.RequestProxy;
import com.taltevo.android.browser.WebPage;
import com.taltevo.android.browser.event.PermissionCallbackEvent;
import com.taltevo.android.browser.event.PermissionEvent;
import com.taltevo.android.browser.event.PermissionGrantedEvent;
import com.taltevo.android.browser.features.MenuFeature;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.core.threadpool.Future;
import com.taltevo.android.core.threadpool.FutureListener;
import com.taltevo.android.core.threadpool.ThreadPool;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.utils.Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows one web page (the "url" argument, or "key_url" when started by UrlHandler) in a pooled
 * WebPage, with "displayName" as title. Page features reach the screen through its ActivityProxy;
 * permissions they ask for with PermissionEvent are requested here and answered with
 * PermissionGrantedEvent / PermissionCallbackEvent.
 */
public class WebViewFragment extends BaseFragment {

    public static final String KEY_URL = "url";
    public static final String KEY_DISPLAY_NAME = "displayName";
    public static final String KEY_INDEX = "key_index";
    private static final int REQUEST_JS = 2;

    private WebPage webPage;
    private MyWebView webView;
    private String url;
    private ProgressDialog waitingDialog;
    private RequestProxy.RequestResult pendingResult;
    private MenuFeature menuFeature;

    /**
     * @param isIndex true when the page is a tab of the main screen (no back navigation)
     */
    public static WebViewFragment newInstance(String url, String displayName, boolean isIndex) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle args = new Bundle();
        args.putString(KEY_URL, url);
        args.putString(KEY_DISPLAY_NAME, displayName);
        args.putBoolean(KEY_INDEX, isIndex);
        fragment.setArguments(args);
        return fragment;
    }

    private final ActivityProxy activityProxy = new ActivityProxy() {
        @Override
        public Activity getActivity() {
            return WebViewFragment.this.getActivity();
        }

        @Override
        public Context getContext() {
            return WebViewFragment.this.getContext();
        }

        @Override
        public void startActivityForResult(RequestProxy.RequestResult result) {
            pendingResult = result;
            try {
                WebViewFragment.this.startActivityForResult(result.getIntent(), REQUEST_JS);
            } catch (ActivityNotFoundException e) {
                pendingResult = null;
                result.setResultData(Activity.RESULT_CANCELED, null);
            }
        }

        @Override
        public void startActivity(Intent intent) {
            WebViewFragment.this.startActivity(intent);
        }

        @Override
        public void setDataForResult(int resultCode, Intent data) {
            if (WebViewFragment.this.getActivity() != null) {
                WebViewFragment.this.getActivity().setResult(resultCode, data);
            }
        }

        @Override
        public void finish() {
            if (WebViewFragment.this.getActivity() != null) {
                WebViewFragment.this.getActivity().finish();
            }
        }

        @Override
        public void setTitle(final String title) {
            runOnUi(new Runnable() {
                @Override
                public void run() {
                    WebViewFragment.this.setTitle(title);
                }
            });
        }

        @Override
        public void showTitleBar(final boolean show) {
            runOnUi(new Runnable() {
                @Override
                public void run() {
                    ActionBar actionBar = getSupportActionBar();
                    if (actionBar != null) {
                        if (show) {
                            actionBar.show();
                        } else {
                            actionBar.hide();
                        }
                    }
                }
            });
        }

        @Override
        public void showWaitingDialog(String msg) {
            if (WebViewFragment.this.getActivity() == null) {
                return;
            }
            if (waitingDialog == null) {
                waitingDialog = new ProgressDialog(WebViewFragment.this.getActivity());
                waitingDialog.setCancelable(false);
            }
            waitingDialog.setMessage(msg);
            waitingDialog.show();
        }

        @Override
        public void dismissWaitingDialog() {
            if (waitingDialog != null) {
                waitingDialog.dismiss();
            }
        }

        @Override
        public void invalidateOptionsMenu(MenuFeature feature) {
            menuFeature = feature;
            if (WebViewFragment.this.getActivity() != null) {
                WebViewFragment.this.getActivity().invalidateOptionsMenu();
            }
        }

        @Override
        public <T> Future<T> proxyJob(ThreadPool.Job<T> job, FutureListener<T> listener, boolean sub, int flag) {
            return TaltevoApp.getThreadPool().submit(job, listener, sub, flag);
        }

        @Override
        public void onBackPressed() {
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
            } else if (WebViewFragment.this.getActivity() != null) {
                WebViewFragment.this.getActivity().onBackPressed();
            }
        }
    };

    private void runOnUi(Runnable runnable) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(runnable);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.browser_fragment_webview, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        url = args.getString(KEY_URL);
        if (url == null) {
            url = args.getString(UrlHandler.KEY_URL);
        }
        String displayName = args.getString(KEY_DISPLAY_NAME);
        if (!Utils.isNullString(displayName)) {
            setTitle(displayName);
        }

        webPage = Controller.get().createPage();
        webView = webPage.getWebView();
        if (webView == null) {
            webView = new MyWebView(new MutableContextWrapper(getActivity()));
            webPage.init(webView);
        } else if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        if (webView.getContext() instanceof MutableContextWrapper) {
            ((MutableContextWrapper) webView.getContext()).setBaseContext(getActivity());
        }
        FrameLayout container = (FrameLayout) view.findViewById(R.id.layout_container);
        container.addView(webView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        webView.setActivityProxy(activityProxy);
        if (!Utils.isNullString(url)) {
            webView.loadUrl(url);
        }
    }

    public MyWebView getWebView() {
        return webView;
    }

    public String getUrl() {
        return url;
    }

    public MenuFeature getMenuFeature() {
        return menuFeature;
    }

    public void reloadCurrentPage() {
        if (webView != null) {
            webView.reload();
        }
    }

    @Override
    public boolean onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webPage != null) {
            webPage.onResume();
        }
    }

    @Override
    public void onPause() {
        if (webPage != null) {
            webPage.onPause();
        }
        super.onPause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_JS && pendingResult != null) {
            RequestProxy.RequestResult result = pendingResult;
            pendingResult = null;
            result.setResultData(resultCode, data);
        } else if (webView != null) {
            webView.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 1: location, 4: camera (scanning); anything else is answered as granted at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPermissionEvent(PermissionEvent event) {
        String[] permissions;
        switch (event.requestCode) {
            case PermissionUtils.PERMISSION_REQUEST_CODE_LOCATION:
                permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
                break;
            case PermissionUtils.PERMISSION_REQUEST_CODE_CAMERA:
                permissions = new String[]{Manifest.permission.CAMERA};
                break;
            default:
                EventBus.getDefault().post(new PermissionGrantedEvent(event.requestCode));
                return;
        }
        if (allGranted(permissions)) {
            EventBus.getDefault().post(new PermissionGrantedEvent(event.requestCode));
        } else {
            requestPermissions(permissions, event.requestCode);
        }
    }

    private boolean allGranted(String[] permissions) {
        if (getContext() == null) {
            return false;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(getContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        EventBus.getDefault().post(new PermissionCallbackEvent(requestCode, granted));
        if (granted) {
            EventBus.getDefault().post(new PermissionGrantedEvent(requestCode));
        }
    }

    @Override
    public void onDestroyView() {
        if (waitingDialog != null) {
            waitingDialog.dismiss();
            waitingDialog = null;
        }
        if (webPage != null) {
            Controller.get().recycle(webPage);
            webPage = null;
            webView = null;
        }
        super.onDestroyView();
    }
}
