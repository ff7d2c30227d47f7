package com.taltevo.android.developer.uidebug.smartrefresh;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;

/**
 * Light-theme version of SmartRefreshDeepChatDemoFragment: the chat list on a white page.
 */
public class SmartRefreshLightChatDemoFragment extends SmartRefreshDeepChatDemoFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // super runs first, so the title and background set here replace any the parent sets in
        // its onViewCreated.
        super.onViewCreated(view, savedInstanceState);
        setTitle("浅色聊天");
        view.setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.sdk_color_001));
    }
}
