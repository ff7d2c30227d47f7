/*
 * Holds what a launchpad card content view needs: the context, extras and inflater given at
 * construction, and card settings given through setters. A subclass builds its view in getView,
 * reloads it in refresh and releases it in destroy, and tells the listener whether its content
 * should be shown, updated or hidden.
 */
package com.taltevo.android.modual.standardlaunchpad.view.cardextension.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.taltevo.rest.launchpadbase.ItemGroupDTO;
import com.taltevo.rest.launchpadbase.groupinstanceconfig.CardExtension;

/**
 * 内容视图基类
 */
public abstract class BaseContentView {

    /**
     * Null until setOnContentViewListener is called; a subclass that calls it unchecked needs it
     * set before its data arrives.
     */
    protected OnContentViewListener mOnContentViewListener;

    protected LayoutInflater mInflater;

    protected CardExtension mCardExtension;

    protected Context mContext;

    protected Bundle mExtras;

    protected Long mLayoutId;

    protected ItemGroupDTO mItemGroup;

    /**
     * Nothing here assigns this, so it stays null unless a subclass sets it.
     */
    protected Integer mContentBackgroundColor;

    /**
     * Title is shown by default; only a subclass can turn it off.
     */
    protected boolean mTitleEnable = true;

    protected int mAppearanceStyle = 0;

    public BaseContentView(Context context, Bundle extras, LayoutInflater inflater) {
        mContext = context;
        mExtras = extras;
        mInflater = inflater;
    }

    public interface OnContentViewListener {

        void onViewShowed();
        void onViewUpdate();
        void onViewHided();
    }

    public OnContentViewListener getOnContentViewListener() {
        return mOnContentViewListener;
    }

    public void setOnContentViewListener(OnContentViewListener listener) {
        mOnContentViewListener = listener;
    }

    public void setCardExtension(CardExtension cardExtension){
        mCardExtension = cardExtension;
    }

    public void setLayoutId(Long layoutId){
        mLayoutId = layoutId;
    }

    public void setItemGroup(ItemGroupDTO itemGroup){
        mItemGroup = itemGroup;
    }

    public Integer getContentBackgroundColor(){
        return mContentBackgroundColor;
    }

    public boolean isTitleEnable(){
        return mTitleEnable;
    }

    public abstract View getView();
    public abstract void refresh();
    public abstract void destroy();
    public abstract void updateAppearanceStyle(int appearanceStyle);
}
