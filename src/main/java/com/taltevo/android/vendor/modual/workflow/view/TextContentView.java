/*
 * Renders one line of text in the form "key： value", with the "none" string in place of a value
 * that Utils.isNullString rejects. getView inflates the layout once and must be called before
 * bindData.
 */
package com.taltevo.android.vendor.modual.workflow.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.utils.Utils;

/**
 * Key-TextContent
 * 会根据 value 是否为空显示"无" or value
 */
public class TextContentView extends BaseItemView {

    private static final String TAG = "TextContentView";

    private TextView mTvContent;

    public TextContentView(Context context){
        super(context);

    }

    @Override
    public View getView() {
        if (mView == null) {
            mView = LayoutInflater.from(mContext).inflate(R.layout.post_item_text_content, null);
            mTvContent = (TextView) mView.findViewById(R.id.content);
        }
        return mView;
    }

    @Override
    public void bindData(KeyValue item) {
        if(item != null){
            String key = item.getKey();
            String value = item.getValue();
            // String concatenation turns a null key into the text "null". For example, key "Name"
            // with an empty value shows "Name： " followed by the "none" string.
            mTvContent.setText(key + "： " + (Utils.isNullString(value) ? mContext.getString(R.string.none) : value));
        }
    }
}
