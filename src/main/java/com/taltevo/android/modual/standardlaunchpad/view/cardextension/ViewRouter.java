package com.taltevo.android.modual.standardlaunchpad.view.cardextension;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field of CardExtensionViewMapping with the route (host/path) its content view shows
 * and the types of that route's query parameters (names not listed are strings).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ViewRouter {
    /**
     * Host and path only, without the query; a query parameter not named in any array below is
     * read as a string.
     */
    String value();

    String[] intParams() default {};

    String[] longParams() default {};

    String[] booleanParams() default {};

    String[] shortParams() default {};

    String[] floatParams() default {};

    String[] doubleParams() default {};

    String[] byteParams() default {};

    String[] charParams() default {};

    String[] stringParams() default {};
}
