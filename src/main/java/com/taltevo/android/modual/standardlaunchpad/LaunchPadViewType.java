/*
 * Maps widget code strings to the view classes that render them, all subclasses of
 * LaunchPadBaseView. Each constant pairs a code, mostly taken from the Widget enum, with a class.
 * fromCode scans the constants in declaration order and returns the class of the first constant
 * whose code matches. getSize reports how many constants exist.
 */
package com.taltevo.android.modual.standardlaunchpad;

import com.taltevo.android.modual.standardlaunchpad.view.ApplyGalleryView;
import com.taltevo.android.modual.standardlaunchpad.view.Bulletin;
import com.taltevo.android.modual.standardlaunchpad.view.CardView;
import com.taltevo.android.modual.standardlaunchpad.view.LaunchPadBaseView;
import com.taltevo.android.modual.standardlaunchpad.view.NavigatorTempView;
import com.taltevo.android.modual.standardlaunchpad.view.NewsFeed;
import com.taltevo.android.modual.standardlaunchpad.view.NewsFlashView;
import com.taltevo.android.modual.standardlaunchpad.view.UnSupport;
import com.taltevo.android.modual.standardlaunchpad.view.VankeSmartCardView;
import com.taltevo.android.modual.standardlaunchpad.view.banner.Banner;
import com.taltevo.android.modual.standardlaunchpad.view.cardextension.CardExtensionView;
import com.taltevo.android.modual.standardlaunchpad.view.navigator.Navigator;
import com.taltevo.android.modual.standardlaunchpad.view.oppushview.OPPushView;
import com.taltevo.rest.launchpad.Widget;

public enum LaunchPadViewType {
    /**
     * NONE has an empty code and a null class, so a lookup of "" finds this first entry and yields
     * null rather than the fallback class.
     */
    NONE("", null),
    UNSUPPORT("UnSupport", UnSupport.class),
    BANNER(Widget.BANNERS.getCode(), Banner.class),
    NAVIGATOR(Widget.NAVIGATOR.getCode(), Navigator.class),
    CARD(Widget.CARD.getCode(), CardView.class),
    BULLETIN(Widget.BULLETINS.getCode(), Bulletin.class),
    NEWSFEED(Widget.NEWS.getCode(), NewsFeed.class),
    NEWSFLASH(Widget.NEWS_FLASH.getCode(), NewsFlashView.class),
    OPPUSH(Widget.OPPUSH.getCode(), OPPushView.class),
    NAVIGATOR_TEMP(Widget.NAVIGATORTEMP.getCode(), NavigatorTempView.class),
    CARDEXTENSIONVIEW(Widget.CARDEXTENSION.getCode(), CardExtensionView.class),
    VANKESMARTCARD(Widget.VANKESMARTCARD.getCode(), VankeSmartCardView.class),
    APPLYGALLERY(Widget.APPLYGALLERY.getCode(), ApplyGalleryView.class);
    LaunchPadViewType(String code, Class<? extends LaunchPadBaseView> clazz){
        this.code = code;
        this.clazz = clazz;
    }
    /**
     * A null code returns null, not the UnSupport fallback. The scan is linear, so if two
     * constants shared a code, the one declared earlier would win.
     */
    public static Class<? extends LaunchPadBaseView> fromCode(String code) {
        if(code == null)
            return null;

        for (LaunchPadViewType r : LaunchPadViewType.values()) {
            if(r.getCode().equals(code)) {
                return r.getClazz();
            }
        }
        // Any non-null code that matches no entry falls back here. For example, "xyz" returns
        // UnSupport.class.
        return UNSUPPORT.getClazz();
    }
    private String code;
    private Class<? extends LaunchPadBaseView> clazz;
    public String getCode() {
        return code;
    }
    public Class<? extends LaunchPadBaseView> getClazz() {
        return clazz;
    }

    /**
     * Counts every constant, including NONE and UNSUPPORT, which gives 13.
     */
    public static int getSize() {
        return LaunchPadViewType.values().length;
    }
}
