/*
 * Loads one community-map shop's details by shop number and shows them in a scrolling page, with a
 * loading, empty or network-blocked overlay over the content. newInstance puts the number in the
 * arguments, and onCreate reads it back. onCreateView inflates the views, attaches the overlay and
 * builds the WebView. onActivityCreated creates the request handler and starts the request, whose
 * result arrives in onRequestComplete. The overlay's retry callbacks send the same request again
 * through mHandler, so they need onActivityCreated to have run.
 */
package com.taltevo.android.vendor.modual.communitymap.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.DeviceUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.communitymap.ParkMapHandler;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.community_map.CommunityMapOwnerType;
import com.taltevo.rest.community_map.CommunityMapShopDetailDTO;
import com.taltevo.rest.community_map.GetCommunityMapShopDetailByIdRestResponse;

/**
 * Implements UiProgress.Callback so the overlay attached in onCreateView can call back here to
 * retry after an empty or blocked result.
 */
public class ShopDetailFragment extends BaseFragment implements UiProgress.Callback {

    private LinearLayout mWebContainer;
    private WebView mWebView;
    private ParkMapHandler mHandler;
    private FrameLayout mFrameRoot;
    private ScrollView mContentContainer;
    private UiProgress mProgress;
    private NetworkImageView mLogo;
    private TextView mName;
    private TextView mContact;
    private TextView mCategory;
    private TextView mAddress;
    private TextView mTime;

    /**
     * Shop to look up, read from the arguments in onCreate; 0 when the key is absent.
     */
    private long shopNo;

    public static Fragment newInstance(long shopNo) {
        Fragment fragment = new ShopDetailFragment();
        Bundle bundle = new Bundle();
        // The long is boxed and stored as a Serializable Long, which Bundle.getLong in onCreate
        // reads back.
        bundle.putSerializable("shopNo", shopNo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // getArguments returns null unless setArguments was called, so the fragment has to be
        // built through newInstance.
        shopNo = bundle.getLong("shopNo", 0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_shop_detail, container, false);
        mFrameRoot = (FrameLayout) v.findViewById(R.id.frame_root);
        mContentContainer = (ScrollView) v.findViewById(R.id.content_container);
        mProgress = new UiProgress(getContext(), this);
        // The overlay is attached over the frame root and swaps the content ScrollView for its
        // loading, empty or blocked state.
        mProgress.attach(mFrameRoot, mContentContainer);
        mLogo = (NetworkImageView) v.findViewById(R.id.img_logo);
        mName = (TextView) v.findViewById(R.id.tv_name);
        mContact = (TextView) v.findViewById(R.id.tv_contact);
        mCategory = (TextView) v.findViewById(R.id.tv_category);
        mAddress = (TextView) v.findViewById(R.id.tv_address);
        mTime = (TextView) v.findViewById(R.id.tv_time);
        mWebContainer = (LinearLayout) v.findViewById(R.id.web_container);
        // The WebView is made in code and added with wrap_content height, so its height follows
        // the loaded page inside the ScrollView.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        mWebView = new WebView(getContext());
        mWebContainer.addView(mWebView, layoutParams);
        WebSettings settings = mWebView.getSettings();
        // Wide viewport with overview mode fits the page to the view width, and zoom is turned off
        // to match the user-scalable=no viewport in the generated page.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        // JavaScript must be on for the image-sizing script that onRequestComplete appends to the
        // description.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);

        mWebView.setWebChromeClient(new WebChromeClient());
        // Every link is loaded in this same WebView; returning true means the URL is not passed on
        // to another app.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Built here rather than in onCreateView because the handler takes the activity; it routes
        // calls into executeRequest and cancels requests directly.
        mHandler = new ParkMapHandler(getActivity()) {
            @Override
            public void call(com.taltevo.android.volley.framwork.Request request) {
                executeRequest(request);
            }

            @Override
            public void cancel(com.taltevo.android.volley.framwork.Request request) {
                request.cancel();
            }

            @Override
            public void onStateChanged(RestRequestBase restRequestBase, RestRequestBase.RestState restState) {
                // Only the QUIT state switches the overlay to network-blocked; all other states
                // are ignored.
                switch (restState) {
                    case QUIT:
                        mProgress.networkblocked();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public boolean onError(RestRequestBase request, int errorCode, String msgDesc) {
                mProgress.networkblocked();
                return false;
            }

            @Override
            public void onComplete(final RestRequestBase request, final RestResponseBase response) {
                onRequestComplete(request, response);
            }

            // The handler's result and progress hooks do nothing; loading is shown through
            // mProgress instead.
            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener onRequestForResultListener, Intent intent,
                                         int i) {

            }

            @Override
            public void progressHide() {

            }

            @Override
            public void progressShow() {

            }
        };
        // Sends the app namespace, the community owner type code, the current community id and
        // shopNo; the reply reaches onRequestComplete through onComplete.
        mProgress.loading();
        mHandler.getCommunityMapShopDetailById(TaltevoApp.getBaseConfig().getNamespace(),
                CommunityMapOwnerType.COMMUNITY.getCode(),
                CommunityHelper.getCommunityId(),
                shopNo);
    }

    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        // The cast assumes the reply to getCommunityMapShopDetailById is a
        // GetCommunityMapShopDetailByIdRestResponse; a null DTO leads to the empty state.
        final CommunityMapShopDetailDTO dto = ((GetCommunityMapShopDetailByIdRestResponse) response).getResponse();

        if (dto != null) {
            mProgress.loadingSuccess();

            // A missing avatar or name leaves whatever the layout already shows.
            if (!Utils.isNullString(dto.getShopAvatarUrl())) {
                RequestManager.applyPortrait(mLogo, dto.getShopAvatarUrl());
            }

            if (!Utils.isNullString(dto.getShopName())) {
                mName.setText(dto.getShopName());
            }


            // The listener is set even when there is no phone; the check runs at click time, so
            // such a click does nothing.
            mContact.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View view) {
                    if (!Utils.isNullString(dto.getContactPhone())) {
                        DeviceUtils.call(getContext(), dto.getContactPhone());
                    }
                }
            });

