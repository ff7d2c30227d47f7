/*
 * Holds the state and default behaviour shared by the switch style views. The constructor derives
 * read-only and required flags from the field DTO and keeps the options, selection and placeholder
 * it is given. Subclasses build their own view in getView and define how the selection is
 * serialized and displayed; validation and emptiness default to checking the selected list.
 * notifyDataChanged posts a form input update on the default EventBus and marks the component's
 * data tag as changed in the form's data pool.
 */
package com.taltevo.android.modual.form.component.editor.switcher.style;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.modual.form.component.BaseComponent;
import com.taltevo.android.modual.form.datahelper.DataPoolHelper;
import com.taltevo.android.modual.form.event.FormInputUpdateEvent;
import com.taltevo.android.modual.form.model.CheckResult;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;

public abstract class BaseStyleView {
    /**
     * Set only when the field's readonly flag equals the TRUE flag code; a null field or a null
     * flag means editable.
     */
    protected boolean mReadOnly;
    protected boolean mIsRequire;
    protected boolean mMultiSwitch = false;

    /**
     * Option and selection lists are kept by reference, as passed.
     */
    protected List<String> mOptions;
    protected GeneralFormFieldDTO mFormFieldDTO;
    protected BaseComponent mBaseComponent;
    protected Context mContext;
    protected String mPlaceHolder;
    protected List<String> mSelectedOptions;
    protected TextView mTitleView;
    protected LayoutInflater mLayoutInflater;
    //用于连接选项字符串
    protected String mItemSeperator;
    //是否是一行展示模式
    protected boolean mIsVerticalMode;

    protected int mMaxNumLimit = Integer.MAX_VALUE;//限制最大选项数量

    protected boolean mDynamicTitleWidth = false;//dynamicTitleWidth标志为true需要给TitleView设置固定宽度

    BaseStyleView(Context context, BaseComponent baseComponent, GeneralFormFieldDTO field,
                  List<String> options, List<String> selected, String placeHolder) {
        mContext = context;
        mBaseComponent = baseComponent;
        // An empty DTO is substituted so later getFieldName calls have a receiver, while the flags
        // below still test the original argument.
        mFormFieldDTO = field != null ? field : new GeneralFormFieldDTO();
        // Byte values are compared, so distinct boxed instances with the same code still match.
        mReadOnly = field != null && field.getReadonly() != null &&
                field.getReadonly().byteValue() == TrueOrFalseFlag.TRUE.getCode().byteValue();
        mIsRequire = field != null && field.getRequiredFlag() != null &&
                field.getRequiredFlag().byteValue() == TrueOrFalseFlag.TRUE.getCode().byteValue();
        mOptions = options;
        mSelectedOptions = selected;
        mPlaceHolder = placeHolder;

        // With a null context both the inflater and the separator stay null.
        if (mContext != null) {
            // 根据上下文加载布局
            mLayoutInflater = LayoutInflater.from(mContext);
            mItemSeperator = mContext.getString(R.string.form_item_seperator);
        }
    }

    public abstract View getView();

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void setVerticalMode(boolean verticalMode) {
        mIsVerticalMode = verticalMode;
    }

    public TextView getTitleView() {
        return mTitleView;
    }

    /**
     * Replaces the selection and lets subclasses refresh through onSelectedOptionUpdated.
     */
    public void setSelectedOptions(List<String> selected) {
        mSelectedOptions = selected;
        onSelectedOptionUpdated();
    }

    protected void onSelectedOptionUpdated() { }

    public List<String> getSelectedOptions() {
        // Hands back a new empty list when unset, so additions to that list are not stored.
        return mSelectedOptions == null ? new ArrayList<>() : mSelectedOptions;
    }

    public void setMaxNumLimit(int num) {
        mMaxNumLimit = num;
    }

    /**
     * Only required fields can fail; the message is the field name followed by a fixed suffix.
     */
    public CheckResult checkInput() {
        CheckResult checkResult = new CheckResult();

        if (mIsRequire && isInputEmpty()) {
            checkResult.isEmpty = true;
            checkResult.isValid = false;
            checkResult.errorMsg = mFormFieldDTO.getFieldName() + "不能为空！";
        }

        return checkResult;
    }

    public boolean isInputEmpty() {
        // A null list and an empty list both count as empty.
        return CollectionUtils.isEmpty(mSelectedOptions);
    }

    public boolean isDynamicTitleWidth() {
        return mDynamicTitleWidth;
    }

    //用序列化方式提交数据
    public abstract String getFieldValue();

    //用于展示数据
    public abstract String getDisplayData();

    /**
     * The bus event is posted even without a component; the data pool update needs one whose form
     * layout controller is non-null.
     */
    public void notifyDataChanged() {
        EventBus.getDefault().post(new FormInputUpdateEvent());
        if (mBaseComponent != null) {
            DataPoolHelper.notifyChange(mBaseComponent.getFormLayoutController().getDataPoolKey(),
                    mBaseComponent.getDataTag());
        }
    }

    public void setMultiSwitch(boolean multiSwitch) {
        mMultiSwitch = multiSwitch;
    }
}
