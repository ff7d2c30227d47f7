/*
 * Shows one organization's details. The lifecycle runs in order: onCreate reads the arguments,
 * onCreateView builds the views and the WebView, onViewCreated creates the ParkMapHandler, and
 * onActivityCreated sends the request by id. The completion callback fills an attachment banner,
 * the address, phone and website rows, an HTML description and an apartment line picked from the
 * organization's address list. Banner auto-advance runs on MainHandler, which posts
 * MSG_CODE_AUTO_SCROLL every 3000 ms. The indicator's drag callback pauses it, and onDestroyView
 * clears any pending tick.
 */
package com.taltevo.android.vendor.modual.communitymap.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.viewpagerindicator.ChildViewPager;
import com.taltevo.android.sdk.widget.viewpagerindicator.CyclicCirclePageIndicator;
import com.taltevo.android.utils.DeviceUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.communitymap.ParkMapHandler;
import com.taltevo.android.vendor.modual.communitymap.adapter.BannerAdapter;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.address.AddressDTO;
import com.taltevo.rest.forum.AttachmentDescriptor;
import com.taltevo.rest.organization.GetOrganizationBriefByIdRestResponse;
import com.taltevo.rest.organization.OrganizationBriefDTO;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * Implements the indicator's scroll-state callback so that a user dragging the banner can stop the
 * timed auto-advance and a release can restart it.
 */
public class OrganizationDetailFragment extends BaseFragment implements CyclicCirclePageIndicator.OnPageScrollStateChanged {

    private Long organizationId;
    /**
     * buildingId and address come from the arguments and are only used to pick which of the
     * organization's addresses goes into the apartment line.
     */
    private Long buildingId;
    private String address;
    private Long addressId;

    private LinearLayout mWebContainer;
    private WebView mWebView;
    private RelativeLayout mBanner;
    private ChildViewPager mBannerPager;
    private CyclicCirclePageIndicator mIndicator;
    private TextView mTvAddress;
    private TextView mTvApartment;
    private LinearLayout mTelContainer;
    private LinearLayout mWebsiteContainer;
    private ParkMapHandler mParkMapHandler;

    /**
     * Created in the constructor, so it exists before any view does; every message it carries is
     * MSG_CODE_AUTO_SCROLL.
     */
    private Handler mHandler;
    private static final int MSG_CODE_AUTO_SCROLL = 10;
    private BannerAdapter mBannerAdapter;
    /**
     * Last drag state reported by the indicator; while true, startRefreshBanner cancels ticks
     * instead of scheduling them.
     */
    private boolean isBannerMoved;
    /**
     * Last response body; it is null until the request completes, and the phone and website click
     * listeners read it at click time.
     */
    private OrganizationBriefDTO dto;
    private View mListDivider;
    private View mDivider;

