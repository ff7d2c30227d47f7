package com.taltevo.util;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method that handles one named message. The name is {@link #value()} when it is not
 * empty, otherwise the name of {@link #byClass()} (its {@link Name}, or else its simple name).
 * {@link NamedHandlerDispatcher} picks the method.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface NamedHandler {
    /**
     * When not empty, this wins over byClass.
     */
    String value() default "";

    /**
     * Void.class stands for no class given; with an empty value too, the handler's name is "".
     */
    Class<?> byClass() default Void.class;
}
