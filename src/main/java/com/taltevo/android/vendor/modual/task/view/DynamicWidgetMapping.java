/*
 * Picks which dynamic widgets a task operation record needs: content, pictures or files. It gives
 * each widget one type value for an empty field and another for a filled field. getType multiplies
 * the chosen values into a key, stores the matching widget classes under that key in a shared
 * static map, and getWidgets reads the list back. The eight possible combinations give distinct
 * products, from 15 to 48, so each key identifies one combination.
 */
package com.taltevo.android.vendor.modual.task.view;

import android.text.TextUtils;

import com.taltevo.rest.generaltask.GeneralTaskOperationRecordDTO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;

public enum DynamicWidgetMapping {
    /**
     * Type values for each widget: one when its field is empty, the other when it is filled.
     */
    CONTENT_WIDGET(1, 2, ContentDynamicWidget.class),

    PICS_WIDGET(3, 4, PicsDynamicWidget.class),

    FILE_WIDGET(5, 6, FileDynamicWidget.class),
    ;


    // 以各widget类型值的乘积区分 被赋值widget类型组合
    static Map<Integer, List<Class<? extends BaseDynamicWidget>>> widgetMappings = new HashMap<>();

    // 该Widget未赋值时的类型
    int nullType;

    // 该Widget已赋值时的类型
    int nonNullType;

    /**
     * The widget class used when the field is filled.
     */
    Class<? extends BaseDynamicWidget> clazz;

    DynamicWidgetMapping(int nullType, int nonNullType, Class<? extends BaseDynamicWidget> clazz) {
        this.nullType = nullType;
        this.nonNullType = nonNullType;
        this.clazz = clazz;
    }

    public int getNonNullType() {
        return nonNullType;
    }

    public int getNullType() {
        return nullType;
    }

    public Class<? extends BaseDynamicWidget> getClazz() {
        return clazz;
    }

    public static List<Class<? extends BaseDynamicWidget>> getWidgets(int key) {
        // Returns null for any key that no earlier getType call has stored.
        return widgetMappings.get(key);
    }

    /**
     * 将各widget的类型值相乘作为key, 并存储对应的widget列表
     */
    public static int getType(GeneralTaskOperationRecordDTO o) {
        // The list always holds content, pictures and files in that order, with null marking a
        // widget that is not shown.
        List<Class<? extends BaseDynamicWidget>> classes = new ArrayList<>();
        int startType = 1;
        // A null record multiplies every empty value, 1 * 3 * 5 = 15, and stores an empty list. An
        // all-empty record gets the same key 15 but stores three nulls, so whichever call ran last
        // decides what getWidgets(15) returns.
        if (o == null) {
            for (DynamicWidgetMapping value : values()) {
                startType = startType * value.getNullType();
            }
            widgetMappings.put(startType, classes);
            return startType;
        }
        if (TextUtils.isEmpty(o.getContent())) {
            startType = startType * CONTENT_WIDGET.getNullType();
            classes.add(null);
        } else {
            startType = startType * CONTENT_WIDGET.getNonNullType();
            classes.add(CONTENT_WIDGET.getClazz());
        }

        if (CollectionUtils.isEmpty(o.getImages())) {
            startType = startType * PICS_WIDGET.getNullType();
            classes.add(null);
        } else {
            startType = startType * PICS_WIDGET.getNonNullType();
            classes.add(PICS_WIDGET.getClazz());
        }

        if (CollectionUtils.isEmpty(o.getFiles())) {
            startType = startType * FILE_WIDGET.getNullType();
            classes.add(null);
        } else {
            startType = startType * FILE_WIDGET.getNonNullType();
            classes.add(FILE_WIDGET.getClazz());
        }
        // Example: filled content (2), no images (3) and filled files (6) give 2 * 3 * 6 = 36.
        widgetMappings.put(startType, classes);
        return startType;

    }

}