    /**
     * Puts the ids and address into the arguments bundle so they survive fragment recreation; the
     * keys must match the ones read in onCreate.
     */
    public static OrganizationDetailFragment newInstance(Long id, Long buildingId, String address) {
        OrganizationDetailFragment fragment = new OrganizationDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("id", id);
        bundle.putSerializable("buildingId", buildingId);
        bundle.putSerializable("address", address);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment,
     * which is where the auto-scroll messages are then handled.
     */
    public OrganizationDetailFragment() {
        mHandler = new MainHandler();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is dereferenced directly, so the fragment has to be created through
        // newInstance or otherwise given arguments.
        Bundle bundle = getArguments();
        organizationId = (Long) bundle.getSerializable("id");
        buildingId = (Long) bundle.getSerializable("buildingId");
        address = bundle.getString("address");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_organization_detail, container, false);
        mBanner = (RelativeLayout) v.findViewById(R.id.banner);

        // Sets up the empty banner and already schedules a first tick; that tick does nothing
        // until refreshBanner installs an adapter.
        initBanner(v);
        mListDivider = v.findViewById(R.id.list_divider);
        mTvAddress = (TextView) v.findViewById(R.id.tv_address);
        mTvApartment = (TextView) v.findViewById(R.id.tv_apartment);
        mTelContainer = (LinearLayout) v.findViewById(R.id.tel_container);
        mWebsiteContainer = (LinearLayout) v.findViewById(R.id.website_container);
        // The dialer only opens when the loaded contact is non-empty; the row stays hidden until a
        // response shows one.
        mTelContainer.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View view) {
                if (!Utils.isNullString(dto.getContact())) {
                    DeviceUtils.call(getContext(), dto.getContact());
                }
            }
        });
        mWebContainer = (LinearLayout) v.findViewById(R.id.web_container);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // The WebView is built in code and added to the container with full width and wrap-content
        // height, so the description sets the height.
        mWebView = new WebView(getContext());
        mWebContainer.addView(mWebView, layoutParams);
        WebSettings settings = mWebView.getSettings();
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        // JavaScript must stay on because the generated description page runs a script that
        // resizes every image to the screen width.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);

        mWebView.setWebChromeClient(new WebChromeClient());
        // Returning true after loadUrl keeps links tapped inside the description in this WebView
        // instead of handing them to another app.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        mDivider = v.findViewById(R.id.divider);
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The handler routes requests through executeRequest and forwards completion to
        // onRequestComplete. Errors, state changes and progress callbacks do nothing, so a failed
        // request leaves the layout in its inflated state.
        mParkMapHandler = new ParkMapHandler(getActivity()) {
            @Override
            public void onStateChanged(RestRequestBase restRequestBase, RestRequestBase.RestState restState) {
                switch (restState) {
                    default:
                        break;
                }
            }

            @Override
            public boolean onError(RestRequestBase request, int errorCode, String msgDesc) {
                return false;
            }

            @Override
            public void onComplete(final RestRequestBase request, final RestResponseBase response) {
                onRequestComplete(request, response);
            }

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener onRequestForResultListener, Intent intent,
                                         int i) {

            }

            @Override
            public void call(final com.taltevo.android.volley.framwork.Request request) {
                executeRequest(request);
            }

            @Override
            public void progressHide() {

            }

            @Override
            public void cancel(final com.taltevo.android.volley.framwork.Request request) {
                request.cancel();
            }

            @Override
            public void progressShow() {

            }
        };
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This depends on onViewCreated having run first, since that is where mParkMapHandler is
        // assigned.
        mParkMapHandler.getOrganizationDetailById(organizationId);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        // The cast assumes every completion on this handler is the organization-by-id response.
        dto = ((GetOrganizationBriefByIdRestResponse) response).getResponse();

        if (dto != null) {
            if (CollectionUtils.isNotEmpty(dto.getAttachments())) {
                refreshBanner(dto.getAttachments());
            } else {
                mBanner.setVisibility(View.GONE);
            }

            if (!Utils.isNullString(dto.getAddress())) {
                mTvAddress.setText(dto.getAddress());
            }

            // Each missing row also hides the shared list divider, so the divider only shows when
            // both phone and website are present.
            if (!Utils.isNullString(dto.getContact())) {
                mTelContainer.setVisibility(View.VISIBLE);
            } else {
                mTelContainer.setVisibility(View.GONE);
                mListDivider.setVisibility(View.GONE);
            }

            if (!Utils.isNullString(dto.getWebsite())) {
                // The website row is only made clickable when a site exists; the URL is read from
                // dto at click time.
                mWebsiteContainer.setOnClickListener(new MildClickListener() {
                    @Override
                    public void onMildClick(View view) {
                        UrlHandler.open(getActivity(), dto.getWebsite());
                    }
                });
            } else {
                mWebsiteContainer.setVisibility(View.GONE);
                mListDivider.setVisibility(View.GONE);
            }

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
                    mWebView.loadDataWithBaseURL(null, sb.toString(), "text/html", "UTF-8", null);
                }
            } else {
                mWebView.setVisibility(View.GONE);
                mDivider.setVisibility(View.GONE);
            }

            // The apartment line is chosen in a fixed order: an exact addressId match first, then
            // entries containing the address text, then a buildingId match, and otherwise the
            // first entry. Each match overwrites the text, so the last match wins. For example,
            // with address "Block A" and entries "Block A 101" and "Block A 202", the line shows
            // "Block A 202".
            if (CollectionUtils.isNotEmpty(dto.getAddresses())) {
                List<AddressDTO> addresses = dto.getAddresses();
                if (addressId != null) {
                    for (AddressDTO addr : addresses) {
                        if (addr.getId().equals(addressId)) {
                            mTvApartment.setText(addr.getAddress());
                        }
                    }
                } else if (!Utils.isNullString(address)) {
                    for (AddressDTO addr : addresses) {
                        if (!Utils.isNullString(addr.getAddress()) && addr.getAddress().contains(address)) {
                            mTvApartment.setText(addr.getAddress());
                        }
                    }
                } else if (buildingId != null) {
                    for (AddressDTO addr : addresses) {
                        if (addr.getBuildingId().equals(buildingId)) {
                            mTvApartment.setText(addr.getAddress());
                        }
                    }
                } else {
                    // In the fallback branch only the first address is considered, and only if its
                    // text is non-empty.
                    if (!Utils.isNullString(addresses.get(0).getAddress())) {
                        mTvApartment.setText(addresses.get(0).getAddress());
                    }
                }
            }


        } else {
            // With no body at all, every optional section is hidden so that only the static layout
            // remains.
            mBanner.setVisibility(View.GONE);
            mTelContainer.setVisibility(View.GONE);
            mListDivider.setVisibility(View.GONE);
            mWebsiteContainer.setVisibility(View.GONE);
            if (mWebView != null) {
                mWebView.setVisibility(View.GONE);
            }
            mDivider.setVisibility(View.GONE);
        }

    }

    /**
     * Starts the indicator at zero pages with no adapter and registers this fragment for its drag
     * callbacks before any data exists.
     */
    private void initBanner(View v) {
        mBannerPager = (ChildViewPager) v.findViewById(R.id.banner_pager);
        mIndicator = (CyclicCirclePageIndicator) v.findViewById(R.id.indicator);
        mIndicator.setScrollStateChangedListener(this);
        mIndicator.setCount(0);
        mBannerPager.setAdapter(null);
        autoRefreshBanner(true);
    }

    /**
     * A non-empty list installs a new adapter, resets the indicator to page 0 and restarts the
     * 3000 ms timer. An empty or null list stops the timer and clears the adapter.
     */
    private void refreshBanner(List<AttachmentDescriptor> list) {
        if (list != null && list.size() != 0) {
            mBannerAdapter = new BannerAdapter(list);
            if (mBannerPager != null) {
                mBannerPager.setAdapter(mBannerAdapter);
            }
            if (mIndicator != null) {
                mIndicator.setCount(list.size());
                mIndicator.setViewPager(mBannerPager, 0);
            }
            startRefreshBanner(mHandler, MSG_CODE_AUTO_SCROLL, 3000);

        } else {
            if (mHandler != null) {
                mHandler.removeMessages(MSG_CODE_AUTO_SCROLL);
            }

            if (mBannerPager != null) {
                if (mIndicator != null) {
                    mIndicator.setCount(0);

                    if (mBannerPager != null) {
                        mBannerPager.setAdapter(null);
                    }

                    mBannerAdapter = null;
                }
            }
        }

    }

    /**
     * A drag in progress cancels the pending tick. Otherwise any pending tick is replaced by one
     * fresh delayed message, so at most one tick is queued at a time.
     */
    private void startRefreshBanner(Handler handler, int what , int delay) {
        if (isBannerMoved) {
            handler.removeMessages(what);
        } else {
            if (handler.hasMessages(what)) {
                handler.removeMessages(what);
            }
            handler.sendEmptyMessageDelayed(what, delay);
        }
    }

    /**
     * Each tick moves one page forward and wraps to 0 at the end: with 3 pages it goes 0, 1, 2, 0.
     * It only reschedules itself when there is more than one page, so a single-image banner stops
     * after one tick.
     */
    private class MainHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_CODE_AUTO_SCROLL) {
                if (mBannerPager != null && mBannerAdapter != null) {
                    int currentItem = mBannerPager.getCurrentItem();
                    currentItem++;
                    if (currentItem >= mBannerAdapter.getCount()) {
                        currentItem = 0;
                    }
                    // The jump is made without animation.
                    mBannerPager.setCurrentItem(currentItem, false);
                    if (mHandler != null && mBannerAdapter.getCount() > 1) {
                        mHandler.sendEmptyMessageDelayed(MSG_CODE_AUTO_SCROLL, 3000);
                    }
                }
            }
        }
    }

    /**
     * Always clears pending ticks first, so calling it twice never queues two timers.
     */
    private void autoRefreshBanner(boolean auto){
        if (mHandler != null) {
            mHandler.removeMessages(MSG_CODE_AUTO_SCROLL);
        }
        if (auto) {
            if (mHandler != null) {
                mHandler.sendEmptyMessageDelayed(MSG_CODE_AUTO_SCROLL, 3000);
            }
        }
    }

    @Override
    public void onScrollStateChanged(boolean isBannerMoved) {
        // A true value stops auto-advance, and a false value restarts the full 3000 ms countdown
        // from the release.
        this.isBannerMoved = isBannerMoved;
        startRefreshBanner(mHandler, MSG_CODE_AUTO_SCROLL, 3000);
    }

    @Override
    public void onDestroyView() {
        // Dropping pending ticks stops the handler from paging a pager whose view has been
        // destroyed.
        if (mHandler != null) {
            mHandler.removeMessages(MSG_CODE_AUTO_SCROLL);
        }
        super.onDestroyView();
    }

}
