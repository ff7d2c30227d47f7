/*
 * Renders a workflow case's title, creation time and body in one of two ways. Without form values,
 * the body is a list of item views built from the case's entities; with them, it is a read-only
 * form laid out by FormLayoutController. getView inflates the layout once and caches the paddings
 * that bindData applies in each mode. In entity mode each entity's type picks its item view,
 * consecutive images with the same key share one PictureView, and 1 px lines separate the items.
 * The form controller is recreated on each form bind and released in onDestroy.
 */
package com.taltevo.android.vendor.modual.workflow.independent.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.modual.form.FormLayoutController;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.vendor.modual.workflow.view.BaseItemView;
import com.taltevo.android.vendor.modual.workflow.view.FlowCaseOAFileView;
import com.taltevo.android.vendor.modual.workflow.view.KeyValueView;
import com.taltevo.android.vendor.modual.workflow.view.MultiLineView;
import com.taltevo.android.vendor.modual.workflow.view.PictureView;
import com.taltevo.android.vendor.modual.workflow.view.TextContentView;
import com.taltevo.android.vendor.modual.workflow.view.UnsupportItemView;
import com.taltevo.rest.flow.FlowCaseBriefDTO;
import com.taltevo.rest.flow.FlowCaseDetailDTOV2;
import com.taltevo.rest.flow.FlowCaseEntity;
import com.taltevo.rest.flow.FlowCaseEntityType;
import com.taltevo.rest.generalformv2.GeneralFormValueDTO;

import java.sql.Timestamp;
import java.util.List;

public class DefaultCaseInfoView extends BaseCaseInfoView {
    private static final String TAG = DefaultCaseInfoView.class.getSimpleName();

    private TextView mTitle;
    private LinearLayout mContentContainer;
    private TextView mCreateTime;

    private int mPaddingXl;
    private int mPaddingMedium;

    private PictureView mPictureView;

    public DefaultCaseInfoView(Context context, Bundle arguments) {
        super(context, arguments);
    }

