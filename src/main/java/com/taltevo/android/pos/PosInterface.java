package com.taltevo.android.pos;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method of a BasePos as the POS action named value (matched without case); params names
 * the fields of the action's JSON parameter passed as its arguments, in order ({""}: no arguments).
 * The method returns a PosCallResult.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface PosInterface {
    String value();

    /**
     * The default {""} means no arguments. Names are listed in the order of the method's
     * parameters.
     */
    String[] params() default {""};
}
