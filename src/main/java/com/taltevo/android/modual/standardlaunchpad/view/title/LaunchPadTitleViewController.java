/*
 * Turns an item group's title settings into a title model, picks a title view class from the
 * group's title flag, and builds that view by reflection. It then forwards color setters and "view
 * more" clicks to the view. The constructor fills the model before calling init, because init
 * passes the model to the view's constructor. When the group is null, no model is built and the
 * flag lookup uses an empty key. If building the view throws, the error is printed and the view
 * stays null, so the getters return null and the setters do nothing.
 */
package com.taltevo.android.modual.standardlaunchpad.view.title;

import android.view.LayoutInflater;
import android.view.View;

import com.taltevo.android.modual.standardlaunchpad.view.title.style.BaseTitleView;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.launchpadbase.ItemGroupDTO;
import com.taltevo.rest.portal.TitleSize;

public class LaunchPadTitleViewController implements BaseTitleView.OnClickListener{

    public interface OnClickListener {
        void onViewMoreClicked();
    }

    private OnClickListener mOnClickListener;
    private ItemGroupDTO mItemGroupDTO;
    private TitleModel mTitleModel;
    private BaseTitleView mTitleView;
    private LayoutInflater mLayoutInflter;

    public LaunchPadTitleViewController(ItemGroupDTO itemGroupDTO, LayoutInflater layoutInflater){
        mItemGroupDTO = itemGroupDTO;
        mLayoutInflter = layoutInflater;
        if (mItemGroupDTO != null){
            mTitleModel = new TitleModel();
            mTitleModel.title = mItemGroupDTO.getTitle();
            mTitleModel.subTitle = mItemGroupDTO.getSubTitle();
            mTitleModel.iconUrl = mItemGroupDTO.getTitleUrl();
            if (mItemGroupDTO.getTitleSize() != null){
                // Maps the size code to 1, 2 or 3 for the style views. An unknown code yields null
                // and is treated as MEDIUM, giving 2.
                TitleSize titleSize = TitleSize.fromCode(mItemGroupDTO.getTitleSize());
                titleSize = (titleSize == null ? TitleSize.MEDIUM : titleSize);
                switch (titleSize){
                    case SMALL:
                        mTitleModel.titleSize = 1;
                        break;
                    case MEDIUM:
                        mTitleModel.titleSize = 2;
                        break;
                    case LARGE:
                        mTitleModel.titleSize = 3;
                        break;
                }
           }
           if (mItemGroupDTO.getTitleStyle() != null){
               mTitleModel.titleStyle = mItemGroupDTO.getTitleStyle();
           }

          // True only when the flag is present and equals the TRUE code; a missing flag or any
          // other value hides "view more" in every style.
          mTitleModel.moreFlag = (mItemGroupDTO.getTitleMoreFlag() != null &&
              (mItemGroupDTO.getTitleMoreFlag() == TrueOrFalseFlag.TRUE.getCode().intValue()));
        }
        init();
    }

    private void init(){
        Byte titleFlag = mItemGroupDTO == null ? null : mItemGroupDTO.getTitleFlag();
        // The view class is chosen by the title flag, not the title style, and each view reads the
        // style itself. A flag of 2 becomes the key "2"; a null flag becomes "", which has no
        // mapping and yields EmptyTitleView.
        Class<? extends BaseTitleView> clazz = TitleStyleMapping.getInstance()
                .getViewClassByStyle(titleFlag == null ? "": String.valueOf(titleFlag));
        if (clazz != null){
            try {
                // Every mapped class must declare a (TitleModel, LayoutInflater) constructor or
                // this throws and is caught below; mTitleModel is null here when the group was
                // null.
                mTitleView = clazz.getDeclaredConstructor(TitleModel.class, LayoutInflater.class)
                        .newInstance(mTitleModel, mLayoutInflter);
                // The controller registers itself so the view's "view more" clicks reach
                // onViewMoreClicked below.
                mTitleView.setOnClickListener(this);
            } catch (Exception exception){
                exception.printStackTrace();
            }
        }
    }

    public View getTitleView(){
        if (mTitleView != null){
            return mTitleView.getTitleView();
        }

        return null;
    }

    public View getFooterView(){
        if (mTitleView != null){
            return mTitleView.getFooterView();
        }
        return null;
    }

    public void setTitleBackgroundColor(int backgroundColor){
        if (mTitleView != null){
            mTitleView.setTitleBackgroundColor(backgroundColor);
        }
    }

    public void setTitleTextColor(int textColor){
        if (mTitleView != null){
            mTitleView.setTitleTextColor(textColor);
        }
    }

    public void setFooterTextColor(int textColor){
        if (mTitleView != null){
            mTitleView.setFooterTextColor(textColor);
        }
    }

    public void setOnClickListener(OnClickListener clickListener){
        mOnClickListener = clickListener;
    }

    @Override
    public void onViewMoreClicked() {
        if (mOnClickListener != null){
            mOnClickListener.onViewMoreClicked();
        }
    }
}