    @Override
    public View getView() {
        // Inflates only once and caches both paddings in pixels; bindData relies on these cached
        // values.
        if (mContainer == null) {
            mContainer = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.view_case_info_default, null);
            mContentContainer = (LinearLayout)mContainer.findViewById(R.id.content_container);
            mTitle = (TextView)mContainer.findViewById(R.id.case_title);
            mCreateTime = (TextView)mContainer.findViewById(R.id.case_create_time);

            mPaddingXl = (int) mContext.getResources().getDimension(R.dimen.padding_xl);
            mPaddingMedium = (int) mContext.getResources().getDimension(R.dimen.padding_medium);
        }
        return mContainer;
    }

    @Override
    public void bindData(Object o, GeneralFormValueDTO valueDTO) {
        // Ensures the views exist even when bindData is called before getView.
        if (mContainer == null)
            getView();

        if (o == null)
            return;

        List<FlowCaseEntity> entities = null;
        String titleContent = null;
        Timestamp createTime = null;
        if (o instanceof FlowCaseBriefDTO) {
            FlowCaseBriefDTO briefDTO = (FlowCaseBriefDTO) o;
            entities = briefDTO.getEntities();
            titleContent = briefDTO.getTitle();
            createTime = briefDTO.getCreateTime();
        } else {
            // Any non-null object that is not a brief DTO is treated as a FlowCaseDetailDTOV2.
            FlowCaseDetailDTOV2 FlowCaseDetailDTOV2 = (FlowCaseDetailDTOV2) o;
            entities = FlowCaseDetailDTOV2.getEntities();
            titleContent = FlowCaseDetailDTOV2.getTitle();
            createTime = FlowCaseDetailDTOV2.getCreateTime();
        }

        this.mTitle.setText(titleContent);

        if (createTime != null) {
            String strCreatTime = DateUtils.formatTime2String(createTime.getTime(), mContext);
            mCreateTime.setText(strCreatTime);
        } else {
            // Cleared rather than left alone, because the same container may be bound to another
            // case.
            mCreateTime.setText("");
        }

        // Removes the previous case's views in both modes before rebuilding.
        this.mContentContainer.removeAllViews();
        if (null == valueDTO){
            // Entity mode: xl padding on the left and bottom, medium on the right, none on top.
            mContentContainer.setPadding(mPaddingXl, 0, mPaddingMedium, mPaddingXl);
            if (entities == null)
                return;
            // The PictureView kept from an earlier bind may be reused below, so its old data is
            // cleared first.
            if (mPictureView != null){
                mPictureView.clearData();
            }
            int size = entities.size();
            String mEntityKey = null;
            // skipCount counts non-null entities since the last image; at an image it is 1 only
            // when the previous non-null entity was also an image.
            int skipCount = 0;
            for (int i=0; i<size; i++) {
                FlowCaseEntity entity = entities.get(i);

                if(entity == null)
                    continue;

                FlowCaseEntityType entityType = FlowCaseEntityType.fromCode(entity.getEntityType());
                BaseItemView itemView = null;
                BaseItemView.KeyValue keyValue = new BaseItemView.KeyValue();
                keyValue.setKey(entity.getKey());
                keyValue.setValue(entity.getValue());
                skipCount++;
                if (entityType == null) {
                    itemView = new UnsupportItemView(mContext);
                    keyValue.setType(BaseItemView.KeyValueType.UNSUPPORT);
                } else {
                    switch (entityType) {
                        case TEXT:
                            itemView = new TextContentView(mContext);
                            keyValue.setType(BaseItemView.KeyValueType.TEXT);
                            break;
                        case IMAGE:
                            // Consecutive images with the same key share one PictureView. For
                            // IMAGE "Photos", IMAGE "Photos", TEXT: the first image creates a
                            // PictureView and resets skipCount to 0. The second finds skipCount 1
                            // and the same key, so it reuses that view. The text gets its own
                            // view.
                            if (skipCount == 1 && mEntityKey != null && mEntityKey.equals(keyValue.getKey())) {
                                if (mPictureView == null){
                                    mPictureView = new PictureView(mContext);
                                }
                            } else {
                                mPictureView = new PictureView(mContext);
                            }
                            mEntityKey = keyValue.getKey();
                            itemView = mPictureView;
                            keyValue.setType(BaseItemView.KeyValueType.IMAGE);
                            skipCount = 0;
                            break;
                        case FILE:
                            itemView = new FlowCaseOAFileView(mContext);
                            keyValue.setType(BaseItemView.KeyValueType.FILE);
                            break;
                        case MULTI_LINE:
                            itemView = new MultiLineView(mContext);
                            keyValue.setType(BaseItemView.KeyValueType.MULTI_LINE);
                            break;
                        case LIST:
                            itemView = new KeyValueView(mContext);
                            keyValue.setType(BaseItemView.KeyValueType.KEY_VALUE);
                            break;
                        default:
                            itemView = new UnsupportItemView(mContext);
                            keyValue.setType(BaseItemView.KeyValueType.UNSUPPORT);
                            break;
                    }
                }
                View view = itemView.getView();
                // A reused PictureView is already a child, so it is not added again and gets no
                // second divider; it still receives this entity through bindData.
                if(mContentContainer.indexOfChild(view) < 0) {
                    mContentContainer.addView(view);
                    // A divider follows each newly added view except at the last index. The index
                    // counts null entries too, so trailing nulls still leave a line after the last
                    // shown item.
                    if (i != size-1) {
                        // Add line
                        mContentContainer.addView(line());

                    }
                }
                itemView.bindData(keyValue);
            }
        }else {
            // Form mode uses bottom padding only.
            mContentContainer.setPadding(0, 0, 0, mPaddingXl);
            // A controller from an earlier bind is released before a new one replaces it.
            if (mFormLayoutController != null) {
                mFormLayoutController.onDestroy();
                mFormLayoutController = null;
            }
            // The context is cast to Activity, so form mode needs an Activity context.
            mFormLayoutController = new FormLayoutController((Activity)mContext);
            FormLayoutController.Config config = new FormLayoutController.Config();
            config.isEditMode = false;
            config.isVerticalViewer = false;
            View view = mFormLayoutController.inflateLayout(valueDTO.getFormFields(), config);
            mContentContainer.addView(view);
        }

    }

    /**
     * Builds a full-width divider 1 px tall in sdk_color_107.
     */
    private View line() {
        View line = new View(mContext);
        line.setBackgroundColor(mContext.getResources().getColor(R.color.sdk_color_107));
        line.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return line;
    }

    /**
     * Set only by the form branch of bindData; it stays null until the first form bind.
     */
    private FormLayoutController mFormLayoutController;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the last form controller, if any form bind took place.
        if (mFormLayoutController != null) {
            mFormLayoutController.onDestroy();
        }
    }
}
