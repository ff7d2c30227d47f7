/*
 * Keeps workbench state in a static MMKV store: the currently selected company as JSON, panel
 * status and index, appearance style, and per-user flags for the workbench hint. The static
 * initializer moves data from two older SharedPreferences files into MMKV on first use, so the
 * application context must already be available. setCurrent notifies weakly held listeners when
 * the selected company changes id. getOrgId and getCompanyName fall back to AddressHelper's
 * current address when nothing is stored here.
 */
package com.taltevo.android.modual.workbench;

import android.content.Context;
import android.content.SharedPreferences;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.core.log.Utils;
import com.taltevo.android.modual.address.standard.AddressHelper;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.group.GroupMemberStatus;
import com.taltevo.rest.user.AddressUserType;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.WeakHashMap;

public class WorkbenchHelper {



    /** 面版状态 */
    private static final String KEY_PANEL_STATUS = "panel_status";
    /** 面版索引，也即是当前显示的面版下标 */
    private static final String KEY_PANEL_INDEX = "panel_index";
    /** 当前项目化 */
    private static final String KEY_CURRENT_COMPANY = "current_company";
    /** 外观样式 */
    private static final String KEY_APPEARANCE_STYLE = "appearance_style";
    /** 智能工作台是否显示过 */
    public static final String KEY_WORKBENCH_SHOWED = "workbench_showed";
    /** 智能工作台-首页提醒小红点是否显示 */
    public static final String KEY_WORKBENCH_MAINTAB_HINT_SHOW = "workbench_maintab_hint_show";

    /**
     * Name of the first legacy preferences file that is migrated into MMKV.
     */
    private static final String SANDBOX = "shared_workbench";
    private static MMKV mmkv;

    static {
        mmkv = MMKV.mmkvWithID("workbench");
        SharedPreferences sharedPreferences = TaltevoApp.getContext().getSharedPreferences(SANDBOX, Context.MODE_PRIVATE);
        mmkv.importFromSharedPreferences(sharedPreferences);
        // The file is cleared after import so that later loads import nothing and cannot overwrite
        // newer MMKV values with stale ones.
        sharedPreferences.edit().clear().apply();
        // This local variable shadows the SANDBOX field and names the second legacy file, which is
        // migrated the same way.
        String SANDBOX = "shared_prefs_workbench";
        sharedPreferences = TaltevoApp.getContext().getSharedPreferences(SANDBOX, Context.MODE_PRIVATE);
        mmkv.importFromSharedPreferences(sharedPreferences);
        sharedPreferences.edit().clear().apply();
        // The field is declared further down without an initializer. Adding one there would run
        // after this block and replace this map.
        mOnOrganizationChangedListener = new WeakHashMap<>();
    }

    /**
     * Returns null when nothing is stored; otherwise the stored JSON is parsed back into an
     * AddressModel.
     */
    public static AddressModel getCurrent() {
        String json = mmkv.getString(KEY_CURRENT_COMPANY, "");
        if (Utils.isEmpty(json)) {
            return null;
        }
        return GsonHelper.fromJson(json, AddressModel.class);
    }

    public static void setCurrent(AddressModel addressModel) {
        // The previous value is read before writing so the ids can be compared afterwards.
        AddressModel addressModel1 = getCurrent();
        if (addressModel == null) {
            mmkv.removeValueForKey(KEY_CURRENT_COMPANY);
        } else {
            mmkv.encode(KEY_CURRENT_COMPANY, GsonHelper.toJson(addressModel));
        }
        // Listeners fire only when both the old and new values are non-null and their ids differ.
        // Setting a first company or clearing the current one sends no notification.
        if (addressModel1 != null && addressModel != null && addressModel1.getId() != addressModel.getId()) {
            notifyOrganizationChanged();
        }
    }

    /**
     * A WeakHashMap used as a weak set: a listener is not kept alive by this map, so a caller must
     * hold its own reference or the listener may be dropped.
     */
    private static WeakHashMap<OnOrganizationChangedListener, Void> mOnOrganizationChangedListener;

    /**
     * Returns 0 when there is no organization. A stored company that is not of ORGANIZATION type
     * also yields 0, because the AddressHelper fallback applies only when nothing is stored.
     */
    public static Long getOrgId() {
        Long orgId = 0L;
        AddressModel addressModel = getCurrent();
        if (addressModel != null) {
            if (AddressUserType.ORGANIZATION == AddressUserType.fromCode(addressModel.getType())) {
                orgId = addressModel.getId();
            }
        } else {
            addressModel = AddressHelper.getCurrent();
            if (addressModel != null && AddressUserType.ORGANIZATION == AddressUserType.fromCode(addressModel.getType())) {
                orgId = addressModel.getId();
            }
        }
        return orgId;
    }

