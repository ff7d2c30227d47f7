package com.taltevo.android.modual.form.component.editor.switcher;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a style field of a switch mapping with the options-config name it serves (read by
 * reflection).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface DataSource {

    /**
     * Options-config name for the annotated field; kept at runtime so reflection can read it.
     */
    String value();
}
