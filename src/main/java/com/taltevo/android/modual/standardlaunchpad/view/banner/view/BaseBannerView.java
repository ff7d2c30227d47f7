/*
 * Abstract base for launchpad banner widgets. The constructor stores the host activity, inflater,
 * banner config and title controller for subclasses, which build their root view in getView and
 * fill it through bindData. mBanners starts as an empty list, so a subclass can read it before any
 * data arrives.
 */
package com.taltevo.android.modual.standardlaunchpad.view.banner.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.taltevo.android.modual.standardlaunchpad.view.title.LaunchPadTitleViewController;
import com.taltevo.rest.banner.BannerDTO;
import com.taltevo.rest.launchpadbase.groupinstanceconfig.Banners;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBannerView {
    
    protected LaunchPadTitleViewController mLaunchPadTitleViewController;
    protected Activity mActivity;
    protected LayoutInflater mInflater;
    protected List<BannerDTO> mBanners = new ArrayList<>();
    protected Banners mConfig;
    
    public BaseBannerView(Activity activity, LayoutInflater inflater, Banners config, LaunchPadTitleViewController launchPadTitleViewController){
        mActivity = activity;
        mInflater = inflater;
        mConfig = config;
        mLaunchPadTitleViewController = launchPadTitleViewController;
    }
    
    /**
     * Subclasses create their pager and indicator here, so this must run before bindData.
     */
    public abstract View getView();
    
    /**
     * 显示信息
     */
    public abstract void bindData(List<BannerDTO> mBanners);

}
