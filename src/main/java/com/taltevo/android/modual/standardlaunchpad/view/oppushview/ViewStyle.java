package com.taltevo.android.modual.standardlaunchpad.view.oppushview;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field of ViewStyleMapping with the OP-push view style name whose view class it holds.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ViewStyle {
    /**
     * The style name exactly as the widget gives it. Because the annotation is kept at runtime, it
     * can be read by reflection.
     */
    String value();
}
