package com.taltevo.android.oa.base.view.workflow;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.vendor.modual.workflow.view.BaseItemView;

/**
 * The heading of a group of entries in an OA case: the group's title in bold.
 */
public class OAFlowCaseGroupView extends BaseItemView {

    private TextView mTvTitle;

    public OAFlowCaseGroupView(Context context) {
        super(context);
    }

    /** The layout of the heading; sub groups use a smaller one. */
    protected int layoutRes() {
        return R.layout.view_oa_flow_case_group;
    }

    @Override
    public View getView() {
        if (mView == null) {
            // The view is inflated once and reused. With a null root, the layout's own root layout
            // params are not applied.
            mView = LayoutInflater.from(mContext).inflate(layoutRes(), null);
            mTvTitle = mView.findViewById(R.id.tv_title);
        }
        return mView;
    }

    @Override
    public void bindData(KeyValue item) {
        // getView comes first so mTvTitle exists even when bindData is called before getView.
        getView();
        // The key is the title, and the value stands in when the key is empty. A null item, or an
        // empty key and value, hides the heading.
        String title = item == null ? null : (TextUtils.isEmpty(item.getKey()) ? item.getValue() : item.getKey());
        mTvTitle.setText(title);
        mView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }
}
