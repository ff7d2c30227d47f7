package com.taltevo.android.browser;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * A registered feature: its name, class, the @JsInterface methods found on it and the script
 * (jsCore) that exposes them to the page.
 *
 * jsCore is one term of a sum: "+(function(t){...; return 0;})(window.taltevo=window.taltevo||{})".
 * It installs the feature's functions on window.taltevo itself, so any number of such terms
 * joined one after another (FeatureConfig.getInjects) stay a single valid expression.
 */
public class FeatureInfo {

    public String featureName;
    public Class<? extends Feature> className;
    public String jsCore;

    /**
     * Methods by "name/argCount" for direct calls and by name for indirect (JsContext) calls.
     */
    private final Map<String, Method> directMethods = new HashMap<>();
    private final Map<String, Method> indirectMethods = new HashMap<>();

    /**
     * Collects the feature's @JsInterface methods and generates jsCore against the bridge object
     * that the WebView exposes under bridgeName.
     */
    public void inject(String bridgeName) {
        // Clearing makes repeated injects keep no methods from before.
        directMethods.clear();
        indirectMethods.clear();
        StringBuilder js = new StringBuilder();
        // If the bridge object is missing, the term is just 0 and installs nothing.
        js.append("+(function(t){var b=window.").append(bridgeName).append(";if(!b){return 0;}");
        // getMethods lists public methods only, inherited ones included.
        for (Method method : className.getMethods()) {
            JsInterface annotation = method.getAnnotation(JsInterface.class);
            if (annotation == null) {
                continue;
            }
            boolean ui = annotation.value() == RunOnType.UI_THREAD;
            String name = method.getName();
            Class<?>[] params = method.getParameterTypes();
            // A method whose only parameter is a JsContext is called indirectly. arg||{} sends
            // "{}" when the page passes nothing.
            if (params.length == 1 && params[0] == JsContext.class) {
                // Keyed by name only, so two indirect methods with the same name leave just one.
                indirectMethods.put(name, method);
                js.append("t.").append(name).append("=function(arg){b.indirect(").append(ui)
                        .append(",'").append(featureName).append("','").append(name)
                        .append("',JSON.stringify(arg||{}));};");
            } else {
                // Keyed by name and argument count, so overloads differing in count coexist. With
                // the same name and count only one survives, and page functions with the same name
                // overwrite each other.
                directMethods.put(name + "/" + params.length, method);
                // For a UI_THREAD method, t.foo(1,'a') in feature "f" calls
                // b.<getter>(true,'f','foo',2,'[1,"a"]'). The count picks the overload on the Java
                // side.
                js.append("t.").append(name).append("=function(){var a=Array.prototype.slice.call(arguments);return b.")
                        .append(directGetter(method.getReturnType())).append("(").append(ui)
                        .append(",'").append(featureName).append("','").append(name)
                        .append("',a.length,JSON.stringify(a));};");
            }
        }
        // Returns 0 so the term adds nothing to the sum it is joined into.
        js.append("return 0;})(window.taltevo=window.taltevo||{})");
        jsCore = js.toString();
    }

    private static String directGetter(Class<?> returnType) {
        // The bridge getter follows the return type. short and byte widen to long; char and every
        // other type are read as strings.
        if (returnType == void.class || returnType == Void.class) {
            return "getVoidDirect";
        }
        if (returnType == boolean.class || returnType == Boolean.class) {
            return "getBooleanDirect";
        }
        if (returnType == long.class || returnType == Long.class || returnType == int.class || returnType == Integer.class
                || returnType == short.class || returnType == byte.class) {
            return "getLongDirect";
        }
        if (returnType == double.class || returnType == Double.class || returnType == float.class || returnType == Float.class) {
            return "getDoubleDirect";
        }
        return "getStringDirect";
    }

    public Method getDirectMethod(String name, int argCount) {
        return directMethods.get(name + "/" + argCount);
    }

    public Method getIndirectMethod(String name) {
        return indirectMethods.get(name);
    }
}
