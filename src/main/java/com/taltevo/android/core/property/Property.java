package com.taltevo.android.core.property;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the key a field of an {@link AssetsProperties} subclass is read from.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Property {
    /**
     * Key inside the properties file, without the "<path>." prefix that system property overrides
     * carry.
     */
    String value();
}
