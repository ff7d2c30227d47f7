/*
 * Maps style strings to OPPushBaseView subclasses through annotated fields. Each public field
 * holds a class, and the constructor collects fields by their @ViewStyle value into a map once for
 * the singleton. getViewClassByStyle looks the style up in that map, then reads the field's
 * current value by reflection. Adding a style takes only a new annotated field.
 */
package com.taltevo.android.modual.standardlaunchpad.view.oppushview;

import com.taltevo.android.modual.standardlaunchpad.view.ViewStyleHashMap;
import com.taltevo.android.modual.standardlaunchpad.view.oppushview.view.HorizontalScrollSmallSquareView;
import com.taltevo.android.modual.standardlaunchpad.view.oppushview.view.HorizontalScrollSquareView;
import com.taltevo.android.modual.standardlaunchpad.view.oppushview.view.HorizontalScrollWideView;
import com.taltevo.android.modual.standardlaunchpad.view.oppushview.view.LargeImageListView;
import com.taltevo.android.modual.standardlaunchpad.view.oppushview.view.NewsFeedListView;
import com.taltevo.android.modual.standardlaunchpad.view.oppushview.view.OPPushBaseView;
import com.taltevo.android.modual.standardlaunchpad.view.oppushview.view.SmallImageListView;
import com.taltevo.android.modual.standardlaunchpad.view.oppushview.view.TextImageWithTagListView;
import com.taltevo.android.modual.standardlaunchpad.view.oppushview.view.UnSupportView;

import java.lang.reflect.Field;

public class ViewStyleMapping {
    private static ViewStyleMapping mViewStyleMapping;
    /**
     * Keys are the annotation values, not the class names: for example, "ListView" resolves to
     * SmallImageListView and "HorizontalScrollView" to HorizontalScrollSmallSquareView.
     */
    private ViewStyleHashMap<Field> mMap = new ViewStyleHashMap<>();

    /** 横划方形 */
    @ViewStyle("HorizontalScrollSquareView")
    public Class<? extends OPPushBaseView> horizontalScrollSquareView = HorizontalScrollSquareView.class;
    /** 横划长方形 */
    @ViewStyle("HorizontalScrollWideView")
    public Class<? extends OPPushBaseView> horizontalScrollWideView = HorizontalScrollWideView.class;
    /** 横划小正方形列表 */
    @ViewStyle("HorizontalScrollView")
    public Class<? extends OPPushBaseView> horizontalScrollSmallSquareView = HorizontalScrollSmallSquareView.class;
    /** 小图列表 */
    @ViewStyle("ListView")
    public Class<? extends OPPushBaseView> smallImageListView = SmallImageListView.class;
    /** 大图列表 */
    @ViewStyle("LargeImageListView")
    public Class<? extends OPPushBaseView> largeImageListView = LargeImageListView.class;
    /** 文字图片列表 */
    @ViewStyle("TextImageWithTagListView")
    public Class<? extends OPPushBaseView> viewClass = TextImageWithTagListView.class;

    @ViewStyle("NewsListView")
    public Class<? extends OPPushBaseView> newsfeed = NewsFeedListView.class;

    private ViewStyleMapping() {
        init();
    }

    /**
     * Creates the instance on the first call, so the fields are scanned once; later calls return
     * the same object.
     */
    public static ViewStyleMapping getInstance() {
        if (mViewStyleMapping == null) {
            synchronized (ViewStyleMapping.class) {
                if (mViewStyleMapping == null) {
                    mViewStyleMapping = new ViewStyleMapping();
                }
            }
        }
        return mViewStyleMapping;
    }


    private void init() {
        // getDeclaredFields also returns the private fields mViewStyleMapping and mMap, but only
        // fields carrying @ViewStyle are kept.
        Field[] fields = getClass().getDeclaredFields();
        for (Field field : fields) {
            ViewStyle viewStyle = field.getAnnotation(ViewStyle.class);
            if (viewStyle != null) {
                mMap.put(viewStyle.value(), field);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public Class<? extends OPPushBaseView> getViewClassByStyle(String type) {
        if (mMap == null) {
            return UnSupportView.class;
        }
        // A style missing from the map, including a null one, takes the UnSupportView fallback
        // below.
        Field field = mMap.get(type);
        if (field != null) {
            try {

                // Reads the field's value at call time, so the class returned is whatever the
                // field holds now, not a copy taken in init.
                return (Class<? extends OPPushBaseView>) field.get(this);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
                return UnSupportView.class;
            }
        }
        return UnSupportView.class;
    }
}
