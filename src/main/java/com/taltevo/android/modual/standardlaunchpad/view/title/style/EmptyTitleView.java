package com.taltevo.android.modual.standardlaunchpad.view.title.style;

import android.view.LayoutInflater;

import com.taltevo.android.modual.standardlaunchpad.view.title.TitleModel;

/**
 * Title style for unknown codes: shows neither a title nor a footer.
 */
public class EmptyTitleView extends BaseTitleView {

    public EmptyTitleView(TitleModel titleModel, LayoutInflater layoutInflater) {
        super(titleModel, layoutInflater);
    }

    /**
     * There is no title text to colour in this style, so the colour is dropped.
     */
    @Override
    public void setTitleTextColor(int textColor) {
    }

    /**
     * There is no footer either, so this colour is dropped too.
     */
    @Override
    public void setFooterTextColor(int textColor) {
    }
}
