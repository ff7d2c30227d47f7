/*
 * Shows a notice, given as an HTML fragment, in an X5 WebView inside a UiProgress wrapper, with an
 * optional contact that dials a number when tapped. actionActivity passes the summary, contact and
 * title as extras. onCreate wraps the summary in a full HTML page, and the WebViewClient callbacks
 * switch UiProgress from loading to the empty or success state. An empty summary goes straight to
 * the empty state and skips the web view and contact setup.
 */
package com.taltevo.android.vendor.modual.park.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.DeviceUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.park.widget.X5WebView;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class UserNoticeActivity extends BaseFragmentActivity implements UiProgress.Callback {

    private TextView mTvContact;
    private X5WebView mWebView;
    private UiProgress mProgress;
    private String noticeContact;

    /**
     * Dispatches by view id; only the contact text view is wired to it, and it dials the number
     * taken from the intent.
     */
    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()){
                case R.id.tv_contact:
                    DeviceUtils.call(UserNoticeActivity.this, noticeContact);
                    break;
                default:
                    break;
            }
        }
    };

    public static void actionActivity(Context context, String summary, String noticeContact, String title){
        Intent intent = new Intent(context, UserNoticeActivity.class);
        intent.putExtra("summary", summary);
        intent.putExtra("noticeContact", noticeContact);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The hardware-accelerated window flag is set before the content view is created.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        setContentView(R.layout.activity_user_notice);

        FrameLayout rootContainer = (FrameLayout) findViewById(R.id.root_container);
        FrameLayout contentContainer = (FrameLayout) findViewById(R.id.content_container);
        // UiProgress overlays the content container and shows loading until a WebViewClient
        // callback or the empty branch changes its state.
        mProgress = new UiProgress(this, this);
        mProgress.attach(rootContainer,contentContainer);
        mProgress.loading();

        Intent intent = getIntent();
        String summary = intent.getStringExtra("summary");
        noticeContact = intent.getStringExtra("noticeContact");
        String title = intent.getStringExtra("title");

        // The screen title changes only when a non-empty title is passed.
        if(!Utils.isNullString(title)){
            setTitle(title);
        }

        mWebView = (X5WebView) findViewById(R.id.web_view);
        if(!Utils.isNullString(summary)){

            // The fragment is placed in a UTF-8 page with a device-width, non-zoomable viewport.
            // The trailing script gives every img a width of 100% and an automatic height, so
            // images fit the screen width.
            mWebView.loadDataWithBaseURL(null,"<?xml version=\"1.0\" encoding=\"UTF-8\"?>" +
                    "<!DOCTYPE html>" +
                    "<html><head>" +
                    "<meta charset=\"utf-8\">" +
                    "<meta name=\"viewport\" content=\"width=device-width, user-scalable=no\" />" +
                    "</head><body>"+summary +
                    "</body><script>" +
                    "(function(){var allImage = document.getElementsByTagName('img');var length = allImage.length;for(var i=0;i<length;i++){var img = allImage[i];img.style.width = '100%';img.style.height = 'auto';}})()" +
                    "</script></html>", "text/html", "utf-8", null);

            // onPageStarted with an empty url switches to the empty state, and onPageFinished with
            // a non-empty url marks loading as successful.
            mWebView.setWebViewClient(new WebViewClient(){
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    if(Utils.isNullString(url)){
                        mProgress.loadingSuccessButEmpty(-1, getResources().getString(R.string.load_data_empty_default_content), null);
                    }
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    if(!Utils.isNullString(url)){
                        mProgress.loadingSuccess();
                    }
                }
            });

            mTvContact = (TextView) findViewById(R.id.tv_contact);
            if(!Utils.isNullString(noticeContact)){
                // The contact row is clickable only when a number was supplied.
                mTvContact.setOnClickListener(mMildClickListener);
            } else {
                findViewById(R.id.contact_container).setVisibility(View.GONE);
                // With the contact row gone, the web view is given match-parent size and zero
                // margins so it fills the container.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT);
                params.setMargins(0,0,0,0);
                mWebView.setLayoutParams(params);
            }
        } else {
            mProgress.loadingSuccessButEmpty(-1, getResources().getString(R.string.load_data_empty_default_content), null);
        }
    }

    /**
     * The empty, error and network-blocked callbacks do nothing, so these states offer no retry
     * action.
     */
    @Override
    public void todoAfterEmpty() {

    }

    @Override
    public void todoAfterError() {

    }

    @Override
    public void todoAfterNetworkBlocked() {

    }

}
