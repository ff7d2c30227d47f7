/*
 * Base class for form field components: getView wraps the view a subclass returns from createView
 * in a vertical white container, followed by a divider and a description label that starts hidden.
 * The constructor reads the required and read-only flags from the field DTO. When a controller is
 * given, it also takes the controller's inflater and builds a calculator keyed by the controller's
 * data pool key. setFieldDesc, setDividerEnable and setRootBackgroundColor call getView first
 * whenever the root is still null. Activity and permission requests go to the controller along
 * with this component, and the input, validation and result hooks return neutral defaults for
 * subclasses to override.
 */
package com.taltevo.android.modual.form.component;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.gallery.module.Image;
import com.taltevo.android.modual.form.FormLayoutController;
import com.taltevo.android.modual.form.FormUtils;
import com.taltevo.android.modual.form.datahelper.FormCalculator;
import com.taltevo.android.modual.form.model.CheckResult;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * 表单组件基类
 */
public abstract class BaseComponent {

    public Context mContext;
    protected FormLayoutController mFormLayoutController;
    protected LinearLayout mComponentRootView;//根布局
    protected View mDivider;//分割线
    private TextView mTvFieldDesc;//字段描述
    protected LayoutInflater mLayoutInflator;
    protected FormCalculator mFormCalculator;
    /**
     * Set to true when this component hides itself as empty in view mode, or by subclasses; read
     * through isHidePreviousComponentDivider.
     */
    protected boolean mHidePreviousComponentDivider = false;

    protected String mFieldName;//字段（组件内唯一）
    protected boolean mIsRequire;//是否必需
    protected boolean mReadOnly;//是否只读
    protected boolean mIsVerticalMode;//垂直模式
    protected GeneralFormFieldDTO mFormFieldDTO;

    protected String mFormula;

    public BaseComponent(Context context, FormLayoutController formLayoutController, GeneralFormFieldDTO itemDTO) {
        this.mContext = context;
        this.mFormLayoutController = formLayoutController;
        // A null DTO is replaced with an empty one, so the getter calls below and in subclasses
        // have an object to work on.
        this.mFormFieldDTO = itemDTO == null ? new GeneralFormFieldDTO() : itemDTO;
        // A flag counts as true only when its byte equals the TRUE code; a null flag means not
        // required, and likewise not read-only below.
        mIsRequire = mFormFieldDTO.getRequiredFlag() != null && mFormFieldDTO.getRequiredFlag().byteValue() == TrueOrFalseFlag.TRUE.getCode().byteValue();
        mReadOnly = mFormFieldDTO.getReadonly() != null && mFormFieldDTO.getReadonly().byteValue() == TrueOrFalseFlag.TRUE.getCode().byteValue();
        // Without a controller, the inflater and calculator stay null, so subclasses that inflate
        // layouts depend on one being passed.
        if (this.mFormLayoutController != null) {
            this.mLayoutInflator = mFormLayoutController.getLayoutInflater();
            this.mFormCalculator = new FormCalculator(mFormLayoutController.getDataPoolKey());
        }
        if (this.mFormFieldDTO != null){
            this.mFieldName = this.mFormFieldDTO.getFieldName();
        }
    }