            // Building and apartment are joined with no separator, so "B1" and "101" give the
            // address label followed by "B1101". If only one is present it is shown alone, and if
            // neither is present the row is hidden.
            if (!Utils.isNullString(dto.getBuildingName())) {
                if (!Utils.isNullString(dto.getApartmentName())) {
                    mAddress.setText("地址：" + dto.getBuildingName() + dto.getApartmentName());
                } else {
                    mAddress.setText("地址：" + dto.getBuildingName());
                }
            } else {
                if (!Utils.isNullString(dto.getApartmentName())) {
                    mAddress.setText("地址：" + dto.getApartmentName());
                } else {
                    mAddress.setVisibility(View.GONE);
                }
            }

            // Category and business-hours rows are hidden rather than left blank when their value
            // is empty.
            if (!Utils.isNullString(dto.getShopType())) {
                mCategory.setText("类型：" + dto.getShopType());
            } else {
                mCategory.setVisibility(View.GONE);
            }

            if (!Utils.isNullString(dto.getBusinessHours())) {
                mTime.setText("营业时间：" + dto.getBusinessHours());
            } else {
                mTime.setVisibility(View.GONE);
            }

            // The description goes into the body as raw HTML. The script comes after it, so every
            // img is already parsed when it sets width 100% and height auto.
            if (!Utils.isNullString(dto.getDescription())) {
                // Wrap the description in a page whose script scales images to the screen width
                StringBuilder sb = new StringBuilder();
                sb.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>")
                        .append("<!DOCTYPE html>")
                        .append("<html>")
                        .append("<head>")
                        .append("<meta charset=\"utf-8\">")
                        .append("<meta name=\"viewport\" content=\"width=device-width, user-scalable=no\" />")
                        .append("</head>")
                        .append("<body>")
                        .append(dto.getDescription())
                        .append("<script>")
                        .append("(function(){")
                        .append("var allImage = document.getElementsByTagName('img');")
                        .append("var length = allImage.length;")
                        .append("for(var i=0;i<length;i++){")
                        .append("var img = allImage[i];")
                        .append("img.style.width = '100%';")
                        .append("img.style.height = 'auto';")
                        .append("}})()")
                        .append("</script>")
                        .append("</body>")
                        .append("</html>");

                if (mWebView != null) {
                    // A null base URL loads the built string directly as UTF-8 HTML.
                    mWebView.loadDataWithBaseURL(null, sb.toString(), "text/html", "UTF-8", null);
                }
            } else {
                // Only the WebView is hidden; its container stays in the layout.
                mWebView.setVisibility(View.GONE);
            }


        } else {
            mProgress.loadingSuccessButEmpty();
        }
    }

    @Override
    public void todoAfterEmpty() {
        // Repeats the request from onActivityCreated; mHandler is null before that method runs.
        mProgress.loading();
        mHandler.getCommunityMapShopDetailById(TaltevoApp.getBaseConfig().getNamespace(),
                CommunityMapOwnerType.COMMUNITY.getCode(),
                CommunityHelper.getCommunityId(),
                shopNo);
    }

    @Override
    public void todoAfterNetworkBlocked() {
        // A blocked-network retry does the same as an empty-state retry.
        todoAfterEmpty();
    }

    @Override
    public void todoAfterError() {

    }
}
