package com.taltevo.rest.messaging;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * The badge counts of the launch pad modules, one ModuleBadge per module.
 */
public class BadgeCounterDTO {
    @ItemType(ModuleBadge.class)
    private List<ModuleBadge> badgeList;

    public List<ModuleBadge> getBadgeList() {
        return badgeList;
    }

    public void setBadgeList(List<ModuleBadge> badgeList) {
        this.badgeList = badgeList;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
