/*
 * Loads one rental site and sends the user to the right reservation step. onCreate attaches a
 * UiProgress loading view over the content container. loadData then reads the scene type from
 * local preferences and the site id and resource type from the intent, and asks
 * ResourceReserveHandler to find the site. The handler subclass forwards requests to
 * executeRequest and results to onRequestComplete, which picks a fragment by how many price rules
 * and packages the site has and then ends the loading state. The network-blocked retry repeats the
 * same lookup with the stored fields.
 */
package com.taltevo.android.vendor.modual.resourcereservation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.vendor.modual.resourcereservation.ResourceReserveHandler;
import com.taltevo.android.vendor.modual.resourcereservation.fragment.ChoosePackageFragment;
import com.taltevo.android.vendor.modual.resourcereservation.fragment.ChooseTimeUnitFragment;
import com.taltevo.android.vendor.modual.resourcereservation.fragment.ReserveFragment;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.rentalv2.FindRentalSiteByIdRestResponse;
import com.taltevo.rest.rentalv2.RentalSiteDTO;
import com.taltevo.rest.rentalv2.SitePricePackageDTO;
import com.taltevo.rest.rentalv2.SitePriceRuleDTO;

import org.apache.commons.collections4.CollectionUtils;

public class ResourceReserveActivity extends BaseFragmentActivity implements UiProgress.Callback {
    private FrameLayout mFrameRoot;
    private FrameLayout mContentContainer;
    private UiProgress mProgress;
    private String mSceneType;
    private Long rentalSiteId;
    private String mResourceType;
    /**
     * Anonymous handler that ties network callbacks to this screen. Its progress show and hide
     * hooks are empty because mProgress drives the loading state instead.
     */
    private ResourceReserveHandler mHandler = new ResourceReserveHandler(this) {
        @Override
        public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
            mProgress.networkblocked();
            return false;
        }

        @Override
        public void progressShow() {

        }

        @Override
        public void progressHide() {

        }

        @Override
        public void cancel(Request request) {
            // This cancels the given request itself.
            request.cancel();
        }

        @Override
        public void onComplete(RestRequestBase request, RestResponseBase response) {
            ResourceReserveActivity.this.onRequestComplete(request, response);
        }

        @Override
        public void onStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {
            switch (restState) {
                // QUIT shows the no-network state; every other state leaves the view unchanged.
                case QUIT:
                    mProgress.networkNo();
                    break;
                default:
                    break;
            }

        }

        @Override
        public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {

        }

        @Override
        public void call(Request request) {
            // Requests built by the handler run through the activity's executeRequest.
            ResourceReserveActivity.this.executeRequest(request);
        }
    };

    /**
     * rentalSiteId is stored as a boxed Long, so it goes in as a Serializable extra and loadData
     * reads it back with getSerializableExtra.
     */
    public static void actionActivity(Context context, Long rentalSiteId, String resourceType) {
        Intent intent = new Intent(context, ResourceReserveActivity.class);
        intent.putExtra("rentalSiteID", rentalSiteId);
        intent.putExtra("resourceType", resourceType);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_alliance_cate);

        initView();
        initListener();
        loadData();
    }

    private void initView() {

        mFrameRoot = findViewById(R.id.frame_root);
        mContentContainer = findViewById(R.id.content_container);
        // mProgress has to exist before loadData starts the request, because the handler's error
        // and state callbacks use it; onCreate therefore calls initView first.
        mProgress = new UiProgress(this, this);
        mProgress.attach(mFrameRoot, mContentContainer);
        mProgress.loading();
    }

    private void loadData() {
        // An empty string is used when no scene type is stored.
        mSceneType = LocalPreferences.getString(this, "pref_scene_type_id", "");
        final Intent intent = getIntent();
        // The id, resource type and scene type are kept in fields so that the retry can reuse
        // them.
        rentalSiteId = (Long) intent.getSerializableExtra("rentalSiteID");
        mResourceType = intent.getStringExtra("resourceType");
        mHandler.findRentalSites(mResourceType, rentalSiteId, mSceneType);
    }

    private void initListener() {

    }

    /**
     * Expects the response to be a FindRentalSiteByIdRestResponse carrying a site. More than one
     * price rule opens ChooseTimeUnitFragment. Exactly one rule with several packages opens
     * ChoosePackageFragment, and one rule with one package opens ReserveFragment with that
     * package. Any other case, such as no rules or one rule with no packages, opens
     * ReserveFragment with an empty package string and price type 0. For example, a site with 1
     * rule and 3 packages opens the package chooser with that rule's price type.
     */
    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        final RentalSiteDTO rentalSite = ((FindRentalSiteByIdRestResponse) response).getResponse();
        if (CollectionUtils.isNotEmpty(rentalSite.getSitePriceRules()) && rentalSite.getSitePriceRules().size() > 1) {
            // commitAllowingStateLoss lets the swap go through even if the response arrives after
            // the activity saved its state, at the cost of the transaction not being restored.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_container, ChooseTimeUnitFragment.newInstance(GsonHelper.toJson(rentalSite)))
                    .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                    .commitAllowingStateLoss();
        } else if (CollectionUtils.isNotEmpty(rentalSite.getSitePriceRules()) && rentalSite.getSitePriceRules().size() == 1) {
            SitePriceRuleDTO priceRuleDTO = rentalSite.getSitePriceRules().get(0);
            if (CollectionUtils.isNotEmpty(priceRuleDTO.getPricePackages()) && priceRuleDTO.getPricePackages().size() > 1) {
                // The site and the chosen rule are passed as JSON strings, and a null price type
                // is sent as 0.
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.content_container, ChoosePackageFragment.newInstance(GsonHelper.toJson(rentalSite), GsonHelper.toJson(priceRuleDTO), priceRuleDTO.getPriceType() != null ? priceRuleDTO.getPriceType() : (byte) 0))
                        .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                        .commitAllowingStateLoss();
            } else if (CollectionUtils.isNotEmpty(priceRuleDTO.getPricePackages()) && priceRuleDTO.getPricePackages().size() == 1) {
                SitePricePackageDTO packageDTO = priceRuleDTO.getPricePackages().get(0);
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.content_container, ReserveFragment.newInstance(GsonHelper.toJson(rentalSite), GsonHelper.toJson(packageDTO), priceRuleDTO.getPriceType() != null ? priceRuleDTO.getPriceType() : (byte) 0, mResourceType))
                        .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                        .commitAllowingStateLoss();
            } else {
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.content_container, ReserveFragment.newInstance(GsonHelper.toJson(rentalSite), "", (byte) 0, mResourceType))
                        .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                        .commitAllowingStateLoss();
            }
        } else {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_container, ReserveFragment.newInstance(GsonHelper.toJson(rentalSite), "", (byte) 0, mResourceType))
                    .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                    .commitAllowingStateLoss();
        }

        // Every branch reaches this line, so the loading view is dismissed once a fragment is
        // placed.
        mProgress.loadingSuccess();
    }


    /**
     * The empty and error states have no follow-up action; only the network-blocked state retries.
     */
    @Override
    public void todoAfterEmpty() {

    }

    @Override
    public void todoAfterError() {

    }

    @Override
    public void todoAfterNetworkBlocked() {
        // Retries with the fields saved by loadData rather than reading the intent again.
        mHandler.findRentalSites(mResourceType, rentalSiteId, mSceneType);
    }
}
