package com.taltevo.android.vendor.module.aclink.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.fragment.app.FragmentTabHost;

/**
 * Tab host whose tab fragments are created only when their tab is first selected (FragmentTabHost
 * instantiates a tab's fragment from its class on first switch), so a screen with many tabs does
 * not load them all up front.
 */
public class LazyLoadFragmentTabHost extends FragmentTabHost {

    /**
     * Only constructors are added here. The lazy creation is FragmentTabHost's own behaviour.
     */
    public LazyLoadFragmentTabHost(Context context) {
        super(context);
    }

    public LazyLoadFragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
