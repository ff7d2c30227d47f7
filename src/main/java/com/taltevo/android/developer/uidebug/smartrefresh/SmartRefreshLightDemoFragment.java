package com.taltevo.android.developer.uidebug.smartrefresh;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;

/**
 * Light-theme version of SmartRefreshDeepDemoFragment: the paging list on a white page.
 */
public class SmartRefreshLightDemoFragment extends SmartRefreshDeepDemoFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // super runs first, so the title and background set here replace any the parent sets in
        // its onViewCreated.
        super.onViewCreated(view, savedInstanceState);
        setTitle("浅色下拉上滑加载");
        view.setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.sdk_color_001));
    }
}
