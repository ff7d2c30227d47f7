/*
 * Renders a repeatable embedded form field in which each row is a SubFormItemView that wraps its
 * own copied FormLayoutController, built from a list of field DTOs. createView reads the field's
 * extra JSON for the template fields and description, and its value JSON for saved rows. It then
 * builds the first row and copies it once for each further saved row. Adding, copying and deleting
 * rows keep mSubFormItemViews, mFormLayoutControllers and the children of mLayoutSubformList in
 * step, and each change ends in refreshSubFormItems to renumber and notify. Validation, emptiness,
 * input collection, images and activity results are delegated to the row controllers in display
 * order.
 */
package com.taltevo.android.modual.form.component.editor;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.gallery.module.Image;
import com.taltevo.android.modual.form.FormLayoutController;
import com.taltevo.android.modual.form.component.BaseComponent;
import com.taltevo.android.modual.form.datahelper.DataPoolHelper;
import com.taltevo.android.modual.form.event.AddSubFormLayoutEvent;
import com.taltevo.android.modual.form.event.FormInputUpdateEvent;
import com.taltevo.android.modual.form.model.CheckResult;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.ListUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;
import com.taltevo.rest.generalformv2.PostGeneralFormSubformValue;
import com.taltevo.rest.generalformv2.PostGeneralFormSubformValueItem;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * 内嵌表单组件
 * 输入
 */
public class SubFormInputView extends BaseComponent {
    /**
     * Base title taken from the field name; rows show it as is, or with a 1-based index appended
     * when more than one row exists.
     */
    private String mSubFormTitle;
    private LinearLayout mRoot;
    /**
     * Rows in display order, kept parallel with mFormLayoutControllers and with the child views of
     * mLayoutSubformList.
     */
    private List<SubFormItemView> mSubFormItemViews = new ArrayList<>();
    /**
     * One controller per row, in the same order as mSubFormItemViews; input, validation, image and
     * destroy logic iterate this list.
     */
    private List<FormLayoutController> mFormLayoutControllers = new ArrayList<>();
    private LinearLayout mLayoutSubformList;
    private TextView mTvAdd;
    /**
     * Parsed field extra; replaced by an empty instance when parsing fails or yields null, so
     * getDescription and getFormFields are always called on a real object.
     */
    private PostGeneralFormSubformValueItem mPostGeneralFormSubformValueItem;
    /**
     * Description that is shown only above the first row.
     */
    private String mDesc;
    /**
     * 存放各个子表单的组件的值（初始化好之后不用去改变它）
     */
    private List<List<GeneralFormFieldDTO>> mComponents = new ArrayList<>();
    /**
     * Bottom margin applied by setDividerEnable when the divider is visible, resolved once from
     * the application context.
     */
    private int mTopBottomMargin = TaltevoApp.getContext().getResources().getDimensionPixelOffset(R.dimen.margin_small);
    /**
     * One params object shared by mRoot and mLayoutSubformList, both full width and wrapping their
     * content.
     */
    private LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    public SubFormInputView(Context context, FormLayoutController layoutController, GeneralFormFieldDTO formFieldDTO) {
        super(context, layoutController, formFieldDTO);
        mHidePreviousComponentDivider = true;
    }

