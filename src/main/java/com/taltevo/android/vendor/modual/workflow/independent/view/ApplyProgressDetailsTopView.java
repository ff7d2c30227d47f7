/*
 * Builds and fills the header card of a workflow case detail screen for parking requests. getView
 * inflates the layout once and keeps every row view in fields. bindData calls getView first if
 * needed, then reads the case title, refer type and embedded JSON from either a brief or a
 * detailed case object. The refer type decides how the JSON is parsed: as a car verification
 * record, which shows a short set of rows, or otherwise as a parking card request, which also
 * shows status, queue ranking and car details. Rows whose value is missing are hidden, and a
 * tappable row that opens the raw JSON in VerifyInfoActivity appears only when the record has
 * attachments.
 */
package com.taltevo.android.vendor.modual.workflow.independent.view;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.DeviceUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.modual.park.activity.VerifyInfoActivity;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.parking.rest.parking.ParkingCarVerificationDTO;
import com.taltevo.parking.rest.parking.ParkingCardRequestDTO;
import com.taltevo.parking.rest.parking.ParkingCardRequestStatus;
import com.taltevo.rest.common.EntityType;
import com.taltevo.rest.flow.FlowCaseBriefDTO;
import com.taltevo.rest.flow.FlowCaseDetailDTOV2;
import com.taltevo.rest.generalformv2.GeneralFormValueDTO;

import org.apache.commons.collections4.CollectionUtils;

public class ApplyProgressDetailsTopView extends BaseCaseInfoView {
    private final static String TAG = ApplyProgressDetailsTopView.class.getSimpleName();
    private Context mContext;

    /**
     * Raw JSON from the case's custom object; bindData parses it, and a tap on the info row passes
     * it unchanged to VerifyInfoActivity.
     */
    private String mJsonData;
    /**
     * Picks which DTO the JSON is parsed into; it is compared case-insensitively with the car
     * verification entity code.
     */
    private String mReferType;
    /**
     * Filled only on the parking card request path, while mDTO below is filled only on the car
     * verification path, so one bind refreshes at most one of them.
     */
    private ParkingCardRequestDTO mData;

    private TextView mTitle;
    private LinearLayout mLayoutInfo;
    private TextView mTvState;
    private LinearLayout mLayoutRanking;
    private TextView mTvRankingNum;
    private TextView mTvPlateNum;
    private TextView mTvCardType;
    private TextView mTvUserName;
    private TextView mTvMobile;
    private TextView mTvCompany;
    private TextView mTvApartment;
    private TextView mTvApplyCardNumber;
    private TextView mTvInvoiceType;
    private TextView mTvBrand;
    private TextView mTvColor;
    private TextView mTvIdentity;
    private ParkingCarVerificationDTO mDTO;

    public ApplyProgressDetailsTopView(Context context, Bundle bundle) {
        super(context, bundle);
        mContext = context;
    }

