/*
 * Builds the main screen's tabs from the combo string in the app's base config. getComboTypes
 * splits that string into ComboType entries and records which one is the default tab. The
 * constructor then gives each entry that has a code a pager position, a toolbar alpha, an
 * action-bar flag, a tab item and a fragment. The default tab and preloaded tabs get real
 * fragments at once, the rest a FragmentDelayer, and application-type tabs go through
 * ApplicationTabFragment.
 */
package com.taltevo.android.vendor.main.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.FragmentDelayer;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.main.ComboType;
import com.taltevo.android.vendor.main.fragment.ApplicationTabFragment;
import com.taltevo.rest.launchpadbase.IndexType;

import java.util.ArrayList;
import java.util.List;

public class MainFragmentPagerAdapter extends BaseMainPageAdapter {

    private static final String TAG = MainFragmentPagerAdapter.class.getSimpleName();
    /**
     * Static, so every instance shares it and it keeps the value set by the most recent
     * getComboTypes call.
     */
    private static int mDefaultSection = 0;
    private static final String KEY_INDEX = "key_index";
    private static final String KEY_PARAM = "param";
    private SparseArray<Integer> toolbarAlphas = new SparseArray<>();
    private List<ComboType> mComboTypes;

    public MainFragmentPagerAdapter(Context context, FragmentManager fm) {
        super(context, fm);
        fragments.clear();
        // Must run before the loop, because it also sets mDefaultSection, which the loop reads.
        mComboTypes = getComboTypes();
        int index = 0;

        ComboType type;
        for (int i = 0; i < mComboTypes.size(); i++) {
            type = mComboTypes.get(i);
            // Entries without a code are skipped and take no pager position, so the following
            // entries move up.
            if (!TextUtils.isEmpty(type.getCode())) {
                toolbarAlphas.append(index, type.getToolbarAlphas());
                actionBarArray.append(index, type.isShowActionBar());
                tabItems.append(index, new StandardMainPagerHelper.TabItem(type.getSelectorResId(), context.getString(type.getDisplayResId())));
                Bundle args = new Bundle();
                args.putBoolean(KEY_INDEX, true);
                args.putString(KEY_PARAM, type.getParam());
                args.putString("displayName", context.getString(type.getDisplayResId()));
                if (index == 0) {
                    args.putBoolean("first_index", true);
                }

                // The default tab and preloaded tabs are created at once, the rest lazily
                if (index == mDefaultSection || type.isPreload()) {
                    if (IndexType.APPLICATION == IndexType.fromCode((byte) type.getIndexType())) {
                        // Application tabs are wrapped: the configured class name travels in the
                        // arguments as fragmentName for ApplicationTabFragment.
                        args.putBoolean("isLocalConfig", true);
                        args.putString("fragmentName", type.getClazz());
                        fragments.append(index, ApplicationTabFragment.newInstance(args));
                    } else
                        fragments.append(index, Fragment.instantiate(context, type.getClazz(), args));
                } else {
                    if (IndexType.APPLICATION == IndexType.fromCode((byte) type.getIndexType())) {
                        args.putBoolean("isLocalConfig", true);
                        args.putString("fragmentName", type.getClazz());
                        fragments.append(index, FragmentDelayer.newInstance(ApplicationTabFragment.class.getName(), args));
                    } else {
                        fragments.append(index, FragmentDelayer.newInstance(type.getClazz(), args));
                    }
                }

                // index is not advanced after the last entry, so it ends on the last pager
                // position: with three coded entries it goes 0, 1, 2 and stays 2, giving an
                // off-screen limit of 2.
                if (i < mComboTypes.size() - 1)
                    index++;
            }
        }

        mOffScreenPageLimit = index;
    }

    public ComboType getComboTypeByIndex(int position) {
        // position counts every parsed entry, including those the constructor skipped for having
        // no code.
        return mComboTypes.get(position);
    }

    public static List<ComboType> getComboTypes() {
        List<ComboType> comboTypes = new ArrayList<>();
        // When Utils.isNullString accepts the configured value, no tabs are built and
        // mDefaultSection keeps its old value.
        if (Utils.isNullString(TaltevoApp.getBaseConfig().getCombos()))
            return comboTypes;
        // Entries are separated by '%', and anything from the first '{' onward is cut off before
        // lookup: "home%Work{x}%mine" gives the names home, Work and mine, and mDefaultSection
        // becomes 1.
        String typeNames[] = TaltevoApp.getBaseConfig().getCombos().split("%");
        if (typeNames == null)
            return comboTypes;
        String typeName = "";
        for (int i = 0; i < typeNames.length; i++) {
            typeName = typeNames[i];
            if (typeName.contains("{")) {
                typeName = typeName.substring(0, typeName.indexOf("{"));
            }
            comboTypes.add(ComboType.fromCode(typeName));
            // A name starting with an upper-case letter marks the default tab; if several do, the
            // last wins. An empty name never marks the default tab.
            if (!typeName.isEmpty() && Character.isUpperCase(typeName.charAt(0)))
                mDefaultSection = i;
        }
        return comboTypes;
    }
}
