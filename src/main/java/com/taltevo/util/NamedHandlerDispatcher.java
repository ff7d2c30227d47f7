package com.taltevo.util;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Calls the {@link NamedHandler} method of a handler object whose name matches.
 */
public class NamedHandlerDispatcher {

    /**
     * Invokes the first method of the handler (or its superclasses) annotated for this name, with
     * the given arguments. Returns true if one was found and called.
     */
    public static boolean invokeHandler(Object handler, String name, Object... args) {
        // A null handler or name calls nothing and gives false.
        if (handler == null || name == null) {
            return false;
        }
        // Subclasses are searched first, so their handler wins over a superclass's for the same
        // name. Object's own methods are never searched.
        for (Class<?> c = handler.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            // The JVM fixes no order for declared methods, so keep one handler per name and
            // argument count in each class.
            for (Method method : c.getDeclaredMethods()) {
                NamedHandler annotation = method.getAnnotation(NamedHandler.class);
                if (annotation == null || !name.equals(handlerName(annotation))) {
                    continue;
                }
                // Only the argument count is matched. Arguments of the wrong type make invoke
                // throw IllegalArgumentException.
                if (method.getParameterTypes().length != args.length) {
                    continue;
                }
                try {
                    method.setAccessible(true);
                    method.invoke(handler, args);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                } catch (InvocationTargetException e) {
                    // A handler's runtime exception reaches the caller unchanged. Checked
                    // exceptions and errors come wrapped in IllegalStateException.
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException) {
                        throw (RuntimeException) cause;
                    }
                    throw new IllegalStateException(cause);
                }
                return true;
            }
        }
        return false;
    }

    static String handlerName(NamedHandler annotation) {
        if (annotation.value() != null && !annotation.value().isEmpty()) {
            return annotation.value();
        }
        Class<?> byClass = annotation.byClass();
        if (byClass == null || byClass == Void.class) {
            return "";
        }
        Name named = byClass.getAnnotation(Name.class);
        return named != null ? named.value() : byClass.getSimpleName();
    }
}
