// Stand-in for XPopup (com.lxj.xpopup): not on Maven Central. Written from the app's callers.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;

import com.lxj.xpopup.core.BasePopupView;

/**
 * A popup that drops down from its anchor (XPopup.Builder.atView) across the full width, shading
 * only the part of the screen below the anchor.
 */
public abstract class PartShadowPopupView extends BasePopupView {

    public PartShadowPopupView(Context context) {
        super(context);
        setBackgroundColor(Color.argb(0x66, 0, 0, 0));
    }
}
