package com.taltevo.android.vendor.modual.resourcereservation.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.vendor.modual.resourcereservation.RentalUtils;
import com.taltevo.android.vendor.modual.resourcereservation.activity.ResourceReserveActivity;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.rentalv2.RentalSiteDTO;

/**
 * Booking step of a rental site: the site (with the price rule type and package chosen before)
 * and the way on to its booking page. Opened with the site as JSON; the route
 * resource-reservation/booking-v2 gives only the site id, which goes through
 * ResourceReserveActivity to load the site and choose a time unit and package first.
 */
public class ReserveFragment extends BaseFragment {

    /**
     * These are the argument keys. A route bundle that already carries KEY_RENTAL_SITE_JSON is
     * opened as this fragment's own arguments.
     */
    private static final String KEY_RENTAL_SITE_JSON = "rental_site_json";
    private static final String KEY_PRICE_PACKAGE_JSON = "price_package_json";
    private static final String KEY_PRICE_TYPE = "price_type";
    private static final String KEY_RESOURCE_TYPE = "resource_type";

    private RentalSiteDTO mRentalSite;

    private static Bundle args(String rentalSiteJson, String pricePackageJson, Byte priceType, String resourceType) {
        Bundle args = new Bundle();
        args.putString(KEY_RENTAL_SITE_JSON, rentalSiteJson);
        args.putString(KEY_PRICE_PACKAGE_JSON, pricePackageJson);
        // priceType may be null; putSerializable keeps it as a Byte.
        args.putSerializable(KEY_PRICE_TYPE, priceType);
        args.putString(KEY_RESOURCE_TYPE, resourceType);
        return args;
    }

    public static void actionActivity(Context context, String rentalSiteJson, String pricePackageJson, Byte priceType, String resourceType) {
        FragmentLaunch.launch(context, ReserveFragment.class.getName(), args(rentalSiteJson, pricePackageJson, priceType, resourceType));
    }

    /**
     * Route entry (resource-reservation/booking-v2): the site is named by "rentalSiteID".
     */
    public static void actionActivity(Context context, Bundle params) {
        // A bundle that already holds the site JSON skips loading and opens this fragment
        // directly.
        if (params != null && params.getString(KEY_RENTAL_SITE_JSON) != null) {
            FragmentLaunch.launch(context, ReserveFragment.class.getName(), params);
            return;
        }
        Long rentalSiteId = null;
        String resourceType = null;
        if (params != null) {
            // Route values may come as numbers or strings. "42" and " 42 " both give 42. An empty
            // or unparseable value leaves the id null, and the flow still goes on to
            // ResourceReserveActivity.
            Object id = params.get("rentalSiteID");
            if (id instanceof Number) {
                rentalSiteId = ((Number) id).longValue();
            } else if (id instanceof String && !TextUtils.isEmpty((String) id)) {
                try {
                    rentalSiteId = Long.parseLong(((String) id).trim());
                } catch (NumberFormatException ignored) {
                }
            }
            resourceType = params.getString("resourceType");
        }
        // A route without the site JSON never opens this fragment itself. ResourceReserveActivity
        // first loads the site and lets the user choose a time unit and package.
        ResourceReserveActivity.actionActivity(context, rentalSiteId, resourceType);
    }

    public static ReserveFragment newInstance(String rentalSiteJson, String pricePackageJson, Byte priceType, String resourceType) {
        ReserveFragment fragment = new ReserveFragment();
        fragment.setArguments(args(rentalSiteJson, pricePackageJson, priceType, resourceType));
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_reserve, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        // With no arguments, or JSON that gives no site, the view shows the missing-site text and
        // booking stays disabled.
        mRentalSite = args == null ? null : GsonHelper.fromJson(args.getString(KEY_RENTAL_SITE_JSON), RentalSiteDTO.class);
        TextView tvName = (TextView) view.findViewById(R.id.tv_reserve_site_name);
        TextView tvAddress = (TextView) view.findViewById(R.id.tv_reserve_site_address);
        TextView tvPrice = (TextView) view.findViewById(R.id.tv_reserve_price);
        TextView tvRefundTip = (TextView) view.findViewById(R.id.tv_reserve_refund_tip);
        TextView tvReserve = (TextView) view.findViewById(R.id.tv_reserve_submit);
        if (mRentalSite == null) {
            tvName.setText(R.string.reserve_site_missing);
            tvReserve.setEnabled(false);
            // Returns early, so the other fields keep their layout defaults.
            return;
        }
        setTitle(mRentalSite.getSiteName());
        tvName.setText(mRentalSite.getSiteName());
        tvAddress.setText(mRentalSite.getAddress());
        // The address and refund tip rows hide when empty, so no blank lines are left.
        tvAddress.setVisibility(TextUtils.isEmpty(mRentalSite.getAddress()) ? View.GONE : View.VISIBLE);
        tvPrice.setText(RentalUtils.getSpannableRentalSitePrice(mRentalSite.getAvgPriceStr()));
        tvRefundTip.setText(mRentalSite.getRefundTip());
        tvRefundTip.setVisibility(TextUtils.isEmpty(mRentalSite.getRefundTip()) ? View.GONE : View.VISIBLE);
        // An empty detail URL disables the button, so a tap only reaches the listener when there
        // is a URL.
        final String detailUrl = mRentalSite.getDetailUrl();
        tvReserve.setEnabled(!TextUtils.isEmpty(detailUrl));
        tvReserve.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                UrlHandler.redirect(getContext(), detailUrl);
            }
        });
    }
}
