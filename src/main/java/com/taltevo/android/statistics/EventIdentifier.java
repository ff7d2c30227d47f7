package com.taltevo.android.statistics;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The statistics event name of an enum constant (for example the event logged when a main tab is
 * opened); "" for none.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface EventIdentifier {
    /**
     * RUNTIME retention lets the name be read by reflection; FIELD allows enum constants.
     */
    String value();
}
