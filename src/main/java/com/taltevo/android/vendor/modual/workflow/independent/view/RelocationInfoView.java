/*
 * Shows a relocation (move-out) request as a read-only card in a workflow case screen. getView
 * inflates the layout once and caches the child views. bindData calls getView if needed, then
 * takes the customObject JSON from either a case brief or a case detail and parses it into a
 * RelocationRequestDTO. It fills each row from that object and hides rows whose value is missing.
 * The flow user type read in the constructor decides whether the QR area is shown and filled, and
 * the request items go to a RelocationAdapter on the NoScrollListView.
 */
package com.taltevo.android.vendor.modual.workflow.independent.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.NoScrollListView;
import com.taltevo.android.support.qrcode.Encoder;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.workflow.independent.view.adapter.RelocationAdapter;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.flow.FlowCaseBriefDTO;
import com.taltevo.rest.flow.FlowCaseDetailDTOV2;
import com.taltevo.rest.flow.FlowUserType;
import com.taltevo.rest.generalformv2.GeneralFormValueDTO;
import com.taltevo.rest.relocation.RelocationRequestDTO;
import com.taltevo.rest.relocation.RelocationRequestItemDTO;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 迁出登记表
 */
public class RelocationInfoView extends BaseCaseInfoView {

    private static final String TAG = RelocationInfoView.class.getSimpleName();

    /**
     * Gives minute precision for the apply time, while DATE_FORMAT keeps only the day for the
     * relocation date; both are static and shared by every instance.
     */
    private static final SimpleDateFormat SIMPLE_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    private Context mContext;
    /**
     * Holds the bitmap from the latest bindData call; a new one is generated on each call that has
     * a QR URL.
     */
    private Bitmap qrBitmap;

    private LinearLayout mQRContainer;
    private ImageView mQRCode;
    private LinearLayout mApplyNameContainer;
    private TextView mTvApplyName;
    private LinearLayout mApplyTimeContainer;
    private TextView mTvApplyTime;
    private LinearLayout mMoveTimeContainer;
    private TextView mTvMoveTime;
    private LinearLayout mCompanyNameContainer;
    private TextView mTvCompanyName;
    private LinearLayout mCompanyAddressContainer;
    private TextView mTvCompanyAddress;
    private NoScrollListView mListView;
    private RelocationAdapter mAdapter;
    /**
     * Role code compared with FlowUserType.PROCESSOR.getCode() in both getView and bindData, so
     * the QR area's visibility and its filling follow the same rule.
     */
    private String mFlowUserType;

    private TextView mTvRequestNo;

    private LinearLayout mLltPhone;
    private TextView mTvPhone;

    private LinearLayout mLltRemarks;
    private TextView mTvRemarks;

    public RelocationInfoView(Context context, Bundle bundle) {
        super(context, bundle);

        mContext = context;
        // When the bundle has no "flowUserType" key this is null, which never equals the processor
        // code, so the QR area stays visible.
        mFlowUserType = mBundle.getString("flowUserType");
    }

