package com.taltevo.android.sdk.message.core;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method that handles messages of one meta app id and object type; the handler is looked
 * up at run time under "id/objectType".
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface MetaAppHandler {

    /**
     * RUNTIME retention keeps the annotation visible to reflection, which the "id/objectType"
     * lookup needs.
     */
    String id();

    String objectType() default "";
}
