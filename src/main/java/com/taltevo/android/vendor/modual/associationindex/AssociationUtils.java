package com.taltevo.android.vendor.modual.associationindex;

import com.taltevo.android.modual.standardlaunchpad.model.LaunchPadApp;
import com.taltevo.android.sdk.widget.zltablayout.TabItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Helpers of the association (community) index pages.
 */
public class AssociationUtils {

    private AssociationUtils() {
    }

    /**
     * One tab item per app, in order: the app's name and icon.
     */
    public static List<TabItem> wrap(List<LaunchPadApp> apps) {
        List<TabItem> items = new ArrayList<>();
        if (apps == null) {
            return items;
        }
        // Every entry gets an item, even a null app, so item positions match pager page indexes.
        for (int i = 0; i < apps.size(); i++) {
            LaunchPadApp app = apps.get(i);
            TabItem item = new TabItem();
            item.setPosition(i);
            if (app != null) {
                // Falls back to the list index when the app has no id.
                item.setId(app.getAppId() == null ? i : app.getAppId());
                item.setName(app.getName());
                item.setNormalIconUrl(app.getIconUrl());
                // The same icon for both states, so the icon doesn't change on selection.
                item.setSelectedIconUrl(app.getIconUrl());
            }
            items.add(item);
        }
        return items;
    }
}
