/*
 * Shows a property-repair workflow case by embedding a DefaultCaseInfoView for the general case
 * content and adding a goods-detail link below it. getView inflates the outer layout, inserts the
 * inner view and drops the bottom padding of the inner content container. bindData hands binding
 * to the inner view and stores the task and owner identifiers. It shows the link only for finished
 * cases that list the goods-fee entity. The click listener builds a route from the stored
 * identifiers, and onDestroy passes the call on to the inner view.
 */
package com.taltevo.android.vendor.modual.workflow.independent.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.R;
import com.taltevo.android.router.Router;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.rest.flow.FlowCaseBriefDTO;
import com.taltevo.rest.flow.FlowCaseDetailDTOV2;
import com.taltevo.rest.flow.FlowCaseEntity;
import com.taltevo.rest.flow.FlowCaseStatus;
import com.taltevo.rest.generalformv2.GeneralFormValueDTO;

import java.util.List;

/**
 * 物业报修 流程信息，已完成且含物品费时可查看物品明细
 */
public class PropertyRepairInfoView extends BaseCaseInfoView {
    private View mCheckGoodsDetailContainer;

    /**
     * Set on each bindData and read when the goods-detail link is clicked.
     */
    private long mTaskId;
    private int mNamespaceId;
    private long mOwnerId;
    private String mOwnerType;
    private DefaultCaseInfoView mDefaultCaseInfoView;
    private View mDivider;

    public PropertyRepairInfoView(Context context, Bundle param) {
        super(context, param);
        mDefaultCaseInfoView = new DefaultCaseInfoView(context, param);
    }

    @Override
    public View getView() {
        if (null == mContainer) {
            mContainer = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.view_propertyrepair_info, null);
            ViewGroup groupView = (ViewGroup) mContainer.findViewById(R.id.default_case_view_container);
            // Calling the inner getView first creates its mContainer, which the lines below read.
            View view = mDefaultCaseInfoView.getView();
            groupView.addView(view);
            View contentContainer = mDefaultCaseInfoView.mContainer.findViewById(R.id.content_container);
            int paddingLeft = contentContainer.getPaddingLeft();
            int paddingTop = contentContainer.getPaddingTop();
            int paddingRight = contentContainer.getPaddingRight();
            // Only the bottom padding is cleared; the left, top and right padding stay as they
            // were.
            contentContainer.setPadding(paddingLeft, paddingTop, paddingRight, 0);
            mCheckGoodsDetailContainer = mContainer.findViewById(R.id.check_goods_detail_container);
            mDivider = mContainer.findViewById(R.id.divider);
            mCheckGoodsDetailContainer.setOnClickListener(mMildClickListener);
        }
        return mContainer;
    }

    @Override
    public void bindData(Object object, GeneralFormValueDTO generalFormValueDTO) {
        if (mContainer == null) {
            getView();
        }

        if (object == null) {
            return;
        }

        // Runs before this view reads the status, so the embedded case content is bound even when
        // the link stays hidden.
        mDefaultCaseInfoView.bindData(object,generalFormValueDTO);
        
        byte status = 0;
        List<FlowCaseEntity> entities = null;
        if (object instanceof FlowCaseBriefDTO) {
            FlowCaseBriefDTO briefDTO = (FlowCaseBriefDTO) object;
            status = briefDTO.getStatus();
            mTaskId = briefDTO.getReferId();
            mNamespaceId = briefDTO.getNamespaceId();
            mOwnerId = briefDTO.getOwnerId();
            mOwnerType = briefDTO.getOwnerType();
            entities = briefDTO.getEntities();
        } else {
            FlowCaseDetailDTOV2 detailDTO = (FlowCaseDetailDTOV2) object;
            status = detailDTO.getStatus();
            mTaskId = detailDTO.getReferId();
            mNamespaceId = detailDTO.getNamespaceId();
            mOwnerId = detailDTO.getOwnerId();
            mOwnerType = detailDTO.getOwnerType();
            entities = detailDTO.getEntities();
        }

        // 如果有 物品费 才显示 查看物品明细
        boolean isContainGoodsFlag = false;
        // Uses an exact string match against the literal key, and the first match ends the scan. A
        // null or empty list leaves the flag false.
        if (entities != null && entities.size() > 0) {
            for (FlowCaseEntity entity : entities) {
                if ("物品费".equals(entity.getKey())) {
                    isContainGoodsFlag = true;
                    break;
                }
            }
        }
        // Both conditions are required. Otherwise the link and its divider are hidden, which also
        // resets them when the view is bound again.
        if (status == FlowCaseStatus.FINISHED.getCode().byteValue() && isContainGoodsFlag) {
            mCheckGoodsDetailContainer.setVisibility(View.VISIBLE);
            mDivider.setVisibility(View.VISIBLE);
        } else {
            mCheckGoodsDetailContainer.setVisibility(View.GONE);
            mDivider.setVisibility(View.GONE);
        }

    }

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.check_goods_detail_container) {
                // The query string carries the four values saved by bindData. A click before any
                // binding sends 0 for the numbers and the text "null" for the owner type.
                Router.open(mContext, "zl://property-repair/goodsinfo?taskId=" + mTaskId + "&ownerId="
                        + mOwnerId + "&ownerType="+ mOwnerType + "&namespaceId=" + mNamespaceId);
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The inner view was created in the constructor, so it gets the destroy call here too.
        if (mDefaultCaseInfoView != null) {
            mDefaultCaseInfoView.onDestroy();
        }
    }
}
