/*
 * Maps a title flag string to a title view class through annotated public fields. On first use,
 * the single instance scans its own declared fields and records each one carrying ViewStyle under
 * the annotation's value. A lookup reads the class stored in the matching field. A key with no
 * field, or a failed read, returns EmptyTitleView.
 */
package com.taltevo.android.modual.standardlaunchpad.view.title;

import com.taltevo.android.modual.standardlaunchpad.view.title.style.BaseTitleView;
import com.taltevo.android.modual.standardlaunchpad.view.title.style.EmptyTitleView;
import com.taltevo.android.modual.standardlaunchpad.view.title.style.LeftStyleTtitleView;
import com.taltevo.android.modual.standardlaunchpad.view.title.style.MiddleStyleTitleView;
import com.taltevo.android.modual.standardlaunchpad.view.title.style.NoTitleStyleView;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class TitleStyleMapping {
    private static TitleStyleMapping mTitleStyleMapping;
    private Map<String, Field> mMap = new HashMap<>();

    /**
     * Adding a style takes one more public field with a new ViewStyle value, holding a class that
     * has the constructor the controller calls by reflection.
     */
    @ViewStyle(value = "0")
    public Class<? extends BaseTitleView> noTittleView = NoTitleStyleView.class;
    @ViewStyle(value = "1")
    public Class<? extends BaseTitleView> leftStyleTitleView = LeftStyleTtitleView.class;
    @ViewStyle(value = "2")
    public Class<? extends BaseTitleView> middleStyleTitleView = MiddleStyleTitleView.class;

    private TitleStyleMapping(){
        init();
    }

    public static TitleStyleMapping getInstance(){
        if (mTitleStyleMapping == null){
            synchronized (TitleStyleMapping.class){
                if (mTitleStyleMapping == null){
                    mTitleStyleMapping = new TitleStyleMapping();
                }
            }
        }
        return mTitleStyleMapping;
    }

    private void init(){
        Field[] fields = getClass().getDeclaredFields();
        if (fields != null){
            for (Field field: fields){
                // Fields without the annotation, such as mMap and the instance field, are skipped;
                // two fields with the same value would leave only the one put last.
                ViewStyle viewStyle = field.getAnnotation(ViewStyle.class);
                if (viewStyle != null){
                    mMap.put(viewStyle.value(), field);
                }
            }
        }
    }

    public Class<? extends BaseTitleView> getViewClassByStyle(String titleStyle){
        if (mMap == null){
            return null;
        }

        Field field = mMap.get(titleStyle);
        if (field != null){
            try {
                // Returns the field's value on this instance, so the key "1" gives
                // LeftStyleTtitleView.class.
                return (Class<? extends BaseTitleView>)field.get(this);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
                return EmptyTitleView.class;
            }
        }
        return EmptyTitleView.class;
    }
}
