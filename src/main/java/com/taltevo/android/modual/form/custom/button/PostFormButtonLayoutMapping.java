/*
 * Picks and builds the submit-button layout for a form from one shared instance. Each candidate
 * layout class sits in a field tagged with DataSource. getClass returns the default layout when a
 * flow case already exists or the module is unknown, and otherwise scans those tags for an exact
 * match on module id and type. getPostFormButtonLayout then creates the chosen class through its
 * five-argument constructor.
 */
package com.taltevo.android.modual.form.custom.button;

import android.app.Activity;

import com.taltevo.android.modual.form.FormLayoutController;
import com.taltevo.android.modual.form.custom.ActivityCallback;
import com.taltevo.android.modual.form.custom.DataSource;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;

/**
 * 表单控件转换
 *
 */
public class PostFormButtonLayoutMapping {

    private static PostFormButtonLayoutMapping mapping;

    private PostFormButtonLayoutMapping() {
    }

    /**
     * Creates the instance on first use under the class lock, so every caller shares one mapping.
     */
    public static PostFormButtonLayoutMapping getMapping() {
        synchronized (PostFormButtonLayoutMapping.class) {
            if (mapping == null) {
                synchronized (PostFormButtonLayoutMapping.class) {
                    mapping = new PostFormButtonLayoutMapping();
                }
            }
        }
        return mapping;
    }

    /**
     * Fallback class, returned whenever no tag matches.
     */
    @DataSource(moduleId = 0, moduleType = "")
    private Class<? extends BasePostFormButtonLayout> defaultButtonLayout = DefaultPostFormButtonLayout.class;

    /**
     * Chosen when there is no flow case, the module id is 52000 and the type is GENERAL_APPROVAL.
     */
    @DataSource(moduleId = 52000L, moduleType = "GENERAL_APPROVAL")
    private Class<? extends BasePostFormButtonLayout> approvalButtonLayout = ApprovalPostFormButtonLayout.class;

    public BasePostFormButtonLayout getPostFormButtonLayout(Activity activity, FormLayoutController formLayoutController, Long flowCaseId, Long moduleId, String moduleType, String businessData, BasePostFormButtonLayout.OnPostGeneralFormValuesCallback onPostGeneralFormValuesCallback, ActivityCallback activityCallback) {
        try {
            Class layoutClass = getClass(flowCaseId, moduleId, moduleType);
            // Every layout class needs a public constructor with exactly this parameter list, in
            // this order; otherwise the lookup fails.
            Constructor constructor = layoutClass.getConstructor(Activity.class, FormLayoutController.class, String.class, BasePostFormButtonLayout.OnPostGeneralFormValuesCallback.class, ActivityCallback.class);
            return (BasePostFormButtonLayout) constructor.newInstance(activity, formLayoutController, businessData, onPostGeneralFormValuesCallback, activityCallback);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        // These reflection failures are only logged, so callers get null instead of an exception.
        return null;
    }


    private Class<? extends BasePostFormButtonLayout> getClass(Long flowCaseId, Long moduleId, String moduleType) {
        // A non-zero flow case id always selects the default layout, whatever the module.
        if (flowCaseId != null && flowCaseId != 0) {
            return defaultButtonLayout;
        }

        if (moduleId == null || moduleType == null) {
            return defaultButtonLayout;
        }

        // For example, flowCaseId null, moduleId 52000 and moduleType GENERAL_APPROVAL match the
        // approval field's tag and return ApprovalPostFormButtonLayout, while moduleId 52000 with
        // another type matches nothing and falls to the default. Fields without DataSource, such
        // as the singleton, are skipped.
        Field[] fields = getClass().getDeclaredFields();
        for (Field field : fields) {
            DataSource dataSource = field.getAnnotation(DataSource.class);
            if (dataSource != null) {
                if (moduleId.equals(dataSource.moduleId()) && moduleType.equals(dataSource.moduleType())) {
                    Class clazz = null;
                    try {
                        clazz = (Class) field.get(this);
                        // A null field value does not end the scan; later tagged fields are still
                        // checked.
                        if (clazz != null) {
                            return clazz;
                        }
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return defaultButtonLayout;
    }
}
