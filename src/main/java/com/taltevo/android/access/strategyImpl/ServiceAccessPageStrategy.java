/*
 * Page-style check that the user holds an ACTIVE address membership for the current launchpad. The
 * rule depends on the launchpad type: types 0 and 3 pass, type 1 looks at every cached address of
 * the current community, and any other type looks at the single current address. On failure,
 * unless onlyCheckPermission is set, it opens the access error hint page with kind 1.
 */
package com.taltevo.android.access.strategyImpl;

import android.content.Context;

import com.taltevo.android.access.AccessStrategyBase;
import com.taltevo.android.access.IAccessStrategy;
import com.taltevo.android.access.ui.AccessErrorHintFragment;
import com.taltevo.android.app.ContextHelper;
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.modual.address.standard.AddressHelper;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.rest.group.GroupMemberStatus;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 服务权限验证-跳转
 */
public class ServiceAccessPageStrategy
        extends AccessStrategyBase
        implements IAccessStrategy {

    public ServiceAccessPageStrategy(Context context, String redundancy) {
        super(context, redundancy);
    }

    public ServiceAccessPageStrategy(Context context, String redundancy, boolean onlyCheckPermission) {
        super(context, redundancy, onlyCheckPermission);
    }

    @Override
    public boolean accessStrategy() {

        int launchpadType = ContextHelper.getCurrentLaunchpadType();
        switch (launchpadType) {
            case 0:
                return true;
            case 1:
                // One ACTIVE address in the community is enough; null entries and other statuses
                // are ignored, so [pending, ACTIVE] passes.
                List<AddressModel> addresses = AddressCache.getAddressesByCommunity(ContextHelper.getAppContext(1).getCommunityId());
                if (CollectionUtils.isNotEmpty(addresses)) {
                    for (AddressModel address : addresses) {
                        if (address != null
                                && address.getStatus() == GroupMemberStatus.ACTIVE.getCode()) {
                            return true;
                        }
                    }
                }
                if (onlyCheckPermission) {
                    return false;
                }
                showNeedVerifyPage();
                return false;

            case 3:
                return true;
            default:
                // With no cached communities the user is denied before the current address is
                // read.
                int communityCount = AddressCache.getCount(context);
                if (communityCount == 0) {
                    if (onlyCheckPermission) {
                        return false;
                    }
                    showNeedVerifyPage();
                    return false;
                }
                AddressModel address = AddressHelper.getCurrent();
                // A null current address counts as not verified.
                if (address != null && address.getStatus() == GroupMemberStatus.ACTIVE.getCode()) {
                    return true;
                }
                if (onlyCheckPermission) {
                    return false;
                }
                showNeedVerifyPage();
                return false;
        }
    }

    /**
     * Opens the hint page with kind 1, and opens nothing when onlyCheckPermission is set.
     */
    private void showNeedVerifyPage() {
        if (!onlyCheckPermission) {
            AccessErrorHintFragment.actionActivity(context, 1);
        }
    }
}