    @Override
    public View getView() {
        // Inflates only on the first call; later calls return the same container and reuse the
        // cached child views.
        if (mContainer == null) {
            mContainer = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.view_relocation_info, null);

            mQRContainer = (LinearLayout) mContainer.findViewById(R.id.qr_container);
            mQRCode = (ImageView) mContainer.findViewById(R.id.img_qr);

            // Only hides the container; bindData separately skips building the bitmap for
            // processors.
            if (FlowUserType.PROCESSOR.getCode().equals(mFlowUserType)) {
                //处理人不显示二维码区域
                mQRContainer.setVisibility(View.GONE);
            }

            mApplyNameContainer = (LinearLayout) mContainer.findViewById(R.id.apply_name_container);
            mTvApplyName = (TextView) mContainer.findViewById(R.id.tv_apply_name);
            mApplyTimeContainer = (LinearLayout) mContainer.findViewById(R.id.apply_time_container);
            mTvApplyTime = (TextView) mContainer.findViewById(R.id.tv_apply_time);
            mMoveTimeContainer = (LinearLayout) mContainer.findViewById(R.id.move_time_container);
            mTvMoveTime = (TextView) mContainer.findViewById(R.id.tv_move_time);
            mCompanyNameContainer = (LinearLayout) mContainer.findViewById(R.id.company_name_container);
            mTvCompanyName = (TextView) mContainer.findViewById(R.id.tv_company_name);
            mCompanyAddressContainer = (LinearLayout) mContainer.findViewById(R.id.company_address_container);
            mTvCompanyAddress = (TextView) mContainer.findViewById(R.id.tv_company_address);
            mListView = (NoScrollListView) mContainer.findViewById(R.id.list);
            mTvRequestNo = mContainer.findViewById(R.id.tv_request_no);

            mLltPhone = mContainer.findViewById(R.id.phone_container);
            mTvPhone = mContainer.findViewById(R.id.tv_phone);

            mLltRemarks = mContainer.findViewById(R.id.remarks_container);
            mTvRemarks = mContainer.findViewById(R.id.tv_remarks);
        }
        return mContainer;
    }

    @Override
    public void bindData(Object obj, GeneralFormValueDTO generalFormValueDTO) {
        // The row fields are only assigned inside getView, so they must exist before any setText
        // below.
        if (mContainer == null) {
            getView();
        }
        // A null case leaves the inflated view untouched, with layout defaults and no rows hidden.
        if (obj == null) {
            return;
        }
        String customObject;
        // Any object that is not a FlowCaseBriefDTO is cast to FlowCaseDetailDTOV2.
        if (obj instanceof FlowCaseBriefDTO) {
            customObject = ((FlowCaseBriefDTO) obj).getCustomObject();
        } else {
            customObject = ((FlowCaseDetailDTOV2) obj).getCustomObject();
        }

        // When the custom object is null or empty, nothing below runs and every row keeps its
        // layout content.
        if (!Utils.isNullString(customObject)) {
            RelocationRequestDTO dto = GsonHelper.fromJson(customObject, RelocationRequestDTO.class);

            if (!FlowUserType.PROCESSOR.getCode().equals(mFlowUserType)) {
                String qrcodeUrl = dto.getQrCodeUrl();
                if (!Utils.isNullString(qrcodeUrl)) {
                    // The bitmap is set only when both the image view and the generated bitmap are
                    // non-null.
                    qrBitmap = Encoder.createQRCodeBitmap(qrcodeUrl, mContext, true);
                    if (mQRCode != null && qrBitmap != null) {
                        mQRCode.setImageBitmap(qrBitmap);
                    }
                }
            }

            // Each field below follows one pattern: set the text when a value exists, otherwise
            // hide its row. No row hidden here is made visible again by a later call.
            String requestorName = dto.getRequestorName();
            if (!Utils.isNullString(requestorName)) {
                mTvApplyName.setText(requestorName);
            } else {
                mApplyNameContainer.setVisibility(View.GONE);
            }

            Timestamp createTime = dto.getCreateTime();
            if (createTime != null) {
                // For example, a creation time shows as year-month-day hour:minute, while the
                // relocation date below shows year-month-day only.
                mTvApplyTime.setText(SIMPLE_DATE_FORMAT.format(createTime));
            } else {
                mApplyTimeContainer.setVisibility(View.GONE);
            }

            Timestamp relocationDate = dto.getRelocationDate();
            if (relocationDate != null) {
                mTvMoveTime.setText(DATE_FORMAT.format(relocationDate));
            } else {
                mMoveTimeContainer.setVisibility(View.GONE);
            }

            String enterpriseName = dto.getRequestorEnterpriseName();
            if (!Utils.isNullString(enterpriseName)) {
                mTvCompanyName.setText(enterpriseName);
            } else {
                mCompanyNameContainer.setVisibility(View.GONE);
            }

            String enterpriseAddress = dto.getRequestorEnterpriseAddress();
            if (!Utils.isNullString(enterpriseAddress)) {
                mTvCompanyAddress.setText(enterpriseAddress);
            } else {
                mCompanyAddressContainer.setVisibility(View.GONE);
            }

            List<RelocationRequestItemDTO> items = dto.getItems();
            // The adapter is built only for a non-empty item list; otherwise the list view keeps
            // whatever adapter it had.
            if (CollectionUtils.isNotEmpty(items)) {
                mAdapter = new RelocationAdapter(mContext, mListView);
                mAdapter.setData(items);
                mListView.setAdapter(mAdapter);
            }

            String requestNo = dto.getRequestNo();
            if (!Utils.isNullString(requestNo)) {
                // The number is prefixed with a "request number:" label in the same text view, so
                // the whole view is hidden when there is no number.
                mTvRequestNo.setText("申请单编号：" + requestNo);
            } else {
                mTvRequestNo.setVisibility(View.GONE);
            }

            String requestorPhone = dto.getContactPhone();
            if (!Utils.isNullString(requestorPhone)) {
                mTvPhone.setText(requestorPhone);
            } else {
                mLltPhone.setVisibility(View.GONE);
            }

            // Unlike the other rows, the remarks row is never hidden; a missing remark shows "--".
            String requestorRemark = dto.getRemark();
            if (!Utils.isNullString(requestorRemark)) {
                mTvRemarks.setText(requestorRemark);
            } else {
                mTvRemarks.setText("--");
            }
            // A positive enterprise id labels the address row as the company address. A null, zero
            // or negative id relabels it as building and door number. The same
            // getRequestorEnterpriseAddress value is shown under either label, and the label view
            // is looked up on each call rather than cached.
            Long enterpriseId = dto.getRequestorEnterpriseId();
            TextView tv_label = mContainer.findViewById(R.id.tv_company_address_title);
            if (enterpriseId != null && enterpriseId > 0) {
                tv_label.setText("公司地址：");
            } else {
                tv_label.setText("楼栋门牌：");
            }
        }
    }
}
