package com.taltevo.android.vendor.main.adapter;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.taltevo.android.app.ContextHelper;
import com.taltevo.android.base.FragmentDelayer;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.vendor.main.MainTabHelper;
import com.taltevo.android.vendor.main.StandardComboType;
import com.taltevo.android.vendor.main.combo.BaseCombo;
import com.taltevo.android.vendor.main.combo.ContainerCombo;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.launchpadbase.IndexDTO;
import com.taltevo.rest.user.SystemInfoResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Main-screen pager built from the tabs (IndexDTOs) the server configures in the user's system
 * info: one tab per visible combo, in server order. The first tab and preloaded combos get their
 * fragment at once, the rest through FragmentDelayer.
 */
public class StandardMainPagerAdapter extends BaseMainPageAdapter {

    private static final String KEY_INDEX = "key_index";

    public StandardMainPagerAdapter(Context context, FragmentManager fm) {
        super(context, fm);
        init(getConfigIndexDTOs(context));
    }

    private void init(List<IndexDTO> indexDTOs) {
        // The index counts only visible tabs, so tab items, action-bar flags and fragments share
        // the same gap-free keys.
        int index = 0;
        for (IndexDTO indexDTO : indexDTOs) {
            if (indexDTO == null || indexDTO.getType() == null) {
                continue;
            }
            StandardComboType comboType = StandardComboType.get(indexDTO.getType());
            BaseCombo combo = comboType.getCombo();
            // The data is set before the visibility check because visibility depends on the parsed
            // configJson.
            combo.setData(indexDTO.getConfigJson());
            combo.setName(indexDTO.getName());
            // The workbench flag is set before the visibility check, so it is true even while the
            // workbench tab itself is hidden.
            if (combo instanceof ContainerCombo && ((ContainerCombo) combo).isWorkbench()) {
                mWorkbenchComboEnable = true;
            }
            if (!combo.isVisible()) {
                continue;
            }
            // Each getArguments call returns a new Bundle, so these keys go only to this tab's
            // fragment.
            Bundle arguments = combo.getArguments();
            arguments.putBoolean(KEY_INDEX, true);
            arguments.putInt("index", index);
            if (index == 0) {
                arguments.putBoolean("first_index", true);
            }
            Fragment fragment = null;
            if (index == 0 || comboType.isPreload()) {
                fragment = combo.getFragment();
                if (fragment != null) {
                    // This replaces the arguments getFragment already set with ones that also
                    // carry the index keys.
                    fragment.setArguments(arguments);
                }
            }
            // A fragment that could not be made, or one not needed yet, is created later through
            // FragmentDelayer.
            if (fragment == null) {
                fragment = FragmentDelayer.newInstance(combo.getFragmentClassName(), arguments);
            }
            tabItems.append(index, new StandardMainPagerHelper.TabItem(indexDTO.getName(),
                    MainTabHelper.getDefaultNormalIconRes(mContext, index),
                    MainTabHelper.getDefaultPressedIconRes(mContext, index),
                    indexDTO.getIconUrl(),
                    indexDTO.getSelectIconUrl()));
            actionBarArray.append(index, comboType.isShowActionBar());
            fragments.append(index, fragment);
            index++;
        }
        // Keeps every page alive off screen. Example: 4 tabs gives a limit of 3; no tabs gives 0.
        mOffScreenPageLimit = Math.max(index - 1, 0);
    }

    /**
     * The tabs configured for this app in the stored system info: standard apps use indexDtos,
     * other apps their customIndexDtos when indexFlag is TRUE. Never null.
     */
    public static List<IndexDTO> getConfigIndexDTOs(Context context) {
        List<IndexDTO> indexDTOs = null;
        // A null context, or no stored system info, gives an empty list.
        SystemInfoResponse response = context == null ? null : LocalPreferences.getUserSystemInfo(context);
        if (response != null) {
            if (ContextHelper.isStandardApp()) {
                indexDTOs = response.getIndexDtos();
            } else if (TrueOrFalseFlag.TRUE == TrueOrFalseFlag.fromCode(response.getIndexFlag())) {
                indexDTOs = response.getCustomIndexDtos();
            }
        }
        return indexDTOs != null ? indexDTOs : new ArrayList<IndexDTO>();
    }

    /**
     * Number of tabs the server configures for this app (0 when none, so the local combos apply).
     */
    public static int getConfigIndexCount(Context context) {
        return getConfigIndexDTOs(context).size();
    }
}
