/*
 * Abstract base for launchpad navigator views that turns an item group's settings and an app list
 * into data for a subclass to draw. The constructor reads the group's instance config as a
 * Navigator and a column count, and registers for changes to the message snapshot and badge
 * counter caches. bindData(apps, categories) skips lists whose JSON matches the last one accepted,
 * stores the rest and calls updateData, which merges cached badge counts into the apps and then
 * calls the subclass's bindData(). Badge cache changes rerun updateData so that unchanged badges
 * cause no rebind, and onDestory must be called to unregister and release the activity.
 */
package com.taltevo.android.modual.standardlaunchpad.view.navigator.view;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.taltevo.android.app.ContextHelper;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.cache.UserBadgeCounterCache;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.modual.standardlaunchpad.model.LaunchPadApp;
import com.taltevo.android.modual.standardlaunchpad.view.navigator.listener.OnDataListener;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.launchpadbase.GetUserBadgeCounterRequest;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.launchpad.LaunchPadCategoryDTO;
import com.taltevo.rest.launchpadbase.AppContext;
import com.taltevo.rest.launchpadbase.ItemGroupDTO;
import com.taltevo.rest.launchpadbase.groupinstanceconfig.Navigator;
import com.taltevo.rest.messaging.BadgeCounterCommand;
import com.taltevo.rest.messaging.BadgeCounterResponse;
import com.taltevo.rest.messaging.ModuleBadge;
import com.taltevo.rest.user.UserInfo;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public abstract class BaseNavigatorView implements com.taltevo.android.cache.observer.ChangeNotifier.ContentListener {

    protected Activity mContext;
    protected LayoutInflater mInflater;
    protected Long mLayoutId;
    protected int mLaunchpadType;
    protected ItemGroupDTO mItemGroup;
    protected Navigator mConfig;
    protected int DEFAULT_COLOMN_COUNT = 4;

    protected Integer mContentBackgroundColor;
    /**
     * Starts at 4 and is replaced by the group's column count only when that count is set and
     * positive.
     */
    protected int mColumnCount = DEFAULT_COLOMN_COUNT;;
    
    protected String mInstanceConfig;

    protected List<LaunchPadCategoryDTO> mLaunchPadCategories;
    protected List<LaunchPadApp> mLaunchPadApps;
    /**
     * Holds its own copy of the elements, so appending the all entry to mLaunchPadApps later does
     * not change what the next call compares against.
     */
    protected List<LaunchPadApp> mOriginLaunchPadApps = new ArrayList<>();
    protected List<ModuleBadge> mModuleBadges;
    protected OnDataListener mOnDataListener;
    private ChangeNotifier changeNotifier;

    /**
     * Kept across calls: if a later app list lacks the entry, the one found earlier is appended
     * back when badges are applied.
     */
    private LaunchPadApp mAllItem;

    public BaseNavigatorView(Activity activity, LayoutInflater inflater, int launchpadType,
                             Long layoutId, ItemGroupDTO item, OnDataListener onDataListener) {
        mContext = activity;
        mInflater = inflater;
        mLayoutId = layoutId;
        mLaunchpadType = launchpadType;
        mItemGroup = item;
        mOnDataListener = onDataListener;
        // Registering here means every instance must reach onDestory, or the notifier keeps
        // calling back into this view.
        this.changeNotifier = new ChangeNotifier(mContext, new Uri[]{CacheProvider.CacheUri.MESSAGE_SNAPSHOT, CacheProvider.CacheUri.USER_BADGE_COUNTER}, this).register();

        // The instance config is turned into JSON and read back as a Navigator; any exception is
        // only printed, leaving mConfig null and the column count at its current value.
        try {
            if (mItemGroup != null && mItemGroup.getInstanceConfig() != null) {
                mInstanceConfig = GsonHelper.toJson(mItemGroup.getInstanceConfig());
                mConfig = GsonHelper.fromJson(mInstanceConfig, Navigator.class);
            }

            if (mItemGroup != null && mItemGroup.getColumnCount() != null) {
                mColumnCount = mItemGroup.getColumnCount();
                // For example, a column count of 0 or -3 becomes 4, while 3 is kept.
                if (mColumnCount <= 0) {
                    mColumnCount = DEFAULT_COLOMN_COUNT;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public abstract View getView(LinearLayout layoutNavigator, ViewGroup parent);

    protected abstract void bindData();

    public void bindData(List<LaunchPadApp> launchPadApps, List<LaunchPadCategoryDTO> launchPadCategories) {
        if (mOriginLaunchPadApps == null) {
            mOriginLaunchPadApps = new ArrayList<>();

        }

        // Comparing serialized JSON makes a repeated list with equal contents return early without
        // rebinding; a null list clears the copy and still goes on to bind.
        if (launchPadApps != null) {
            String json1 = GsonHelper.toJson(mOriginLaunchPadApps);
            String json2 = GsonHelper.toJson(launchPadApps);
            if (json1.equals(json2)) {
                return;
            } else {
                mOriginLaunchPadApps.clear();
                mOriginLaunchPadApps.addAll(launchPadApps);
            }
        } else {
            mOriginLaunchPadApps.clear();
        }

        this.mLaunchPadApps = launchPadApps;
        this.mLaunchPadCategories = launchPadCategories;

        // Passing false makes badges apply even when they equal the last ones, since the app list
        // itself has changed.
        updateData(false);
    }

    private void updateData(boolean checkEquals){
        // find the "all" entry (moduleId -10000) among the apps
        if (mLaunchPadApps != null) {
            for (LaunchPadApp item : mLaunchPadApps) {
                if (item != null && item.getModuleId() != null && item.getModuleId() == -10000L) {
                    mAllItem = item;
                    break;
                }
            }
        }

        // The key comes from the current user and context, so it is null when the user is logged
        // out.
        BadgeCounterResponse response = UserBadgeCounterCache.getByApiKey(mContext, getUserBadgeCounterApiKey());
        if (response != null && response.getDto() != null) {
            List<ModuleBadge> badgeList = response.getDto().getBadgeList();
            // Only badge-change callbacks pass true, so identical badge JSON skips both wrapping
            // and the rebind.
            if (checkEquals && GsonHelper.toJson(badgeList).equals(GsonHelper.toJson(mModuleBadges))) {
                return;
            }
            mModuleBadges = badgeList;
            if (mLaunchPadApps != null) {
                if (mAllItem != null && !mLaunchPadApps.contains(mAllItem)) {
                    mLaunchPadApps.add(mAllItem);
                }
                LaunchPadApp.wrap(mLaunchPadApps, mModuleBadges);
            }
        } else {
            // no cached badge data
            LaunchPadApp.resetBadges(mLaunchPadApps);
        }

        if(mLaunchpadType == 0) {
            LaunchPadApp.wrapHotLineServerApp(mContext, mLaunchPadApps);
        }

        // The subclass hook runs last, after the apps and badges are up to date.
        bindData();
    }

    public abstract void updateAppearanceStyle(int style);

    public Integer getContentBackgroundColor() {
        return mContentBackgroundColor;
    }
    
    public abstract boolean isDataEmpty();

    public void onDestory() {
        this.changeNotifier.unregister();
        this.mContext = null;
    }

    /**
     * Builds a badge counter command from namespace, user id, the first phone if any, and the
     * family, community and organization ids of the context for this launchpad type; the request's
     * API key names the cached response.
     */
    private String getUserBadgeCounterApiKey() {
        boolean flag = LocalPreferences.isLoggedIn(mContext);
        if (!flag) {
            return null;
        }
        BadgeCounterCommand cmd = new BadgeCounterCommand();
        cmd.setNamespaceId(Long.valueOf(TaltevoApp.getBaseConfig().getNamespace()));
        cmd.setUserId(LocalPreferences.getUid(mContext));
        UserInfo userInfo = UserCacheSupport.get(mContext);
        if (CollectionUtils.isNotEmpty(userInfo.getPhones())) {
            cmd.setIdentifyToken(userInfo.getPhones().get(0));
        }
        AppContext configuration = ContextHelper.getAppContext(mLaunchpadType);
        cmd.setFamilyId(configuration.getFamilyId());
        cmd.setCommunityId(configuration.getCommunityId());
        cmd.setOrganizationId(configuration.getOrganizationId());
        GetUserBadgeCounterRequest request = new GetUserBadgeCounterRequest(mContext, cmd);
        return request.getApiKey();
    }

    @Override
    public void onContentDirty(Uri changeUri) {
        // A message snapshot change only rewraps the hotline app for type 0 and does not call
        // bindData.
        if (CacheProvider.CacheUri.MESSAGE_SNAPSHOT.equals(changeUri)) {
            if(mLaunchpadType == 0) {
                LaunchPadApp.wrapHotLineServerApp(mContext, mLaunchPadApps);
            }
        } else if (CacheProvider.CacheUri.USER_BADGE_COUNTER.equals(changeUri)) {
            updateData(true);
        }
    }
}
