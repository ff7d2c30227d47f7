/*
 * Shows the signed-in user's nickname and avatar plus four menu rows, and opens a screen for each
 * row using the parking lot passed in as JSON. The lot's URL, id and owner id are read only when a
 * row is clicked. The charge-card row is hidden unless the caller asks for it. Setup runs in a
 * fixed order (arguments, toolbar, views, listeners, data), since later steps use fields that
 * earlier ones set.
 */
package com.taltevo.android.vendor.modual.park.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.base.navigationbar.BaseActionBar;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.vendor.modual.park.apply.ApplyProgressActivity;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.parking.rest.parking.ParkingLotDTO;
import com.taltevo.rest.user.UserInfo;

public class ParkUserCenterActivity extends BaseFragmentActivity {

    private ParkingLotDTO mParkingLotDTO;
    private LinearLayout mllOrderRecord;
    private LinearLayout mllMyChargeCard;
    private LinearLayout mllVehicleManagement;
    private LinearLayout mllRechargeCardApplyRecord;

    private CircleImageView mCivAvatar;
    private TextView mTvUserName;
    private boolean isShowMyChargeCard;

    /**
     * One debounced listener shared by all four rows and dispatched on view id. The order-record,
     * vehicle and apply-record branches read mParkingLotDTO, so they need the caller to have
     * passed a lot.
     */
    private MildClickListener mildClickListener = new MildClickListener() {

        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.ll_order_record) {
                ParkOrderRecordActivity.actionActivity(ParkUserCenterActivity.this, mParkingLotDTO.getVipParkingUrl(), mParkingLotDTO.getOwnerId());
            } else if (v.getId() == R.id.ll_my_charge_card) {
                MyChargeCardActivity.actionActivity(ParkUserCenterActivity.this);
            } else if (v.getId() == R.id.ll_vehicle_management) {
                VehicleManagerActivity.actionActivity(ParkUserCenterActivity.this, mParkingLotDTO.getId(), mParkingLotDTO.getOwnerId());
            } else if (v.getId() == R.id.ll_recharge_card_apply_record) {
                ApplyProgressActivity.actionActivity(ParkUserCenterActivity.this, mParkingLotDTO);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_park_user_center);
        initialize();
    }

    /**
     * Serialises the lot to JSON for the intent; the boolean decides whether the charge-card row
     * is shown.
     */
    public static void actionActivity(Context context, ParkingLotDTO parkingLotDTO, boolean isShowMyChargeCard) {
        Intent intent = new Intent(context, ParkUserCenterActivity.class);
        intent.putExtra("parkingLotDTO", GsonHelper.toJson(parkingLotDTO));
        intent.putExtra("is_show_my_charge_card", isShowMyChargeCard);
        context.startActivity(intent);
    }

    private void initialize() {
        parseArgument();
        initToolbar();
        initView();
        initListener();
        initData();
    }

    private void parseArgument() {
        Intent intent = getIntent();
        String parkJson = intent.getStringExtra("parkingLotDTO");
        // Defaults to false, so the charge-card row stays hidden when the extra is absent.
        isShowMyChargeCard = intent.getBooleanExtra("is_show_my_charge_card", false);
        // A missing or empty extra leaves mParkingLotDTO null.
        if (!TextUtils.isEmpty(parkJson)) {
            mParkingLotDTO = GsonHelper.fromJson(parkJson, ParkingLotDTO.class);
        }
    }

    private void initView() {
        mllOrderRecord = (LinearLayout) findViewById(R.id.ll_order_record);
        mllMyChargeCard = (LinearLayout) findViewById(R.id.ll_my_charge_card);
        mllVehicleManagement = (LinearLayout) findViewById(R.id.ll_vehicle_management);
        mllRechargeCardApplyRecord = (LinearLayout) findViewById(R.id.ll_recharge_card_apply_record);
        mCivAvatar = (CircleImageView) findViewById(R.id.civ_avatar);
        mTvUserName = (TextView) findViewById(R.id.tv_user_name);
    }

    private void initListener() {
        mllOrderRecord.setOnClickListener(mildClickListener);
        mllMyChargeCard.setOnClickListener(mildClickListener);
        mllVehicleManagement.setOnClickListener(mildClickListener);
        mllRechargeCardApplyRecord.setOnClickListener(mildClickListener);
    }

    private void initData() {
        // 设置用户信息
        UserInfo userInfo = UserCacheSupport.get(this);
        // A null nickname or avatar URL becomes an empty string before use; the default avatar
        // icon is passed to applyPortrait alongside the URL.
        String nickName = userInfo.getNickName() == null ? "" : userInfo.getNickName();
        String avatarUrl = userInfo.getAvatarUrl() == null ? "" : userInfo.getAvatarUrl();
        RequestManager.applyPortrait(mCivAvatar, R.drawable.user_avatar_icon, avatarUrl);
        mTvUserName.setText(nickName);

        // Applies the caller's choice from the intent; the row's listener is attached either way.
        mllMyChargeCard.setVisibility(isShowMyChargeCard ? View.VISIBLE : View.GONE);
    }

    private void initToolbar() {
        BaseActionBar baseActionBar = getBaseActionBar();
        // The action bar may be absent, so it is checked first; when present the title is cleared
        // and its divider hidden.
        if (baseActionBar != null) {
            baseActionBar.setShowDivide(false);
            baseActionBar.setTitle("");
        }
    }
}
