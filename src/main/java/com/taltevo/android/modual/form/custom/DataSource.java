package com.taltevo.android.modual.form.custom;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a mapping field with the module id and module type it serves (read by reflection).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface DataSource {

    /**
     * Neither element has a default, so every use must give both the module id and the type.
     */
    long moduleId();

    String moduleType();
}
