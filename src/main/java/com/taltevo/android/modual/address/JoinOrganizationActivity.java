/*
 * Loads an organization's card for an id passed as an intent extra and lets a user who has not
 * joined start organization authentication. The activity is its own RestCallback, and
 * REST_ID_GET_ORGANIZATION_INFO marks its single request so the callbacks react only to that
 * request. A skeleton overlay shows loading, then success or the server's error message. The join
 * button hands the enterprise data to the auth flow, and an AuthFinishEvent delivered on the main
 * thread closes the screen.
 */
package com.taltevo.android.modual.address;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.modual.address.rest.GetUserAndOrganizationInfoRequest;
import com.taltevo.android.modual.auth.AuthUtils;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.skeleton.SkeletonLoadingView;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.community.admin.user_auth.AuthFormType;
import com.taltevo.rest.organization.GetUserAndOrganizationInfoRestResponse;
import com.taltevo.rest.organization.OrganizationMemberStatus;
import com.taltevo.rest.user.GetUserAndOrganizatinoInfoCommand;
import com.taltevo.rest.user.UserAndOrganizationInfoDTO;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JoinOrganizationActivity extends BaseFragmentActivity implements RestCallback {
    private long organizationId;
    private ImageView ivAvatar;
    private TextView tvCompanyName;
    private TextView tvMemberCount;
    private TextView tvStatus;
    private TextView tvStatusTip;
    private View btnJoin;
    /**
     * Id set on the info request and checked in onRestComplete and onRestError.
     */
    private static final int REST_ID_GET_ORGANIZATION_INFO = 1;
    private SkeletonLoadingView skeletonLoadingView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_join_company);
        parseData();
        initView();
        getUserAndOrganizationInfoReq();
    }

    private void parseData() {
        // A missing extra gives 0, which is still sent as the organization id.
        organizationId = getIntent().getLongExtra("organizationId", 0);
    }

    private void initView(){
        ivAvatar = findViewById(R.id.iv_avatar);
        tvCompanyName = findViewById(R.id.tv_company_name);
        tvMemberCount = findViewById(R.id.tv_member_count);
        tvStatus = findViewById(R.id.tv_status);
        tvStatusTip = findViewById(R.id.tv_status_tip);
        btnJoin = findViewById(R.id.btn_join);
        // The skeleton covers layout_content and is driven by loading, loadingSuccess and error.
        skeletonLoadingView = new SkeletonLoadingView.Builder(findViewById(R.id.layout_content))
                .contentSkeletonRes(SkeletonLoadingView.LOADING_PROGRESS_TYPE).builder();
    }

    private void updateUi(final UserAndOrganizationInfoDTO dto){
        // Returns early when there is no data or the activity is closing, so a late response does
        // not touch a closing screen.
        if (dto == null || isFinishing()){
            return;
        }
        Glide.with(this).load(dto.getOrgAvatarUrl())
                .apply(new RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.certification_address_join_community_avatar_icon).error(R.drawable.certification_address_join_community_avatar_icon))
                .into(ivAvatar);
        tvCompanyName.setText(dto.getOrganizationName());
        // A null member count is formatted as 0 into the string resource.
        tvMemberCount.setText(getString(R.string.join_company_member_count, dto.getOrgMemberCount() == null ? 0 : dto.getOrgMemberCount()));
        OrganizationMemberStatus status = OrganizationMemberStatus.fromCode(dto.getMemberStatus());
        // Only ACTIVE counts as joined and hides the join button; any other status shows the
        // not-joined text and the button.
        switch (status){
            case ACTIVE:
                tvStatus.setText(R.string.join_company_have_joined);
                tvStatusTip.setText(R.string.join_company_have_joined_tip);
                btnJoin.setVisibility(View.GONE);
                break;
            default:
                tvStatus.setText(R.string.join_company_not_joined);
                tvStatusTip.setText(R.string.join_company_not_joined_tip);
                btnJoin.setVisibility(View.VISIBLE);
                break;
        }
        // The click listener is attached only when enterprise data exists; otherwise the button
        // can still be visible but has no listener set here.
        if (dto.getEnterpriesDTO() != null) {
            btnJoin.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    Bundle bundle = new Bundle();
                    // The enterprise data is passed as JSON, with a from-scan flag, to the
                    // ORGANIZATION auth form.
                    bundle.putString("key_enterprise_dto", GsonHelper.toJson(dto.getEnterpriesDTO()));
                    bundle.putBoolean("key_from_scan", true);
                    AuthUtils.auth(JoinOrganizationActivity.this, AuthFormType.ORGANIZATION, bundle);
                }
            });
        }
    }

    private void getUserAndOrganizationInfoReq() {
        skeletonLoadingView.loading();
        GetUserAndOrganizatinoInfoCommand cmd = new GetUserAndOrganizatinoInfoCommand();
        cmd.setOrganizationId(organizationId);
        GetUserAndOrganizationInfoRequest request = new GetUserAndOrganizationInfoRequest(this, cmd);
        request.setId(REST_ID_GET_ORGANIZATION_INFO);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // For the tagged request it clears the skeleton first, then fills the card; any other
        // request is simply acknowledged with true.
        if (request.getId() == REST_ID_GET_ORGANIZATION_INFO) {
            skeletonLoadingView.loadingSuccess();
            final UserAndOrganizationInfoDTO dto = ((GetUserAndOrganizationInfoRestResponse) response).getResponse();
            updateUi(dto);
        }
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorMessage) {
        if (request.getId() == REST_ID_GET_ORGANIZATION_INFO){
            // Shows the server's message in the skeleton error state and returns true for the
            // tagged request; any other request returns false.
            skeletonLoadingView.error(errorMessage, null, -1);
            return true;
        }
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAuthFinishEvent(AuthFinishEvent event) {
        if (event == null) {
            return;
        }
        if (!isFinishing()) {
            finish();
        }
    }
}
