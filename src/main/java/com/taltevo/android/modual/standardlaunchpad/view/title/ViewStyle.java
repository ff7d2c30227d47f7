package com.taltevo.android.modual.standardlaunchpad.view.title;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field of TitleStyleMapping with the title style code whose view class it holds.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ViewStyle {
    /**
     * The style code as text. Runtime retention keeps it readable by reflection.
     */
    String value();
}
