package com.taltevo.android.vendor.modual.remind.fragment;

import android.os.Bundle;
import android.view.ViewGroup;

import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.vendor.modual.remind.RemindConstant;

/**
 * The calendar and remind list of one person (the user himself or a colleague he manages
 * reminds for) in the remind main screen, with filters and list styles.
 */
public class RemindListFragment extends BaseRemindListFragment {

    /**
     * Arguments for the list of targetUserId (the logged-in user when null) in organizationId.
     */
    public static Bundle newInstance(Long organizationId, Long targetUserId, String targetUserName) {
        Bundle bundle = new Bundle();
        // A null id leaves the key out, so a reader can tell "not given" from 0.
        if (organizationId != null) {
            bundle.putLong("organizationId", organizationId);
        }
        if (targetUserId != null) {
            bundle.putLong("targetUserId", targetUserId);
        }
        bundle.putString("targetUserName", targetUserName);
        return bundle;
    }

    /**
     * A colleague's calendar opened from the browsing history (KEY_IS_WORKMATE_REMIND) has no
     * filter settings and no list style of its own.
     */
    private boolean isWorkmateRemind() {
        // Missing arguments or a missing flag mean an ordinary list with filters and list styles.
        return getArguments() != null && getArguments().getBoolean(RemindConstant.KEY_IS_WORKMATE_REMIND, false);
    }

    @Override
    protected boolean isFilterValid() {
        return !isWorkmateRemind();
    }

    @Override
    protected boolean isSetListStyleValid() {
        return !isWorkmateRemind();
    }

    /**
     * Week days are drawn as square tiles: the tile height is the calendar width over the seven
     * days of a week.
     */
    @Override
    protected void updateCalendarSize() {
        // This can be called before the calendar view exists or after the fragment is detached.
        if (materialCalendarView == null || getContext() == null) {
            return;
        }
        int width = DensityUtils.displayWidth(getContext());
        // The display width is used, not the view's width. E.g. 1080 px gives 154 px tiles,
        // because integer division drops the remainder.
        int tileHeight = width / 7;
        materialCalendarView.setTileHeight(tileHeight);
        ViewGroup.LayoutParams lp = materialCalendarView.getLayoutParams();
        if (lp != null) {
            // The height wraps the tiles, so the view follows the tile height set above.
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            materialCalendarView.setLayoutParams(lp);
        }
    }
}
