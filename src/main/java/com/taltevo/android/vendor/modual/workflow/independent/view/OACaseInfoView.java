/*
 * Shows a generic OA workflow case: a header built from the first three flow-case entities and the
 * applicant's avatar, followed by a form body. bindData needs at least four entities. It reads
 * indices 0 to 2 for the header and drops the first four. It then clears the content container and
 * renders either the v2 general form through FormLayoutController or the v1 entity list through
 * per-type item views. applyUserId and organizationId are stored by bindData and read later by the
 * avatar click listener. mPictureView persists between entities so that consecutive same-key
 * images can share one picture view.
 */
package com.taltevo.android.vendor.modual.workflow.independent.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.contacts.fragment.ContactInfoFragment;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.modual.form.FormLayoutController;
import com.taltevo.android.oa.base.utils.OAViewUtils;
import com.taltevo.android.oa.base.view.workflow.OAFlowCaseFileView;
import com.taltevo.android.oa.base.view.workflow.OAFlowCaseGroupView;
import com.taltevo.android.oa.base.view.workflow.OAFlowCaseMultiTextView;
import com.taltevo.android.oa.base.view.workflow.OAFlowCasePictureView;
import com.taltevo.android.oa.base.view.workflow.OAFlowCaseSubGroupView;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.workflow.view.BaseItemView;
import com.taltevo.rest.flow.FlowCaseBriefDTO;
import com.taltevo.rest.flow.FlowCaseDetailDTOV2;
import com.taltevo.rest.flow.FlowCaseEntity;
import com.taltevo.rest.flow.FlowCaseEntityType;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;
import com.taltevo.rest.generalformv2.GeneralFormFieldType;
import com.taltevo.rest.generalformv2.GeneralFormV2FieldCustomType;
import com.taltevo.rest.generalformv2.GeneralFormValueDTO;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class OACaseInfoView extends BaseCaseInfoView {
    private static final String TAG = "OACaseInfoView";

    private LinearLayout mContentContainer;
    private TextView mTvTitle;
    private TextView mTvApplicationNumber;
    private TextView mTvApplicationDate;

    private CircleImageView mCivUserAvatoer;
    private OAFlowCasePictureView mPictureView;

    /**
     * Stored by bindData and read at click time. A null or non-positive id makes the avatar click
     * do nothing.
     */
    private Long applyUserId;
    private Long organizationId;
    /**
     * Null unless the constructor received an Activity; in that case initFormV2 adds no view.
     */
    private FormLayoutController layoutController;

    public OACaseInfoView(Context context, Bundle param) {
        super(context, param);
        // FormLayoutController is built from an Activity, so with any other context only the v1
        // form path can show content.
        if (context instanceof Activity) {
            layoutController = new FormLayoutController((Activity) context);
        }
    }

    @Override
    public View getView() {
        if (null == mContainer) {
            mContainer = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.view_oa_case_info, null);
            mContentContainer = (LinearLayout) mContainer.findViewById(R.id.content_container);
            mTvTitle = (TextView) mContainer.findViewById(R.id.tv_oa_case_info_title);
            mTvApplicationNumber  = (TextView) mContainer.findViewById(R.id.tv_oa_case_info_application_number);
            mTvApplicationDate = (TextView) mContainer.findViewById(R.id.tv_oa_case_info_application_date);
            mCivUserAvatoer = (CircleImageView) mContainer.findViewById(R.id.oa_case_info_civ_user_avatar);
        }
        return mContainer;
    }

    @Override
    public void bindData(Object object,GeneralFormValueDTO generalFormValueDTO) {

        if (mContainer == null) {
            getView();
        }
        if (object == null) {
            return;
        }
        String title = null;
        String contactAvatarUrl = null;
        List<FlowCaseEntity> entities = null;
        // Only FlowCaseBriefDTO is tested. Any other non-null object is cast to
        // FlowCaseDetailDTOV2, so callers must pass one of these two types.
        if (object instanceof FlowCaseBriefDTO) {
            FlowCaseBriefDTO briefDTO = (FlowCaseBriefDTO) object;
            title = briefDTO.getTitle();
            entities = briefDTO.getEntities();
            contactAvatarUrl = briefDTO.getContactAvatar();
            applyUserId=briefDTO.getApplyUserId();
            organizationId=briefDTO.getOrganizationId();
        } else {
            FlowCaseDetailDTOV2 detailDTO = (FlowCaseDetailDTOV2) object;
            title = detailDTO.getTitle();
            entities = detailDTO.getEntities();
            contactAvatarUrl = detailDTO.getContactAvatar();
            applyUserId=detailDTO.getApplyUserId();
            organizationId=detailDTO.getOrganizationId();
        }
        // Indices 0 to 2 are read and four entries are skipped below, so fewer than four entities
        // leaves the view unbound.
        if (entities == null || entities.size() < 4) {
            return;
        }

        FlowCaseEntity flowCaseEntity = entities.get(0);
        FlowCaseEntity flowCaseEntity2 = entities.get(1);
        FlowCaseEntity flowCaseEntity4 = entities.get(2);

        //拼接title
        String titleName = null;
        // The header joins the third entity's value and the case title; for example, value A and
        // title B give "A的B". It is set only when the title is non-empty, and a null value becomes
        // an empty prefix.
        if(flowCaseEntity4 != null && !Utils.isNullString(title)){
            String keyName = flowCaseEntity4.getValue() == null ? "" : flowCaseEntity4.getValue();

            titleName = String.format("%1$s的%2$s",keyName,title);
            mTvTitle.setText(titleName);
        }

        // Null keys and values become empty strings and are joined with a full-width colon; for
        // example, key "No." with a null value renders as "No.：".
        String key1 = flowCaseEntity.getKey() == null ? "" : flowCaseEntity.getKey();
        String value1 = flowCaseEntity.getValue() == null ? "" : flowCaseEntity.getValue();
        String key2 = flowCaseEntity2.getKey() == null ? "" : flowCaseEntity2.getKey();
        String value2 = flowCaseEntity2.getValue() == null ? "" : flowCaseEntity2.getValue();
        String name = key1 + "：" + value1;
        String date = key2 + "：" + value2;
        String url = contactAvatarUrl == null ? "" : contactAvatarUrl;
        mTvApplicationNumber.setText(name);
        mTvApplicationDate.setText(date);
        //设置头像及其点击事件
        RequestManager.applyPortrait(mCivUserAvatoer, R.drawable.user_avatar, url);
        // The listener reads the id fields when clicked, so it uses the values from the most
        // recent bindData.
        mCivUserAvatoer.setOnClickListener(mildClickListener);
        //跳过entities 前4个属性
        entities = entities.subList(4, entities.size());
        //刷新表单
        mContentContainer.removeAllViews();
        // The container was just emptied, so each bindData rebuilds the body from scratch. The v2
        // form is used whenever a form value is given, and the trimmed entity list only when it is
        // null.
        if (generalFormValueDTO != null) {
            initFormV2(generalFormValueDTO);
        } else {
            initFormV1(entities);
        }
    }

    /**
     * 初始化 自定义表单 样式
     */
    private void initFormV2(GeneralFormValueDTO generalFormValueDTO) {

        // The reordering and removal below edit this list returned by getFormFields.
        List<GeneralFormFieldDTO> formFields = generalFormValueDTO.getFormFields();

        if (CollectionUtils.isNotEmpty(formFields)) {
            //限定流程信息 字段位置，放在第一
            //第二条属性如果是分割线 并且 没有分割线名字 则直接删去
            int position = 0;
            // The loop never stops early, so position ends at the last field whose custom type
            // code maps to a known GeneralFormV2FieldCustomType. For example, fields [a, b, c]
            // with only c custom become [c, a, b]. If nothing matches, or the match is already
            // first, the order stays the same.
            for (int i = 0; i < formFields.size(); i++) {
                if (GeneralFormV2FieldCustomType.fromCode(formFields.get(i).getFieldCustomType()) != null) {
                    position = i;
                }
            }
            if (position > 0) {
                GeneralFormFieldDTO regionFieldDTO = formFields.get(position);
                formFields.remove(position);
                formFields.add(0, regionFieldDTO);
            }

            // Runs after the move, so it tests the field that is now second. A divider with an
            // empty name in that slot is removed.
            if (formFields.size() > 1) {
                GeneralFormFieldDTO fieldDTO = formFields.get(1);
                String fieldType = fieldDTO.getFieldType();
                String fieldName = fieldDTO.getFieldName();
                if (GeneralFormFieldType.DIVIDER.getCode().equals(fieldType)
                        && TextUtils.isEmpty(fieldName)) {
                    formFields.remove(1);
                }
            }


            if (layoutController != null) {
                // Read-only settings: edit mode is off and the vertical viewer flag is off.
                FormLayoutController.Config config = new FormLayoutController.Config();
                config.isEditMode = false;
                config.isVerticalViewer = false;
                View view = layoutController.inflateLayout(formFields,config);
                mContentContainer.addView(view);
            }
        }
    }



    /**
     * 初始化 默认表单 样式
     */
    private void initFormV1(List<FlowCaseEntity> entities) {
        // Clears the picture view left over from an earlier binding before the loop starts.
        if (mPictureView != null) {
            mPictureView.clearData();
        }
        // keyCount counts the non-null entities since the last image, and key holds that image's
        // key. Together they detect an image that directly follows another image with the same
        // key.
        int keyCount = 0;
        String key = null;
        boolean isfirstEntityGroup = true;
        for (int i = 0; i < entities.size(); i++) {
            FlowCaseEntity flowCaseEntity = entities.get(i);
            if (flowCaseEntity == null) {
                continue;
            }
            FlowCaseEntityType entityType = FlowCaseEntityType.fromCode(flowCaseEntity.getEntityType());
            BaseItemView.KeyValue kv = new BaseItemView.KeyValue();
            kv.setKey(flowCaseEntity.getKey());
            kv.setValue(flowCaseEntity.getValue());
            keyCount++;
            BaseItemView baseItemView = null;
            // A type code that fromCode does not map leaves baseItemView null. The check below
            // then returns, so no later entities are shown.
            if (entityType != null) {
                switch (entityType) {
                    case TEXT:
                    case LIST:
                    case MULTI_LINE:
                        mContentContainer.addView(gapLine(12));
                        baseItemView = new OAFlowCaseMultiTextView(mContext);
                        break;
                    case IMAGE:
                        // keyCount is 1 only when the previous non-null entity was an image,
                        // because an image resets it to 0. For the sequence IMAGE p, IMAGE p,
                        // TEXT: the first image creates a view after a 12dp gap, the second reuses
                        // that view with no new gap, and the text gets its own view.
                        if (keyCount == 1 && key != null && key.equals(kv.getKey())) {
                            if (mPictureView == null) {
                                mPictureView = new OAFlowCasePictureView(mContext);
                            }
                        } else {
                            mContentContainer.addView(gapLine(12));
                            mPictureView = new OAFlowCasePictureView(mContext);
                        }
                        keyCount = 0;
                        key = kv.getKey();
                        baseItemView = mPictureView;
                        break;
                    case FILE:
                        mContentContainer.addView(gapLine(12));
                        baseItemView = new OAFlowCaseFileView(mContext);
                        break;
                    case ENTITY_GROUP://如果一个表单有多个分组展示，除了第一个非首个添加分割线
                        // The first group gets a 15dp gap. Every later group gets a 16dp gap, a
                        // divider line and another 16dp gap.
                        if (isfirstEntityGroup) {
                            isfirstEntityGroup = false;
                            mContentContainer.addView(gapLine(15));
                        } else {
                            mContentContainer.addView(gapLine(16));
                            // 添加分割线
                            mContentContainer.addView(line());
                            mContentContainer.addView(gapLine(16));
                        }
                        baseItemView = new OAFlowCaseGroupView(mContext);
                        break;
                    case SUB_ENTITY_GROUP:
                        mContentContainer.addView(gapLine(12));
                        baseItemView = new OAFlowCaseSubGroupView(mContext);
                        break;
                    // Known types with no view here are skipped. If the skipped entity is the last
                    // one, the trailing 20dp gap is not added.
                    default:
                        continue;
                }
            }
            if (baseItemView == null) {
                return;
            }
            View view = baseItemView.getView();
            // A reused picture view is already a child, so it is added only the first time.
            if (mContentContainer.indexOfChild(view) < 0) {
                mContentContainer.addView(view);
            }
            baseItemView.bindData(kv);
            // The 20dp bottom gap follows only the item at the final list index.
            if (i == entities.size() - 1) {
                mContentContainer.addView(gapLine(20));
            }
        }
    }

    private MildClickListener mildClickListener=new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            // Opens the applicant's contact info only when both ids are set and positive.
            if(applyUserId!=null&&applyUserId>0&&organizationId!=null&&organizationId>0){
                ContactInfoFragment.newInstanceByOrganizationUser(mContext,applyUserId,organizationId,null);
            }
        }
    };

    /**
     * Builds a 1px-high divider in sdk_color_107, inset 16dp on both sides.
     */
    private View line() {
        View line = new View(mContext);
        line.setBackgroundColor(mContext.getResources().getColor(R.color.sdk_color_107));
        line.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
        int margin = DensityUtils.dp2px(mContext, 16);
        OAViewUtils.setMargins(line, margin, 0, margin, 0);
        return line;
    }

    /**
     * Creates a blank spacer whose height is given in dp and converted to pixels; for example,
     * gapLine(12) is 12dp tall.
     */
    private View gapLine(int height) {
        View gapLine = new View(mContext);
        gapLine.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(mContext, height)));
        return gapLine;
    }
}
