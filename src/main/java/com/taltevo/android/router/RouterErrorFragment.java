/*
 * Fragment form of the router's fallback screen, returned by Router.resolveFragment when nothing
 * matches. It inflates the same error layout as the Activity and chooses the coming-soon or
 * link-error state from the "situation" argument. An optional "desc" argument replaces the default
 * text in either state.
 */
package com.taltevo.android.router;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * 404 or error 页面
 */
public class RouterErrorFragment extends Fragment {

    private ImageView mImg;
    private TextView mTvDesc;
    private String desc;
    private String situation;

    /**
     * Builds an instance whose "situation" picks the state and whose "desc" overrides the message;
     * a null or empty desc keeps the default text.
     */
    public static Fragment newInstance(String situation, String desc) {
        RouterErrorFragment fragment = new RouterErrorFragment();
        Bundle bundle = new Bundle();
        bundle.putString("situation", situation);
        bundle.putString("desc", desc);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_error, container, false);
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        if (getArguments() != null) {
            desc = getArguments().getString("desc");
            situation = getArguments().getString("situation");
        }
        mImg = v.findViewById(R.id.img);
        mTvDesc = v.findViewById(R.id.tv_desc);
        if (getArguments() != null && getArguments().getString("situation") != null) {
            if (situation != null && situation.contains("404")) {
                x404();
            } else {
                error();
            }
        } else {
            x404();
        }
    }

    private void x404() {
        mImg.setImageResource(R.drawable.uikit_blankpage_coming_soon_icon);
        // TextUtils.isEmpty treats both null and "" as absent, so either falls back to the
        // built-in message.
        mTvDesc.setText(TextUtils.isEmpty(desc) ? "此功能即将上线，敬请期待！" : desc);
    }

    private void error() {
        mImg.setImageResource(R.drawable.ic_router_error);
        mTvDesc.setText(TextUtils.isEmpty(desc) ? "链接错误，找不到内容" : desc);
    }
}