    @Override
    public View createView() {
        // mRoot holds the row list first and the footer below it, so rows appended later appear
        // above the add button.
        mRoot = new LinearLayout(mContext);
        mRoot.setOrientation(LinearLayout.VERTICAL);
        mRoot.setLayoutParams(mParams);

        mLayoutSubformList = new LinearLayout(mContext);
        mLayoutSubformList.setLayoutParams(mParams);
        mLayoutSubformList.setOrientation(LinearLayout.VERTICAL);
        mRoot.addView(mLayoutSubformList);

        mLayoutInflator.inflate(R.layout.form_component_subform_footer, mRoot, true);

        mSubFormTitle = mFormFieldDTO.getFieldName();
        // Parse errors are swallowed; the finally block substitutes an empty item, so a malformed
        // extra leaves no template fields instead of crashing.
        try {
            mPostGeneralFormSubformValueItem = GsonHelper.fromJson(mFormFieldDTO.getFieldExtra(), PostGeneralFormSubformValueItem.class);
        } catch (Exception e) {
        } finally {
            if (mPostGeneralFormSubformValueItem == null) {
                mPostGeneralFormSubformValueItem = new PostGeneralFormSubformValueItem();
            }
        }
        // 添加描述
        mDesc = mPostGeneralFormSubformValueItem.getDescription();
        // 添加组件
        if (mPostGeneralFormSubformValueItem.getFormFields() != null) {
            // The template fields, when present, become mComponents[0].
            mComponents.add(mPostGeneralFormSubformValueItem.getFormFields());
        }
        // When the saved value holds at least one sub form, the template is discarded and each
        // saved row's fields are used instead, skipping null or field-less rows; e.g. three saved
        // rows with one empty give mComponents a size of 2.
        if (!Utils.isNullString(mFormFieldDTO.getFieldValue())) {
            PostGeneralFormSubformValue postGeneralFormSubformValue = null;
            try {
                postGeneralFormSubformValue = GsonHelper.fromJson(mFormFieldDTO.getFieldValue(), PostGeneralFormSubformValue.class);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (postGeneralFormSubformValue == null) {
                    postGeneralFormSubformValue = new PostGeneralFormSubformValue();
                }
            }
            if (CollectionUtils.isNotEmpty(postGeneralFormSubformValue.getSubForms())) {
                mComponents.clear();
                for (PostGeneralFormSubformValueItem item : postGeneralFormSubformValue.getSubForms()) {
                    if (item != null && CollectionUtils.isNotEmpty(item.getFormFields())) {
                        mComponents.add(item.getFormFields());
                    }
                }
            }
        }
        // Both helpers need the inflated footer, and initViews also needs mSubFormTitle, so they
        // run only after inflation and parsing.
        initViews();
        initListeners();
        // Always creates the first row from mComponents[0] and keeps its values, because userClick
        // is false.
        addSubFormItem(false);
        // Each further saved row becomes a copy of the first row fed with its own fields;
        // mComponents of size 3 yields rows built from indices 0, 1 and 2.
        if (CollectionUtils.isNotEmpty(mComponents) && mComponents.size() > 1 &&
                CollectionUtils.isNotEmpty(mSubFormItemViews)
                && mSubFormItemViews.get(0) != null) {
            for (int i = 1; i < mComponents.size(); i++) {
                if (CollectionUtils.isNotEmpty(mComponents.get(i))) {
                    copySubFormItem(mSubFormItemViews.get(0), mComponents.get(i));
                }
            }
        }
        return mRoot;
    }


    /**
     * Disabling the divider also zeroes the bottom margin through the override below.
     */
    private void initViews() {
        setDividerEnable(false);
        setRootBackgroundColor(ContextCompat.getColor(mContext, android.R.color.transparent));
        mTvAdd = (TextView) mRoot.findViewById(R.id.tv_add);
        mTvAdd.setText(mContext.getString(R.string.form_subform_additem, mSubFormTitle));
    }

    private void initListeners() {
        mRoot.findViewById(R.id.layout_add_item).setOnClickListener(mMildClickListener);
    }

