package com.taltevo.discover;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the class of a list field's items, for the JSON helpers that fill the list.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface ItemType {
    // RUNTIME retention is needed so the helpers can read it by reflection. It may mark the field
    // or its accessor method.
    Class<?> value();
}
