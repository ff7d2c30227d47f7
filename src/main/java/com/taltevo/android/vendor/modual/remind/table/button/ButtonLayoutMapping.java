/*
 * Picks a BaseButtonLayout subclass for a module id and creates it by reflection. A lazily created
 * single instance holds one Class field per module, each tagged with @DataSource and its moduleId.
 * getButtonLayout looks up the class through the private getClass(Long) and then calls its
 * four-argument constructor. Any failure is printed and turns into a null result.
 */
package com.taltevo.android.vendor.modual.remind.table.button;

import android.app.Activity;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.List;

public class ButtonLayoutMapping {
    private static ButtonLayoutMapping mapping;
    @DataSource(moduleId = 0L)
    private Class<? extends BaseButtonLayout> defaultButtonLayout = null;

    public static ButtonLayoutMapping getMapping() {
        synchronized (ButtonLayoutMapping.class) {
            if (mapping == null) {
                synchronized (ButtonLayoutMapping.class) {
                    mapping = new ButtonLayoutMapping();
                }
            }
        }
        return mapping;
    }

    public BaseButtonLayout getButtonLayout(Activity activity, Long moduleId, List<String> sourceTypes,
                                            ActivityCallback activityCallback) {
        try {
            Class<?> cls = getClass(moduleId);
            // getConstructor finds only public constructors, so each subclass needs a public
            // constructor with exactly these four parameter types.
            Constructor<?> cst = cls.getConstructor(Activity.class, Long.class, List.class, ActivityCallback.class);
            return (BaseButtonLayout) cst.newInstance(activity, moduleId, sourceTypes, activityCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This is also reached when the resolved class is null, because getConstructor then throws
        // a NullPointerException that the catch above absorbs.
        return null;
    }

    @SuppressWarnings("unchecked")
    private Class<? extends BaseButtonLayout> getClass(Long moduleId) {
        if (moduleId == null) {
            return defaultButtonLayout;
        }
        // The no-argument call resolves to Object.getClass, not to the Long overload here, and
        // gives the runtime class whose declared fields carry the tags.
        Class<? extends ButtonLayoutMapping> cls = getClass();
        Field[] fields = cls.getDeclaredFields();
        for (Field field : fields) {
            DataSource annotation = field.getAnnotation(DataSource.class);
            if (annotation != null) {
                // With moduleId 0, the tagged default field matches. Its value is null, so the
                // loop goes on, and the method returns the default from below.
                if (moduleId.equals(annotation.moduleId())) {
                    try {
                        Class<? extends BaseButtonLayout> result = (Class<? extends BaseButtonLayout>) field.get(ButtonLayoutMapping.this);
                        if (result != null) {
                            return result;
                        }
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return defaultButtonLayout;
    }

    private ButtonLayoutMapping() {
    }
}