    /**
     * The footer's add button appends a new row with cleared values.
     */
    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            addSubFormItem(true);
        }
    };

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // The first row whose controller handles the result ends the search; the base class sees
        // the result only when no row handles it.
        if (mSubFormItemViews != null) {
            for (SubFormItemView subFormItemView : mSubFormItemViews) {
                boolean handled = subFormItemView.onActivityResult(requestCode, resultCode, data);
                if (handled) {
                    return handled;
                }
            }
        }
        return super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 添加子表单
     */
    private void addSubFormItem(boolean userClick) {
        List<GeneralFormFieldDTO> components = null;
        if (CollectionUtils.isNotEmpty(mComponents)) {
            // Deep copy, so clearing or editing values never alters the template in
            // mComponents[0]; with mComponents empty, components stays null and the row
            // constructor tries its own fallback.
            components = ListUtils.deepCopyList(mComponents.get(0));
            // 点击添加时，要清掉组件里的值
            if (userClick && CollectionUtils.isNotEmpty(components)) {
                for (GeneralFormFieldDTO dto : components) {
                    if (dto != null) {
                        dto.setFieldValue(null);
                    }
                }
            }
        }
        SubFormItemView subFormItemView = new SubFormItemView(components);
        mSubFormItemViews.add(subFormItemView);
        mLayoutSubformList.addView(subFormItemView.getView());
        mFormLayoutControllers.add(subFormItemView.getFormLayoutController());
        // Runs after all three collections are updated, so renumbering already counts the new row.
        refreshSubFormItems();
        EventBus.getDefault().post(new FormInputUpdateEvent());
        // Only user adds announce the new row's controller, with the flag false; both copy paths
        // post true.
        if (userClick)
            EventBus.getDefault().post(new AddSubFormLayoutEvent(subFormItemView.getFormLayoutController(), false));
    }

    /**
     * 复制子表单
     */
    private void copySubFormItem(SubFormItemView subFormItemView) {
        // The new row is built from the source row's current draft inputs, so it repeats what the
        // user has entered so far.
        SubFormItemView copyItem = subFormItemView.copy();
        mSubFormItemViews.add(copyItem);
        mLayoutSubformList.addView(copyItem.getView());
        mFormLayoutControllers.add(copyItem.getFormLayoutController());
        refreshSubFormItems();
        // Unlike addSubFormItem, no FormInputUpdateEvent is posted here.
        EventBus.getDefault().post(new AddSubFormLayoutEvent(subFormItemView.getFormLayoutController(), true));
    }

    /**
     * 复制子表单
     */
    private void copySubFormItem(SubFormItemView subFormItemView, List<GeneralFormFieldDTO> components) {
        // Used by createView to rebuild saved rows; the constructor deep-copies the given fields.
        SubFormItemView copyItem = subFormItemView.copy(components);
        mSubFormItemViews.add(copyItem);
        mLayoutSubformList.addView(copyItem.getView());
        mFormLayoutControllers.add(copyItem.getFormLayoutController());
        refreshSubFormItems();
        EventBus.getDefault().post(new AddSubFormLayoutEvent(subFormItemView.getFormLayoutController(), true));
    }

    /**
     * 删除子表单
     */
    private void removeSubFormItem(SubFormItemView subFormItemView) {
        // The row leaves all three places together so the parallel order of rows, controllers and
        // views is kept.
        mSubFormItemViews.remove(subFormItemView);
        mFormLayoutControllers.remove(subFormItemView.formLayoutController);
        mLayoutSubformList.removeView(subFormItemView.getView());
        refreshSubFormItems();
        EventBus.getDefault().post(new FormInputUpdateEvent());
    }

    /**
     * 更新子表单控件的状态
     */
    private void refreshSubFormItems() {
        // Clears this field's data pool entries, keyed by calculator key and field name, before
        // renumbering; this happens even when no rows remain.
        DataPoolHelper.removeData(mFormCalculator.getKey(), mFieldName);
        if (CollectionUtils.isEmpty(mSubFormItemViews)) {
            return;
        }
        // index is 1-based for titles, and the controller position is index - 1; three rows give
        // titles Title1, Title2, Title3 and positions 0, 1, 2, while a single row gets the plain
        // title. Null rows are skipped and use no index.
        int index = 1;
        int size = mSubFormItemViews.size();
        for (SubFormItemView subFormItemView : mSubFormItemViews) {
            if (subFormItemView != null) {
                subFormItemView.setTitle(size > 1 ? mSubFormTitle + index : mSubFormTitle);
                subFormItemView.configButton(true);
                subFormItemView.setIndex(index - 1);
                if (index > 1) {
                    subFormItemView.showFieldDesc(false);
                } else {
                    // 处理第一个子表单的描述信息
                    if (mDesc != null && !TextUtils.isEmpty(mDesc.trim())) {
                        subFormItemView.setFieldDesc(mDesc);
                        subFormItemView.showFieldDesc(true);
                    } else {
                        subFormItemView.showFieldDesc(false);
                    }
                }
                index++;
            }
        }
        // With a single row its delete button is hidden, so the UI cannot remove the last row.
        if (mSubFormItemViews.size() == 1) {
            mSubFormItemViews.get(0).configButton(false);
        }
        notifyDataChange();
    }

    /**
     * Only the first non-null controller is scanned; for each NumberInputView in it a change is
     * notified under "subformField.childField", e.g. field items with child price gives
     * items.price.
     */
    private void notifyDataChange() {
        if (CollectionUtils.isNotEmpty(mFormLayoutControllers)) {
            for (FormLayoutController controller : mFormLayoutControllers) {
                if (controller != null) {
                    for (BaseComponent baseComponent : controller.getComponentViews()) {
                        if (baseComponent instanceof NumberInputView) {
                            DataPoolHelper.notifyChange(mFormCalculator.getKey(), getFieldName() + "." + baseComponent.getFieldName());
                        }
                    }
                    // 只需通知第一个子表单的字段
                    break;
                }
            }
        }
    }

    @Override
    public CheckResult checkInput(boolean checkRequired) {
        // Rows are checked in order and the first failure returns; in required mode a generic
        // result with an empty message is returned, otherwise the row's own result. The base check
        // runs only when every row passes.
        for (FormLayoutController formLayoutController : mFormLayoutControllers) {
            if (formLayoutController != null) {
                if (checkRequired) {
                    boolean result = formLayoutController.checkRequireInput();
                    if (!result) {
                        return new CheckResult(true, false, "");
                    }
                } else {
                    CheckResult checkResult = formLayoutController.checkInput(false);
                    if (!checkResult.isValid) {
                        return checkResult;
                    }
                }
            }
        }
        return super.checkInput(checkRequired);
    }

    @Override
    public boolean isInputEmpty() {
        // Reports empty only if every non-null row controller has all inputs empty; with no rows
        // it returns true.
        for (FormLayoutController formLayoutController : mFormLayoutControllers) {
            if (formLayoutController != null) {
                boolean isEmpty = formLayoutController.isEmptyAllInput();
                if (!isEmpty) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public GeneralFormFieldDTO getInput() {
        // Serializes each row with non-empty inputs into a subforms JSON stored as the field
        // value; rows without inputs are dropped, and if none remain the value becomes null. The
        // same mFormFieldDTO is mutated and returned.
        PostGeneralFormSubformValue postGeneralFormSubformValue = new PostGeneralFormSubformValue();
        List<PostGeneralFormSubformValueItem> subForms = new ArrayList<>();
        for (FormLayoutController formLayoutController : mFormLayoutControllers) {
            if (formLayoutController != null) {
                List<GeneralFormFieldDTO> dtos = formLayoutController.getInputs();
                if (CollectionUtils.isNotEmpty(dtos)) {
                    PostGeneralFormSubformValueItem item = new PostGeneralFormSubformValueItem();
                    item.setFormFields(dtos);
                    subForms.add(item);
                }
            }
        }
        postGeneralFormSubformValue.setSubForms(subForms);
        if (CollectionUtils.isEmpty(subForms)) {
            mFormFieldDTO.setFieldValue(null);
        } else {
            mFormFieldDTO.setFieldValue(GsonHelper.toJson(postGeneralFormSubformValue));
        }
        return mFormFieldDTO;
    }

    @Override
    public List<Image> getWaitingUploadImages() {
        // Gathers pending upload images from every component of every row, in row order.
        List<Image> images = new ArrayList<>();
        for (FormLayoutController formLayoutController : mFormLayoutControllers) {
            if (formLayoutController != null) {
                List<BaseComponent> baseComponents = formLayoutController.getComponentViews();
                for (BaseComponent baseComponent : baseComponents) {
                    if (baseComponent != null) {
                        images.addAll(baseComponent.getWaitingUploadImages());
                    }
                }
            }
        }
        return images;
    }

    @Override
    public void setDividerEnable(boolean visible) {
        super.setDividerEnable(visible);
        // When the root has no params, fresh margin params are created; existing params that are
        // not margin params are left as they are.
        ViewGroup.LayoutParams params = mComponentRootView.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) params;
            // Bottom margin is margin_small with the divider visible, else 0.
            marginLayoutParams.bottomMargin = visible ? mTopBottomMargin : 0;
            mComponentRootView.setLayoutParams(marginLayoutParams);
        }
    }

    @Override
    public void onDestroy() {
        for (FormLayoutController layoutController : mFormLayoutControllers) {
            layoutController.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * One row: an inflated item layout with title, copy and delete buttons, a description and the
     * content of its own controller.
     */
    private class SubFormItemView {
        private LinearLayout subformItemView;
        private FormLayoutController formLayoutController;
        private TextView tvTitle;
        private TextView tvCopy;
        private TextView tvDelete;
        private List<GeneralFormFieldDTO> components;
        private TextView tvFieldDesc;

        /**
         * Deep-copies the given fields; when null, falls back to a deep copy of the template
         * mComponents[0], and if that is also missing the controller inflates with null.
         */
        public SubFormItemView(List<GeneralFormFieldDTO> components) {
            if (components != null) {
                this.components = ListUtils.deepCopyList(components);
            }
            if (this.components == null && CollectionUtils.isNotEmpty(mComponents)) {
                this.components = ListUtils.deepCopyList(mComponents.get(0));
            }
            // Inflated without a parent; the caller adds it to mLayoutSubformList.
            subformItemView = (LinearLayout) mLayoutInflator.inflate(R.layout.form_list_item_subform, null, false);
            tvTitle = subformItemView.findViewById(R.id.tv_title);
            tvCopy = subformItemView.findViewById(R.id.tv_copy);
            tvDelete = subformItemView.findViewById(R.id.tv_delete);
            tvCopy.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    copySubFormItem(SubFormItemView.this);
                }
            });
            tvDelete.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    removeSubFormItem(SubFormItemView.this);
                }
            });
            tvFieldDesc = subformItemView.findViewById(R.id.layout_desc);
            tvFieldDesc.setVisibility(View.GONE);
            // Each row gets its own copy of the outer form's controller; if the copy is null no
            // content is added and setIndex and onActivityResult do nothing.
            formLayoutController = mFormLayoutController.copy(SubFormInputView.this);
            if (formLayoutController != null) {
                View contentView = formLayoutController.inflateLayout(this.components);
                subformItemView.addView(contentView);
            }

        }

        public void showFieldDesc(boolean show) {
            if (show) {
                tvFieldDesc.setVisibility(View.VISIBLE);
            } else {
                tvFieldDesc.setVisibility(View.GONE);
            }
        }

        public void setFieldDesc(String desc) {
            tvFieldDesc.setText(desc);
        }

        public void setTitle(String title) {
            tvTitle.setText(title);
        }

        public View getView() {
            return subformItemView;
        }

        /**
         * Only toggles the delete button; the copy button stays visible in every case.
         */
        void configButton(boolean isSubForm) {
            tvDelete.setVisibility(isSubForm ? View.VISIBLE : View.GONE);
        }

        public void setIndex(int index) {
            if (formLayoutController != null) {
                formLayoutController.setPosition(index);
            }
        }

        public FormLayoutController getFormLayoutController() {
            return formLayoutController;
        }

        /**
         * Uses the row's current draft inputs, which the constructor deep-copies again.
         */
        public SubFormItemView copy() {
            return new SubFormItemView(formLayoutController.getDraftDataInputs());
        }

        public SubFormItemView copy(List<GeneralFormFieldDTO> components) {
            return new SubFormItemView(components);
        }

        public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
            if (formLayoutController != null) {
                return formLayoutController.onActivityResult(requestCode, resultCode, data);
            }
            return false;
        }
    }
}
