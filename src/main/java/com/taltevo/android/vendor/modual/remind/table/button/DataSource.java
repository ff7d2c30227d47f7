package com.taltevo.android.vendor.modual.remind.table.button;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field of ButtonLayoutMapping with the module whose button layout class it holds; read
 * by reflection at run time.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface DataSource {
    /**
     * RUNTIME retention keeps this readable by reflection; moduleId names the field's module.
     */
    long moduleId();
}