    /**
     * 获取字段组件View
     * @return
     */
    public View getView() {
        // Each call builds a new root, divider and description label, replacing any from an
        // earlier call.
        mComponentRootView = new LinearLayout(mContext);
        mDivider = FormUtils.getDividerView(mContext);
        mTvFieldDesc = FormUtils.getTvFieldDesc(mContext);
        mTvFieldDesc.setVisibility(View.GONE);//默认隐藏字段描述
        View component = createView();
        // A null view from the subclass clears all three views and makes the component yield no
        // view.
        if(component == null) {
            mComponentRootView = null;
            mDivider = null;
            mTvFieldDesc = null;
            return null;
        }
        mComponentRootView.setOrientation(LinearLayout.VERTICAL);
        mComponentRootView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.sdk_color_white));
        mComponentRootView.addView(component);
        // The divider spans the width minus margin_xl on each side; the description label below it
        // spans the full width.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.rightMargin = mContext.getResources().getDimensionPixelOffset(R.dimen.margin_xl);
        layoutParams.leftMargin = mContext.getResources().getDimensionPixelOffset(R.dimen.margin_xl);
        mComponentRootView.addView(mDivider, layoutParams);
        LinearLayout.LayoutParams layoutParamsForDesc = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mComponentRootView.addView(mTvFieldDesc, layoutParamsForDesc);
        mTvFieldDesc.setPadding(mContext.getResources().getDimensionPixelOffset(R.dimen.margin_xl),
                StaticUtils.dpToPixel(4),
                mContext.getResources().getDimensionPixelOffset(R.dimen.margin_xxl),
                mContext.getResources().getDimensionPixelOffset(R.dimen.margin_large));
        // Hiding happens only when the controller's config asks for empty fields to be hidden in
        // view mode and the subclass reports empty content through isContentEmpty.
        if (mFormLayoutController != null && mFormLayoutController.getConfig() != null && mFormLayoutController.getConfig().hideEmptyFieldInViewMode) {
            if (isContentEmpty()) {
                mComponentRootView.setVisibility(View.GONE);
                mHidePreviousComponentDivider = true;
            }
        }
        return mComponentRootView;
    }

    /**
     * 创建组建View 由子类实现
     * @return
     */
    public abstract View createView();

    /**
     * 根布局容器设置背景
     * @param color
     */
    protected void setRootBackgroundColor(@ColorInt int color) {
        // Builds the views on demand, so the color can be set before getView has been called
        // elsewhere.
        if (mComponentRootView == null) {
            getView();
        }
        mComponentRootView.setBackgroundColor(color);
    }

    public boolean onBackPressed() {
        return false;
    }

    public void setVerticalMode(boolean isVerticalMode) {
        this.mIsVerticalMode = isVerticalMode;
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        if (mFormLayoutController != null) {
            mFormLayoutController.startActivityForResult(this, intent, requestCode);
        }
    }

    public void requestPermissions(int requestCode, String[] permissions) {
        if (mFormLayoutController != null) {
            mFormLayoutController.requestPermissions(this, requestCode, permissions);
        }
    }

    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        return false;
    }

    /**
     * 设置字段描述
     * @param fieldDesc
     */
    public void setFieldDesc(String fieldDesc) {
        // Builds the views on demand so the label exists before its text is set.
        if(mComponentRootView == null){
            getView();
        }
        mTvFieldDesc.setText(fieldDesc);
        mTvFieldDesc.setVisibility(View.VISIBLE);
        // For a top-level component (the controller has no parent component), the divider is
        // hidden and the description gets a background color, so the label takes the divider's
        // place.
        if (mFormLayoutController != null && mFormLayoutController.getParentComponent() == null) {
            this.setDividerEnable(false);
            mTvFieldDesc.setBackgroundColor(ContextCompat.getColor(mContext, R.color.sdk_color_003));
        }
    }

    /**
     * 是否启用分隔线
     * @param enable
     */
    public void setDividerEnable(boolean enable) {
        if(mComponentRootView == null){
            getView();
        }
        // With enable false, the divider is GONE rather than INVISIBLE, so it also takes no space.
        mDivider.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    public String getFieldName() {
        return mFieldName;
    }

    public boolean isHidePreviousComponentDivider() {
        return mHidePreviousComponentDivider;
    }

    /**
     * 获取当前字段数据(表单提交用)
     * 此处仅代表参数命名和值得类型，不代表需要类似（name->"age" value->12）的结构
     * @return
     */
    public GeneralFormFieldDTO getInput() {
        // Returns null by default; components that submit data override this.
        return null;
    }

    public GeneralFormFieldDTO getDraftDataInput(){
        // By default, drafts save the same data as a full submission.
        return getInput();
    }

    /**
     * 当前输入是为空
     * @return
     */
    public boolean isInputEmpty() {
        // By default the field counts as empty; components that hold input override this.
        return true;
    }

    /**
     * 检测输入是否合法
     * @return
     */
    public CheckResult checkInput(boolean isDraft) {
        // Default result with an empty message; subclasses override this to validate their own
        // input, with isDraft telling them whether a draft is being saved.
        return new CheckResult(false, true, "");
    }

    /**
     * 内容是否为空
     */
    protected boolean isContentEmpty(){
        // Because this returns false by default, hideEmptyFieldInViewMode only hides subclasses
        // that override it.
        return false;
    };

    public boolean isRequire() {
        return mIsRequire;
    }

    public boolean isReadOnly() {
        return mReadOnly;
    }

    public void onDestroy() {
        // Releases the context, inflater and calculator; the views and the controller reference
        // are kept.
        mLayoutInflator = null;
        mContext = null;
        mFormCalculator = null;
    }

    /**
     * 更新标题栏的宽度
     * @param maxWidth
     * */
    public void updateTitleViewWidth(int maxWidth){

    }

    /**
     * 获取当前字段标题最大宽度
     * */
    public int getTitleViewWidth(){
        return 0;
    }

    public FormLayoutController getFormLayoutController(){
        return this.mFormLayoutController;
    }

    /**
     * 获取等待上传的图片
     * */
    public List<Image> getWaitingUploadImages(){

        // Returns a new empty list each time, so callers may change it freely.
        return  new ArrayList<>();
    }

    /**
     * 获取每个组件的dataTag.<br>
     * 如果有表格组件,则数据结构的键值为"父组件名.组件名";如果没有表格组件,则数据结构的键值为组件名.
     * 也因此组件名不能重复.
     *
     * @return  数据结构的键值
     * */
    public String getDataTag(){
        // Needs a non-null controller. Example: field "age" inside parent component "items" gives
        // "items.age"; at top level it gives "age".
        if(mFormLayoutController.getParentComponent() != null){
            return mFormLayoutController.getParentComponent().getFieldName() + "." + mFieldName;
        }
        return mFieldName;
    }
}