    @Override
    public View getView() {
        // Inflates and looks up views only on the first call; later calls return the same
        // container, so the field references stay valid across binds. Inflating with a null parent
        // means the root layout parameters are not applied until a caller adds the view to a
        // parent.
        if (mContainer == null) {
            mContainer = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.view_apply_progress_details_top, null);
            mTitle = mContainer.findViewById(R.id.case_title);
            mLayoutInfo = mContainer.findViewById(R.id.layout_info);
            mTvState = mContainer.findViewById(R.id.tv_state);
            mLayoutRanking = mContainer.findViewById(R.id.layout_ranking);
            mTvRankingNum = mContainer.findViewById(R.id.tv_ranking_num);
            mTvPlateNum = mContainer.findViewById(R.id.tv_plate_num);
            mTvCardType = mContainer.findViewById(R.id.tv_card_type);
            mTvUserName = mContainer.findViewById(R.id.tv_user_name);
            mTvMobile = mContainer.findViewById(R.id.tv_mobile);
            mTvIdentity = mContainer.findViewById(R.id.tv_identity);
            mTvCompany = mContainer.findViewById(R.id.tv_company);
            mTvApartment = mContainer.findViewById(R.id.tv_apartment);
            mTvApplyCardNumber = mContainer.findViewById(R.id.tv_apply_card_number);
            mTvInvoiceType = mContainer.findViewById(R.id.tv_invoice_type);
            mTvBrand = mContainer.findViewById(R.id.tv_brand);
            mTvColor = mContainer.findViewById(R.id.tv_color);

            // Hidden until bindData finds attachments; the click handler also checks for empty
            // JSON and shows a short toast instead of opening the activity.
            mLayoutInfo.setVisibility(View.GONE);
            mLayoutInfo.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    if (TextUtils.isEmpty(mJsonData)) {
                        ToastManager.showToastShort(mContext, "无相关数据包");
                        return;
                    }
                    VerifyInfoActivity.actionActivity(mContext, mJsonData);
                }
            });
        }
        return mContainer;
    }

    @Override
    public void bindData(Object object, GeneralFormValueDTO value) {
        // Makes sure the views exist, so bindData may be called before getView.
        if (mContainer == null) {
            getView();
        }

        // A null object leaves every view as it is.
        if (null == object) {
            return;
        }
        // Only FlowCaseBriefDTO is tested; any other non-null object is cast to
        // FlowCaseDetailDTOV2, so callers must pass one of these two types or the cast throws
        // ClassCastException.
        if (object instanceof FlowCaseBriefDTO) {
            FlowCaseBriefDTO ftd = (FlowCaseBriefDTO) object;
            mJsonData = ftd.getCustomObject();
            mReferType = ftd.getReferType();

            // This code never makes a hidden title visible again, so a later bind that has a title
            // keeps the title hidden.
            if (!Utils.isNullString(ftd.getTitle())) {
                mTitle.setText(ftd.getTitle());
            } else {
                mTitle.setVisibility(View.GONE);
            }
        } else {
            FlowCaseDetailDTOV2 ftd = (FlowCaseDetailDTOV2)object;
            mJsonData = ftd.getCustomObject();
            mReferType = ftd.getReferType();

            if (!Utils.isNullString(ftd.getTitle())) {
                mTitle.setText(ftd.getTitle());
            } else {
                mTitle.setVisibility(View.GONE);
            }
        }
        // With no JSON the method stops after the title, so the data rows stay as laid out or as
        // an earlier bind left them.
        if (Utils.isNullString(mJsonData)) {
            return;
        }
        // A null refer type, or any code other than car verification, goes to the parking card
        // request branch.
        if (!Utils.isNullString(mReferType) && EntityType.PARKING_CAR_VERIFICATION.getCode().equalsIgnoreCase(mReferType)) {
            mDTO = GsonHelper.fromJson(mJsonData, ParkingCarVerificationDTO.class);
            // Rows this record type has no data for are hidden outright: state, ranking and card
            // type here, then apartment, card count, invoice, brand and color below.
            mContainer.findViewById(R.id.state_container).setVisibility(View.GONE);
            mLayoutRanking.setVisibility(View.GONE);
            mContainer.findViewById(R.id.layout_card_type).setVisibility(View.GONE);
            if (!Utils.isNullString(mDTO.getPlateNumber())) {
                mTvPlateNum.setText(mDTO.getPlateNumber());
            } else {
                mContainer.findViewById(R.id.plate_num_container).setVisibility(View.GONE);
            }
            if (!Utils.isNullString(mDTO.getPlateOwnerName())) {
                mTvUserName.setText(mDTO.getPlateOwnerName());
            } else {
                mContainer.findViewById(R.id.user_name_container).setVisibility(View.GONE);
            }
            final String mobile = mDTO.getPlateOwnerPhone();
            if (!Utils.isNullString(mobile)) {
                mTvMobile.setText(mobile);
                // Paint.setFlags replaces all paint flags with underline alone, so anti-aliasing
                // has to be switched back on right after.
                mTvMobile.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                mTvMobile.getPaint().setAntiAlias(true);
                // mobile is a final local, so the listener dials the number from this bind; a
                // later bind installs a new listener.
                mTvMobile.setOnClickListener(new MildClickListener() {
                    @Override
                    public void onMildClick(View v) {
                        if (!Utils.isNullString(mobile)) {
                            DeviceUtils.call(mContext, mobile);
                        }
                    }
                });
            } else {
                mContainer.findViewById(R.id.mobile_container).setVisibility(View.GONE);
            }

            if (!Utils.isNullString(mDTO.getRequestorEnterpriseName())) {
                mTvCompany.setText(mDTO.getRequestorEnterpriseName());
            } else {
                mContainer.findViewById(R.id.company_container).setVisibility(View.GONE);
            }
            mContainer.findViewById(R.id.apartment_container).setVisibility(View.GONE);
            mContainer.findViewById(R.id.apply_card_number).setVisibility(View.GONE);
            mContainer.findViewById(R.id.invoice_type_container).setVisibility(View.GONE);
            mContainer.findViewById(R.id.brand_container).setVisibility(View.GONE);
            mContainer.findViewById(R.id.color_container).setVisibility(View.GONE);

            // The info row is shown only when the record has at least one attachment;
            // CollectionUtils.isEmpty treats both a null list and an empty list as empty.
            if (CollectionUtils.isEmpty(mDTO.getAttachments())) {
                mLayoutInfo.setVisibility(View.GONE);
            } else {
                mLayoutInfo.setVisibility(View.VISIBLE);
            }

            if (!Utils.isNullString(mDTO.getIdentityCard())) {
                mTvIdentity.setText(mDTO.getIdentityCard());
            } else {
                mContainer.findViewById(R.id.id_container).setVisibility(View.GONE);
            }
        } else {
            mData = GsonHelper.fromJson(mJsonData, ParkingCardRequestDTO.class);

            // A null status becomes 0 and is compared like any other value; a value that matches
            // none of the six codes leaves the state label and the ranking visibility unchanged.
            byte status = mData.getStatus() == null ? (byte)0 : mData.getStatus().byteValue();
            // Only the queueing state shows the ranking row; every other matched state hides it.
            if (status == ParkingCardRequestStatus.INACTIVE.getCode()) {
                mTvState.setText("已取消");
                mLayoutRanking.setVisibility(View.GONE);
            } else if (status == ParkingCardRequestStatus.AUDITING.getCode()) {
                mTvState.setText("待审核");
                mLayoutRanking.setVisibility(View.GONE);
            } else if (status == ParkingCardRequestStatus.QUEUEING.getCode()) {
                mTvState.setText("排队中");
                mLayoutRanking.setVisibility(View.VISIBLE);
            } else if (status == ParkingCardRequestStatus.PROCESSING.getCode()) {
                mTvState.setText("待办理");
                mLayoutRanking.setVisibility(View.GONE);
            } else if (status == ParkingCardRequestStatus.SUCCEED.getCode()) {
                mTvState.setText("待付款");
                mLayoutRanking.setVisibility(View.GONE);
            } else if (status == ParkingCardRequestStatus.OPENED.getCode()) {
                mTvState.setText("已开通");
                mLayoutRanking.setVisibility(View.GONE);
            }
            // Ranking is checked after status, so a null ranking hides the row even while
            // queueing, and a non-null ranking only sets the text. For example, queueing with
            // ranking 3 shows the row with 3, but auditing with ranking 3 keeps the row hidden.
            if (mData.getRanking() == null) {
                mLayoutRanking.setVisibility(View.GONE);
            } else {
                mTvRankingNum.setText(String.valueOf(mData.getRanking()));
            }
            if (!Utils.isNullString(mData.getPlateOwnerEntperiseName())) {
                mTvCompany.setText(mData.getPlateOwnerEntperiseName());
            } else {
                mContainer.findViewById(R.id.company_container).setVisibility(View.GONE);
            }
            if (!Utils.isNullString(mData.getPlateNumber())) {
                mTvPlateNum.setText(mData.getPlateNumber());
            } else {
                mContainer.findViewById(R.id.plate_num_container).setVisibility(View.GONE);
            }
            if (!Utils.isNullString(mData.getCardTypeName())) {
                mTvCardType.setText(mData.getCardTypeName());
            } else {
                mContainer.findViewById(R.id.layout_card_type).setVisibility(View.GONE);
            }
            if (!Utils.isNullString(mData.getPlateOwnerName())) {
                mTvUserName.setText(mData.getPlateOwnerName());
            } else {
                mContainer.findViewById(R.id.user_name_container).setVisibility(View.GONE);
            }
            final String mobile = mData.getPlateOwnerPhone();
            if (!Utils.isNullString(mobile)) {
                mTvMobile.setText(mobile);
                mTvMobile.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                mTvMobile.getPaint().setAntiAlias(true);
                mTvMobile.setOnClickListener(new MildClickListener() {
                    @Override
                    public void onMildClick(View v) {
                        if (!Utils.isNullString(mobile)) {
                            DeviceUtils.call(mContext, mobile);
                        }
                    }
                });
            } else {
                mContainer.findViewById(R.id.mobile_container).setVisibility(View.GONE);
            }

            if (!Utils.isNullString(mData.getApartmentName())) {
                mTvApartment.setText(mData.getApartmentName());
            } else {
                mContainer.findViewById(R.id.apartment_container).setVisibility(View.GONE);
            }
            // This is a null check rather than a string check, so a count of 0 is still shown as
            // 0.
            if (mData.getOpenedCardCount() != null) {
                mTvApplyCardNumber.setText(String.valueOf(mData.getOpenedCardCount()));
            } else {
                mContainer.findViewById(R.id.apply_card_number).setVisibility(View.GONE);
            }
            if (!Utils.isNullString(mData.getInvoiceName())) {
                mTvInvoiceType.setText(mData.getInvoiceName());
            } else {
                mContainer.findViewById(R.id.invoice_type_container).setVisibility(View.GONE);
            }
            // The row is hidden only when both brand and series are missing; otherwise they are
            // joined with no separator, so brand A with series B shows AB, and brand A alone shows
            // A.
            if (Utils.isNullString(mData.getCarBrand()) && Utils.isNullString(mData.getCarSerieName())) {
                mContainer.findViewById(R.id.brand_container).setVisibility(View.GONE);
            } else {
                mTvBrand.setText((Utils.isNullString(mData.getCarBrand()) ? "" : mData.getCarBrand()) + (!Utils.isNullString(mData.getCarSerieName()) ? mData.getCarSerieName() : ""));
            }
            if (!Utils.isNullString(mData.getCarColor())) {
                mTvColor.setText(mData.getCarColor());
            } else {
                mContainer.findViewById(R.id.color_container).setVisibility(View.GONE);
            }
            if (CollectionUtils.isEmpty(mData.getAttachments())) {
                mLayoutInfo.setVisibility(View.GONE);
            } else {
                mLayoutInfo.setVisibility(View.VISIBLE);
            }
            if (!Utils.isNullString(mData.getIdentityCard())) {
                mTvIdentity.setText(mData.getIdentityCard());
            } else {
                mContainer.findViewById(R.id.id_container).setVisibility(View.GONE);
            }
        }
    }
}
