package com.taltevo.android.vendor.modual.workflow.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.utils.Utils;

/**
 * Row for content of a type this version can't show: the key with a note that the content is not
 * supported, so the entry still appears in the list.
 */
public class UnsupportItemView extends BaseItemView {

    private TextView mTvKey;
    private TextView mTvContent;

    public UnsupportItemView(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        if (mView == null) {
            // Uses the multi-line layout, with the key and the note in separate text views.
            mView = LayoutInflater.from(mContext).inflate(R.layout.post_item_multi_line, null);
            mTvKey = (TextView) mView.findViewById(R.id.key);
            mTvContent = (TextView) mView.findViewById(R.id.content);
        }
        return mView;
    }

    @Override
    public void bindData(KeyValue item) {
        if (item == null) {
            return;
        }
        // A key for which Utils.isNullString holds is shown blank.
        mTvKey.setText(Utils.isNullString(item.getKey()) ? "" : item.getKey());
        // The value is never shown, whatever it holds; only the fixed note appears.
        mTvContent.setText(R.string.workflow_content_unsupported);
    }
}
