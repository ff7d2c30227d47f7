/*
 * Builds the bottom-tab set for the main pager from the server's index list. getIndexDTOs trims
 * that list to at most five entries: the first two, a tab matching the user's chosen identity, and
 * the last two. init turns each kept, visible entry into a tab item, an action-bar flag and either
 * a ready fragment or a FragmentDelayer. Tab positions are assigned consecutively, so skipped
 * entries leave no gaps. refreshIndexCustom reruns the same trimming with the current identity,
 * rebuilds only the tab items and records the third tab's layout name, which getLayoutName
 * returns.
 */
package com.taltevo.android.vendor.custom.rongjiang.adapter;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.taltevo.android.base.FragmentDelayer;
import com.taltevo.android.core.log.Utils;
import com.taltevo.android.vendor.custom.rongjiang.fragment.LaunchpadRongjiangFragment;
import com.taltevo.android.vendor.custom.rongjiang.fragment.LaunchpadZhuanXiangFragment;
import com.taltevo.android.vendor.custom.rongjiang.util.RongJiangUserInfoHelper;
import com.taltevo.android.vendor.custom.rongjiang.util.RongJiangUserInfoModel;
import com.taltevo.android.vendor.main.MainTabHelper;
import com.taltevo.android.vendor.main.StandardComboType;
import com.taltevo.android.vendor.main.adapter.BaseMainPageAdapter;
import com.taltevo.android.vendor.main.adapter.StandardMainPagerHelper;
import com.taltevo.android.vendor.main.combo.BaseCombo;
import com.taltevo.android.vendor.main.combo.ContainerCombo;
import com.taltevo.rest.launchpadbase.IndexDTO;
import com.taltevo.rest.launchpadbase.LayoutType;
import com.taltevo.rest.launchpadbase.indexconfigjson.Container;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 自定义荣江首页布局适配器
 */

public class RongJiangMainPagerAdapter extends BaseMainPageAdapter {
    private static final String TAG = RongJiangMainPagerAdapter.class.getSimpleName();

    /**
     * Unfiltered list kept from the constructor so refreshIndexCustom can redo the trimming;
     * getIndexDTOs may rename one of its elements in place, and later calls see that name.
     */
    private List<IndexDTO> mIndexDTOs;
    private String mLayoutName;

    private static final int MAX_INDEX_COUNT = 5;//最大tab数量

    /**
     * Read from the current user info in getIndexDTOs and left unchanged when none is present, so
     * an earlier value survives.
     */
    private String mSelectIndexName;//用户所选身份


    public RongJiangMainPagerAdapter(Context context, FragmentManager fragmentManager, List<IndexDTO> indexDTOs) {
        super(context, fragmentManager);
        mFragmentManager = fragmentManager;
        // Cleared before init so that it ends true only if some entry's container config uses the
        // workbench layout type.
        mWorkbenchComboEnable = false;
        init(indexDTOs);
    }

    private void init(List<IndexDTO> indexDTOs) {
        if (CollectionUtils.isNotEmpty(indexDTOs)) {
            mIndexDTOs = indexDTOs;
            List<IndexDTO> finallyIndexDTOs = getIndexDTOs(indexDTOs);
            //首页：第一个
            int index = 0;
            for (IndexDTO indexDTO : finallyIndexDTOs) {
                // Null or untyped entries are skipped without advancing index, so the next entry
                // takes the same tab position.
                if (indexDTO == null || indexDTO.getType() == null) {
                    continue;
                }
                StandardComboType standardComboType = StandardComboType.get(indexDTO.getType());
                BaseCombo baseCombo = standardComboType.getCombo();
                baseCombo.setData(indexDTO.getConfigJson());
                baseCombo.setName(indexDTO.getName());

                // The workbench check runs before the visibility test, so a hidden entry can still
                // switch the flag on.
                if (baseCombo instanceof ContainerCombo) {
                    Container config = ((ContainerCombo) baseCombo).getConfig();
                    if (config != null && config.getLayoutType() != null) {
                        if (config.getLayoutType() == LayoutType.WORKPLATFORM.getCode()) {
                            mWorkbenchComboEnable = true;
                        }
                    }
                }
                // 判断模块入口是否显示
                if (!baseCombo.isVisible()) {
                    continue;
                }
                tabItems.append(index, new StandardMainPagerHelper.TabItem(indexDTO.getName(),
                        MainTabHelper.getDefaultNormalIconRes(mContext, index),
                        MainTabHelper.getDefaultPressedIconRes(mContext, index),
                        indexDTO.getIconUrl(),
                        indexDTO.getSelectIconUrl()));

                actionBarArray.append(index, standardComboType.isShowActionBar());
                // The first tab and combos marked for preloading get a real fragment now; the rest
                // get a FragmentDelayer that builds the class later from its name and arguments.
                if (index == 0 || standardComboType.isPreload()) {
                    Fragment fragment = baseCombo.getFragment();
                    if (index == 0) {
                        // At position 0 the combo's fragment is replaced, but its arguments are
                        // reused and given the position plus a first-tab flag.
                        fragment = new LaunchpadRongjiangFragment();//自定义首页布局样式
                        Bundle arguments = baseCombo.getArguments();
                        if (arguments == null) {
                            arguments = new Bundle();
                        }
                        arguments.putInt("index", index);
                        arguments.putBoolean("first_index", true);
                        fragment.setArguments(arguments);
                    }
                    fragments.append(index, fragment);
                } else {
                    String className = baseCombo.getFragmentClassName();
                    // Positions 1 and 2 override the configured class, position 2 only in the
                    // five-entry case. getIndexDTOs yields five entries only when an identity tab
                    // was matched, and that tab is then the third entry.
                    if (index == 1) {//自定义第二个布局样式
                        className = LaunchpadRongjiangFragment.class.getName();
                    }
                    if (index == 2) {
                        if (finallyIndexDTOs.size() > 4) {//tab超过4个时第三个为身份对应的布局
                            className = LaunchpadZhuanXiangFragment.class.getName();
                        }
                    }
                    Bundle arguments = baseCombo.getArguments();
                    //为每个运营后台配置的Fragment添加index下标
                    arguments = addBundleIndex(arguments, index);
                    FragmentDelayer fragmentDelayer = FragmentDelayer.newInstance(className, arguments);
                    fragments.append(index, fragmentDelayer);
                }
                // The counter stops at the last position of the trimmed list. With four visible
                // entries the tabs take 0 to 3, index ends at 3, and 3 becomes the off-screen page
                // limit.
                if (index < finallyIndexDTOs.size() - 1) {
                    index++;
                }
                if (index >= MAX_INDEX_COUNT) {
                    break;
                }
            }
            mOffScreenPageLimit = index;
        }
    }

