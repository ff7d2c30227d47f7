/*
 * Shows one key/value row whose value is replaced by the "none" string when empty. A value that,
 * once trimmed, validates as a phone number is recolored and dials that number when tapped.
 * getView must run before bindData, because bindData writes to the text views that getView looks
 * up.
 */
package com.taltevo.android.vendor.modual.workflow.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.DeviceUtils;
import com.taltevo.android.utils.ValidatorUtil;

public class KeyValueView extends BaseItemView{

    private static final String TAG = "KeyValueView";
    private TextView mTvKey;
    private TextView mTvValue;

    public KeyValueView(Context context) {
        super(context);

    }

    @Override
    public View getView() {
        // The layout is inflated only on the first call; later calls return the same view and the
        // same text fields.
        if (mView == null) {
            mView = LayoutInflater.from(mContext).inflate(R.layout.post_item_key_value, null);

            mTvKey = (TextView) mView.findViewById(R.id.tv_keyname);
            mTvValue = (TextView) mView.findViewById(R.id.tv_value);

        }

        return mView;
    }

    @Override
    public void bindData(KeyValue item) {

        if(item == null) return;
        String key = item.getKey();
        String value = item.getValue();

        mTvKey.setText(key);
        mTvValue.setText(TextUtils.isEmpty(value) ? mContext.getString(R.string.none) :value);

        // A null value is checked as an empty string, so the listener below, which trims value, is
        // only attached when value is non-null.
        if(ValidatorUtil.isPhoneNumber( value == null? "" : value.trim() )){
            mTvValue.setTextColor(mContext.getResources().getColor(R.color.sdk_color_099));
            mTvValue.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    DeviceUtils.call(mContext, value.trim());
                }
            });
        }
    }
}
