package com.taltevo.android.browser;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a Feature method as callable from page script. A method taking a single JsContext is
 * called indirectly (it answers through the context's callbacks); any other method is called
 * directly with its arguments and returns its value.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface JsInterface {
    /**
     * Unset, the method runs on the UI thread. The retention is RUNTIME because the thread is
     * looked up by reflection.
     */
    RunOnType value() default RunOnType.UI_THREAD;
}
