/*
 * Holds what every title style shares: the model and inflater passed in, the header and footer
 * views a subclass builds, and the listener for "view more" clicks. Subclasses build their views
 * inside their own constructors, so either view may stay null, and the background setters skip a
 * null view.
 */
package com.taltevo.android.modual.standardlaunchpad.view.title.style;

import android.view.LayoutInflater;
import android.view.View;

import com.taltevo.android.modual.standardlaunchpad.view.title.TitleModel;

public abstract class BaseTitleView {
    protected TitleModel mTitleModel;
    protected LayoutInflater mLayoutInflater;
    protected View mTitleView;
    protected View mFooterView;
    protected OnClickListener mOnClickListener;

    public  interface OnClickListener{
        void onViewMoreClicked();
    }

    public BaseTitleView(TitleModel titleModel, LayoutInflater layoutInflatera){
        mTitleModel = titleModel;
        mLayoutInflater = layoutInflatera;
    }

    public View getTitleView(){
        return mTitleView;
    }

    public View getFooterView(){
        return mFooterView;
    }

    abstract public void setTitleTextColor(int textColor);

    abstract public void setFooterTextColor(int textColor);

    public void setTitleBackgroundColor(int backgroundColor){
        if (mTitleView != null){
            mTitleView.setBackgroundColor(backgroundColor);
        }
    }

    public void setFooterBackgroundColor(int backgroundColor){
        if (mFooterView != null){
            mFooterView.setBackgroundColor(backgroundColor);
        }
    }

    /**
     * Set only after construction, so subclass click handlers read this field at click time rather
     * than capturing it early.
     */
    public void setOnClickListener(OnClickListener clickListener){
        mOnClickListener = clickListener;
    }
}
