/*
 * Chooses which BasePostFormHandler subclass handles a form submission and builds it by
 * reflection. A lazily created singleton holds class-valued fields, each tagged with a @DataSource
 * module id and type. getClass scans those fields for an exact id-and-type match and otherwise
 * falls back to the default handler. getPostFormHandler then calls the chosen class's (Activity,
 * ActivityCallback) constructor.
 */
package com.taltevo.android.modual.form.custom.post;

import android.app.Activity;

import com.taltevo.android.modual.form.custom.ActivityCallback;
import com.taltevo.android.modual.form.custom.DataSource;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;

public class PostFormCallbackMapping {

    private static PostFormCallbackMapping mapping;

    /**
     * Tagged with id 0 and an empty type; a source with exactly those values also resolves to the
     * default handler.
     */
    @DataSource(moduleId = 0L, moduleType = "")
    private Class<? extends BasePostFormHandler> defaultCallback = DefaultPostFormHandler.class;
    /**
     * sourceId 35000 with sourceType "userauth" resolves to AuthPostFormHandler.
     */
    @DataSource(moduleId = 35000L, moduleType = "userauth")
    private Class<? extends BasePostFormHandler> authCallback = AuthPostFormHandler.class;

    private PostFormCallbackMapping() {
    }

    public static PostFormCallbackMapping getMapping() {
        // Every call takes the class lock, so concurrent first calls still create only one
        // instance.
        synchronized (PostFormCallbackMapping.class) {
            if (mapping == null) {
                mapping = new PostFormCallbackMapping();
            }
        }
        return mapping;
    }

    /**
     * 提交表单时可以根据moduleId、moduleType选择不同的回调处理函数
     */
    public BasePostFormHandler getPostFormHandler(Activity activity, Long ownerId, Long sourceId, String sourceType, ActivityCallback activityCallback) {
        // Stays null if reflection fails, so callers must be ready for a null handler.
        BasePostFormHandler postFormHandler = null;
        Class clazz = getClass(ownerId, sourceId, sourceType);
        try {
            // The chosen class needs a public constructor taking exactly (Activity,
            // ActivityCallback); otherwise the exception is printed and null is returned.
            Constructor constructor = clazz.getConstructor(Activity.class, ActivityCallback.class);
            Object object = constructor.newInstance(activity, activityCallback);
            postFormHandler = (BasePostFormHandler) object;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return postFormHandler;
    }

    /**
     * ownerId不为0时使用默认处理，否则按@DataSource注解匹配
     */
    private Class<? extends BasePostFormHandler> getClass(Long ownerId, Long sourceId, String sourceType) {
        // Any non-null, non-zero ownerId picks the default handler regardless of the source
        // values.
        if (ownerId != null && ownerId != 0L) {
            return defaultCallback;
        }

        if (sourceId == null || sourceType == null) {
            return defaultCallback;
        }

        // Also returns the static mapping field, which has no @DataSource annotation and is
        // skipped.
        Field[] fields = getClass().getDeclaredFields();
        for (Field field : fields) {
            DataSource dataSource = field.getAnnotation(DataSource.class);
            if (dataSource == null) {
                continue;
            }

            // The annotation's long moduleId is boxed to a Long for the comparison, so 35000L
            // equals 35000L; both the id and the type must match.
            if (sourceId.equals(dataSource.moduleId()) && sourceType.equals(dataSource.moduleType())) {
                try {
                    Class clazz = (Class) field.get(this);
                    // A field holding null does not end the scan; the loop moves on to the next
                    // field.
                    if (clazz != null) {
                        return clazz;
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }

        return defaultCallback;
    }
}