    /**
     * 给每一个fragment传递下标，用来刷新首页使用
     */
    private Bundle addBundleIndex(Bundle bundle, int index) {
        // A combo without arguments gets a fresh Bundle so the index can still be passed.
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putInt("index", index);
        return bundle;
    }

    //获取最终显示的tab
    private List<IndexDTO> getIndexDTOs(List<IndexDTO> in) {
        RongJiangUserInfoModel current = RongJiangUserInfoHelper.getCurrent();
        if (current != null) {
            mSelectIndexName = current.getAuthTypeName();
        }
        ArrayList<IndexDTO> out = new ArrayList();
        int matched = -1;
        // Lists of up to four entries pass through unchanged; from five on, the result is rebuilt
        // from chosen positions.
        if (in.size() > MAX_INDEX_COUNT - 1) {
            out.add(in.get(0));//第一个
            out.add(in.get(1));//第二个
            if (!Utils.isEmpty(mSelectIndexName)) {
                // Only the first entry from position 2 whose name contains the identity name is
                // taken, and it is renamed to exactly that name.
                for (int i = 2; i < in.size(); i++) {//无论是不是最后一位，对应了用户选择的身份，都添加此身份到tab
                    IndexDTO indexDTO = in.get(i);
                    if (!Utils.isEmpty(indexDTO.getName())) {
                        if (indexDTO.getName().contains(mSelectIndexName)) {
                            indexDTO.setName(mSelectIndexName);//tab名称改为所选身份名
                            out.add(indexDTO);
                            matched = i;
                            break;
                        }
                    }
                }
            }
            //倒数第二个、最后一个；身份已在其中时向前补一个
            for (int i = in.size() - (matched >= in.size() - 2 ? 3 : 2); i < in.size(); i++) {
                if (i != matched) {
                    out.add(in.get(i));
                }
            }
        } else {
            out.addAll(in);
        }
        return out;
    }

    /**
     * Re-trims the stored list with the current identity and rewrites the tab items position by
     * position, skipping and counting as init does; fragments and action-bar flags are not
     * rebuilt.
     */
    public void refreshIndexCustom() {
        List<IndexDTO> finallyIndexDTOs = getIndexDTOs(mIndexDTOs);
        // 首页：第一个
        int index = 0;
        for (IndexDTO indexDTO : finallyIndexDTOs) {
            if (indexDTO == null || indexDTO.getType() == null) {
                continue;
            }
            StandardComboType standardComboType = StandardComboType.get(indexDTO.getType());
            BaseCombo baseCombo = standardComboType.getCombo();
            baseCombo.setData(indexDTO.getConfigJson());
            baseCombo.setName(indexDTO.getName());

            // 判断模块入口是否显示
            if (!baseCombo.isVisible()) {
                continue;
            }
            tabItems.append(index, new StandardMainPagerHelper.TabItem(indexDTO.getName(), MainTabHelper.getDefaultNormalIconRes(mContext, index), MainTabHelper.getDefaultPressedIconRes(mContext, index), indexDTO.getIconUrl(), indexDTO.getSelectIconUrl()));
            Bundle arguments = baseCombo.getArguments();
            //第三个tab的布局名
            if (index == 2 && arguments != null) {
                mLayoutName = arguments.getString("layoutName");
            }
            if (index < finallyIndexDTOs.size() - 1) {
                index++;
            }
            if (index >= MAX_INDEX_COUNT) {
                break;
            }
        }
    }

    public String getLayoutName() {
        return mLayoutName;
    }
}
