package com.taltevo.rest.category;

/**
 * Category ids of property-management task posts. The same ids appear as literals in
 * PostEditorConfigs: 1004 is the repairs category, 1005 the consult (advice) category.
 */
public interface CategoryConstants {
    /**
     * Changing a value here does not update the matching literals in PostEditorConfigs.
     */
    long CATEGORY_ID_PM_TASK_REPAIR = 1004L;
    long CATEGORY_ID_PM_TASK_ADVICE = 1005L;
}
