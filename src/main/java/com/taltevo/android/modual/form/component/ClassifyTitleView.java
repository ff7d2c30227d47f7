/*
 * Shows a section heading: createView inflates a title layout, puts the field name in it, and
 * hides both the title when the name is empty and this component's own divider. The constructor
 * also marks the previous component's divider to be hidden.
 */
package com.taltevo.android.modual.form.component;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.modual.form.FormLayoutController;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;

public class ClassifyTitleView extends BaseComponent{

    private TextView mTvClassifyTitle;

    public ClassifyTitleView(Context context, FormLayoutController formLayoutController, GeneralFormFieldDTO itemDTO) {
        super(context, formLayoutController, itemDTO);
        this.mHidePreviousComponentDivider = true;
    }

    @Override
    public View createView() {
        //分区标题组件
        View view = mLayoutInflator.inflate(R.layout.form_component_classify_title, null, false);
        mTvClassifyTitle = (TextView) view.findViewById(R.id.tv_classify_title);
        // A null field name becomes the empty string, so the title view is hidden instead of
        // showing blank text.
        String title = mFormFieldDTO.getFieldName() == null ? "" : mFormFieldDTO.getFieldName();
        mTvClassifyTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        mTvClassifyTitle.setText(title);
        // getView creates mDivider before it calls createView, so the divider already exists here
        // and can be hidden.
        mDivider.setVisibility(View.GONE);
        return view;
    }

}
