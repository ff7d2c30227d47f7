package com.taltevo.android.modual.activity;

import com.taltevo.android.sdk.widget.zltablayout.TabItem;
import com.taltevo.rest.activity.ActivityCategoryDTO;
import com.taltevo.rest.activity.ActivityDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Small rules about activities (events) shared by the activity screens.
 */
public class ActivityUtils {

    /**
     * An activity needs check-in when its check-in flag is 1.
     */
    public static boolean needCheckin(ActivityDTO activityDTO) {
        // The null check must come first: comparing a null Integer with 1 would unbox it and
        // throw.
        return activityDTO != null && activityDTO.getCheckinFlag() != null && activityDTO.getCheckinFlag() == 1;
    }

    /**
     * An activity is paid when the server counts payments for it (paid or unpaid members); free
     * activities carry no payment counts.
     */
    public static boolean isCharge(ActivityDTO activityDTO) {
        if (activityDTO == null) {
            return false;
        }
        // Either count being present marks the activity as paid, even when it is 0; both must be
        // absent for a free activity.
        return activityDTO.getPayUserCount() != null || activityDTO.getUnPayUserCount() != null;
    }

    /**
     * Category list as tabs: one tab per category, in order, with its id and name.
     */
    public static List<TabItem> wrap(List<ActivityCategoryDTO> categories) {
        List<TabItem> tabItems = new ArrayList<>();
        if (categories == null) {
            return tabItems;
        }
        // Positions count only the tabs actually added, so skipping null categories still leaves
        // them contiguous from 0.
        int position = 0;
        for (ActivityCategoryDTO category : categories) {
            if (category == null) {
                continue;
            }
            TabItem tabItem = new TabItem();
            // A category without an id becomes a tab with id 0.
            tabItem.setId(category.getId() == null ? 0 : category.getId());
            tabItem.setName(category.getName());
            tabItem.setPosition(position++);
            tabItems.add(tabItem);
        }
        return tabItems;
    }
}
