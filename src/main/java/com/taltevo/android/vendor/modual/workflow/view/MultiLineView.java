/*
 * Shows a key above a multi-line value, using Utils.isNullString rather than TextUtils.isEmpty to
 * decide when to display the "none" string. As in the single-line key/value row, a value that
 * validates as a phone number after trimming turns the content colored and dials it on tap.
 * getView has to run before bindData so that the text fields exist.
 */
package com.taltevo.android.vendor.modual.workflow.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.DeviceUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.ValidatorUtil;

public class MultiLineView extends BaseItemView {

    private static final String TAG = "MultiLineView";

    private TextView mTvContent;
    private TextView mTvKey;

    public MultiLineView(Context context){
        super(context);
    }

    @Override
    public View getView() {
        // Inflation and lookup happen once, on the first call.
        if (mView == null) {
            mView = LayoutInflater.from(mContext).inflate(R.layout.post_item_multi_line, null);
            mTvContent = (TextView) mView.findViewById(R.id.content);
            mTvKey = (TextView) mView.findViewById(R.id.key);
        }
        return mView;
    }

    @Override
    public void bindData(KeyValue item) {
        if (item != null) {
            String key = item.getKey();
            String value = item.getValue();

            mTvKey.setText(key);
            mTvContent.setText(Utils.isNullString(value) ? mContext.getString(R.string.none) :value);

            // Passing an empty string for a null value keeps the value.trim() call in the click
            // listener from ever running on null.
            if(ValidatorUtil.isPhoneNumber( value == null? "" : value.trim() )){
                mTvContent.setTextColor(mContext.getResources().getColor(R.color.sdk_color_099));
                mTvContent.setOnClickListener(new MildClickListener() {
                    @Override
                    public void onMildClick(View v) {
                        DeviceUtils.call(mContext, value.trim());
                    }
                });
            }
        }
    }
}