    /**
     * A stored company's name is returned whatever its type. The AddressHelper fallback, by
     * contrast, returns a name only for an organization, and otherwise gives an empty string.
     */
    public static String getCompanyName() {
        String companyName = "";
        AddressModel addressModel = getCurrent();
        if (addressModel != null) {
            companyName = addressModel.getName();
        } else {
            addressModel = AddressHelper.getCurrent();
            if (addressModel != null && AddressUserType.ORGANIZATION == AddressUserType.fromCode(addressModel.getType())) {
                companyName = addressModel.getName();
            }
        }
        return companyName;
    }

    public static int getMemberStatus() {
        // With nothing stored, the status defaults to the INACTIVE code.
        int status = (int) GroupMemberStatus.INACTIVE.getCode();
        AddressModel addressModel = getCurrent();
        if (addressModel != null) {
            status = addressModel.getStatus();
        }
        return status;
    }

    public interface OnOrganizationChangedListener {
        void onOrganizationChanged();
    }

    public static void addOrganizationListener(OnOrganizationChangedListener listener) {
        if (mOnOrganizationChangedListener != null) {
            mOnOrganizationChangedListener.put(listener, null);
        }
    }

    public static void removeOrganizationListener(OnOrganizationChangedListener listener) {
        if (mOnOrganizationChangedListener != null) {
            mOnOrganizationChangedListener.remove(listener);
        }
    }

    private static void notifyOrganizationChanged() {
        if (mOnOrganizationChangedListener == null || mOnOrganizationChangedListener.isEmpty()) {
            return;
        }
        synchronized (WorkbenchHelper.class) {
            // Iterates the live key set, so listeners run in no fixed order.
            for (OnOrganizationChangedListener listener : mOnOrganizationChangedListener.keySet()) {
                listener.onOrganizationChanged();
            }
        }
    }

    public static void savePanelStatus(boolean status) {
        mmkv.encode(KEY_PANEL_STATUS, status);
    }

    public static void removePanelStatus() {
        mmkv.removeValueForKey(KEY_PANEL_STATUS);
    }

    public static boolean getPanelStatus() {
        return mmkv.getBoolean(KEY_PANEL_STATUS, false);
    }

    public static void savePanelIndex(int status) {
        mmkv.encode(KEY_PANEL_INDEX, status);
    }

    public static void removePanelIndex() {
        mmkv.removeValueForKey(KEY_PANEL_INDEX);
    }

    public static int getPanelIndex() {
        return mmkv.getInt(KEY_PANEL_INDEX, 0);
    }

    public static void saveAppearanceStyle(int style) {
        mmkv.encode(KEY_APPEARANCE_STYLE, style);
    }

    public static int getAppearanceStyle() {
        // Defaults to 2 when unset, which is also the default style in PinAppAdapter.
        return mmkv.getInt(KEY_APPEARANCE_STYLE, 2);
    }

    public static void saveWorkbenchMainTabHintShow(Context context) {
        if (context == null) {
            return ;
        }

        // User ids are kept as a comma-separated list. For example, saving for uid 42 on an empty
        // value stores "42", and then saving for uid 7 stores "42,7". A repeated call appends the
        // same id again.
        String s = mmkv.decodeString(KEY_WORKBENCH_MAINTAB_HINT_SHOW, "");
        s = s + (com.taltevo.android.utils.Utils.isNullString(s) ? "" : ",") + LocalPreferences.getUid(context);
        mmkv.encode(KEY_WORKBENCH_MAINTAB_HINT_SHOW, s);
    }

    public static boolean isWorkbenchMainTabHintShow(Context context) {
        if (context == null) {
            return false;
        }

        String s = mmkv.decodeString(KEY_WORKBENCH_MAINTAB_HINT_SHOW, "");
        List<String> stringList = new ArrayList<>();

        // The stored list is split and compared by exact match: "42,7" with uid 7 returns true,
        // while uid 4 does not match "42".
        stringList = com.taltevo.android.utils.Utils.isNullString(s) ? stringList : Arrays.asList(s.split(","));
        for (String string : stringList) {
            if (string != null && string.equals(String.valueOf(LocalPreferences.getUid(context)))) {
                return true;
            }
        }

        return false;
    }

    public static void saveWorkbenchShowed(Context context, boolean showed) {
        if (context == null) {
            return ;
        }

        // A single global flag, unlike the per-user hint list; the context is only null-checked.
        mmkv.encode(KEY_WORKBENCH_SHOWED, showed);
    }

    public static boolean isWorkbenchShowed(Context context) {
        return context == null ? false : mmkv.decodeBool(KEY_WORKBENCH_SHOWED, false);
    }
}
