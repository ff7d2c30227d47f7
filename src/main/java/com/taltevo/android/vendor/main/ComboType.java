/*
 * Lists the home screen tab types. For each type it holds the fragment class to show, its tab icon
 * and label resources, action bar and toolbar transparency settings, a preload flag, a launch
 * argument string and an IndexType code. fromCode maps a code string to a constant, falling back
 * to UNSUPPORT. Several constants take their argument string from parseArguments, which scans the
 * base config combos string while the enum is being initialized, so that config must be readable
 * before ComboType is first used. Constants are shared singletons, so setToolbarTransparent
 * changes the value every caller sees.
 */
package com.taltevo.android.vendor.main;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.TodoFragment;
import com.taltevo.android.browser.ui.WebViewFragment;
import com.taltevo.android.contacts.fragment.NewContactsFragment;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.forum.fragment.ForumIndexFragment;
import com.taltevo.android.group.ClubTabFragment;
import com.taltevo.android.statistics.EventIdentifier;
import com.taltevo.android.vendor.custom.innoplus.LaunchpadForRuiAnFragment;
import com.taltevo.android.vendor.custom.wanzhihui.LaunchPadForWanZhiHuiFragment;
import com.taltevo.android.vendor.main.fragment.AccountFragment;
import com.taltevo.android.vendor.main.fragment.ActivitiesScrollableTabFragment;
import com.taltevo.android.vendor.main.fragment.AssetManagementFragment;
import com.taltevo.android.vendor.main.fragment.InfoFlowFragment;
import com.taltevo.android.vendor.main.fragment.NewsFlashListFragment;
import com.taltevo.android.vendor.main.fragment.container.LucencyNavigatorLaunchpadFragment;
import com.taltevo.android.vendor.main.fragment.container.OpaqueNavigatorLaunchpadFragment;
import com.taltevo.android.vendor.modual.associationindex.fragment.AssociationIndexFragment;
import com.taltevo.android.vendor.modual.enterprisesettled.fragment.EnterpriseSettledBaseFragment;
import com.taltevo.android.vendor.modual.servicealliance.fragment.NewServiceAllianceFragment;
import com.taltevo.rest.launchpadbase.IndexType;

/**
 * 组合接口类型
 */
public enum  ComboType {

    @EventIdentifier("")
    UNSUPPORT(0,
            "todo",
            TodoFragment.class.getName(),
            false, true,
            R.drawable.selector_combo_infoflow , R.string.combo_todo,
            false, "", IndexType.APPLICATION.getCode()),

    @EventIdentifier("服务广场")
    LAUNCHPAD(1,
            "launchpad",
            LucencyNavigatorLaunchpadFragment.class.getName(),
            true,
            true, R.drawable.selector_combo_launchpad ,R.string.combo_launchpad,
            false, "", IndexType.CONTAINER.getCode()),


    /**
     * The argument string is given inline here rather than read from config, and preload is true.
     */
    @EventIdentifier("电商")
    STATION(2,
            "station",
            WebViewFragment.class.getName(),
            false,
            false, R.drawable.selector_combo_station , R.string.combo_station,
            true, "{'key_cache_key':'key_biz_entry_cache', 'key_is_nested':false, 'key_index':true}", IndexType.APPLICATION.getCode()),

    @EventIdentifier("论坛")
    INFOMATION_FLOW(3,
            "infomation_flow",
            InfoFlowFragment.class.getName(),
            false,
            true, R.drawable.selector_combo_infoflow ,R.string.combo_infomation_flow,
            false, "", IndexType.APPLICATION.getCode()),

    @EventIdentifier("我")
    ACCOUNT(4,
            "account",
            AccountFragment.class.getName(),
            true,
            false, R.drawable.selector_combo_account , R.string.combo_account,
            false,"", IndexType.ME.getCode()),

    /**
     * parseArguments runs during enum class initialization, so this argument is whatever the
     * combos config held at that moment and does not follow later config changes.
     */
    @EventIdentifier("活动")
    ACTIVITIES(5,
            "activities",
            ActivitiesScrollableTabFragment.class.getName(),
            false,
            true, R.drawable.selector_combo_activities , R.string.combo_activities,
            false, parseArguments("activities"), IndexType.APPLICATION.getCode()),

    @EventIdentifier("官方活动")
    OFFICIAL_ACTIVITIES(6,
            "official_activities",
            ActivitiesScrollableTabFragment.class.getName(),
            false,
            true, R.drawable.selector_combo_official_activities , R.string.combo_official_activities,
            false, parseArguments("official_activities"), IndexType.APPLICATION.getCode()),

    /**
     * The fragment is named by a string literal, so the compiler will not catch a rename or move
     * of that class, as it would for the constants that use Class.getName().
     */
    @EventIdentifier("门禁")
    ACCESS_CONTROL(7,
            "access_control",
            "com.taltevo.android.vendor.module.accesscontrol.customization.ui.qr.QRFragment",
            false,
            true, R.drawable.selector_combo_access_control, R.string.combo_access_control,
            false, "{'view_type':'\"QR_DISPLAY_ZUOLIN\"', 'light_type':0}", IndexType.APPLICATION.getCode()),

    @EventIdentifier("通讯录")
    CONTACTS(8,
            "contacts",
            NewContactsFragment.class.getName(),
            false,
            true, R.drawable.selector_combo_contacts, R.string.combo_contacts,
            false, "", IndexType.APPLICATION.getCode()),

    @EventIdentifier("服务联盟")
    SERVICE_ALLIANCE(9,
            "service_alliance",
            NewServiceAllianceFragment.class.getName(),
            false,
            true, R.drawable.selector_combo_service_alliance , R.string.combo_service_alliance,
            false, parseArguments("service_alliance"), IndexType.APPLICATION.getCode()),

    @EventIdentifier("俱乐部")
    CLUB(10,
            "club",
            ClubTabFragment.class.getName(),
            false,
            true, R.drawable.selector_combo_club, R.string.combo_club,
            false, "", IndexType.APPLICATION.getCode()),

    @EventIdentifier("社群")
    ASSOCIATION(11,
            "association",
            AssociationIndexFragment.class.getName(),
            false,
            false, R.drawable.selector_combo_association , R.string.combo_association,
            false, parseArguments("association"), IndexType.CONTAINER.getCode()),

    @EventIdentifier("服务广场")
    ASSET_MANAGEMENT(12,
            "asset_management",
            AssetManagementFragment.class.getName(),
            false,
            false, R.drawable.selector_combo_asset_management, R.string.combo_asset_management,
            false, "", IndexType.CONTAINER.getCode()),

    @EventIdentifier("服务广场")
    ICON_CLASSIFY(13,
            "icon_classify",
            LucencyNavigatorLaunchpadFragment.class.getName(),
            false,
            true, R.drawable.selector_combo_icon_classify ,R.string.combo_icon_classify ,
            false, parseArguments("icon_classify"), IndexType.CONTAINER.getCode()),

    @EventIdentifier("园区快讯")
    NEWSFLASH(14,
            "newsflash",
            NewsFlashListFragment.class.getName(),
            false,
            true, R.drawable.selector_combo_newsflash , R.string.combo_newsflash,
            false, parseArguments("newsflash"), IndexType.APPLICATION.getCode()),

    @EventIdentifier("园区入驻")
    ENTERPRISE_SETTLED(15,
            "enterprise_settled",
            EnterpriseSettledBaseFragment.class.getName(),
            false,
            true, R.drawable.selector_combo_enterprise_settled ,R.string.combo_enterprise_settled ,
            false, parseArguments("enterprise_settled"), IndexType.APPLICATION.getCode()),

    /**
     * Reuses the information-flow icon and label, but opens ForumIndexFragment and hides the
     * action bar.
     */
    @EventIdentifier("论坛")
    FORUM(16,
            "forum",
            ForumIndexFragment.class.getName(),
            false,
            false, R.drawable.selector_combo_infoflow ,R.string.combo_infomation_flow,
            false, "", IndexType.APPLICATION.getCode()),

    /**
     * This and the two launchpad variants below share the launchpad icon and label, hidden action
     * bar, preload and empty argument; they differ only in code and fragment class.
     */
    @EventIdentifier("服务广场")
    OPAQUE_NAV_LAUNCHPAD(17,
            "opaque_nav_launchpad",
            OpaqueNavigatorLaunchpadFragment.class.getName(),
            false,
            false, R.drawable.selector_combo_launchpad ,R.string.combo_launchpad,
            true, "", IndexType.CONTAINER.getCode()),

    @EventIdentifier("服务广场")
    LAUNCHPAD_FOR_RUIAN(18,
            "launchpad_for_ruian",
            LaunchpadForRuiAnFragment.class.getName(),
            false,
            false, R.drawable.selector_combo_launchpad ,R.string.combo_launchpad,
            true, "", IndexType.CONTAINER.getCode()),

    @EventIdentifier("服务广场")
    LAUNCHPAD_FOR_WANZHIHUI(19,
            "launchpad_for_wanzhihui",
            LaunchPadForWanZhiHuiFragment.class.getName(),
            false,
            false,R.drawable.selector_combo_launchpad ,R.string.combo_launchpad,
            true, "", IndexType.CONTAINER.getCode());

    private static final String TAG = ComboType.class.getSimpleName();
    /**
     * Set from the last constructor argument, an IndexType code, not from the leading number.
     */
    int indexType;
    String code;
    String clazz;
    /**
     * Every constructor call overwrites these defaults; isToolbarTransparent and toolbarAlphas are
     * set through setToolbarTransparent.
     */
    boolean isToolbarTransparent = false;
    boolean isShowActionBar = true;
    int toolbarAlphas = 255;

    int selectorResId = R.drawable.selector_combo_account;
    int displayResId = R.string.combo_account;
    boolean preload = false;
    /**
     * Holds an inline argument string, a value extracted by parseArguments, or empty.
     */
    String param;


    ComboType(int indexType, String code, String clazz, boolean isToolbarTransparent, boolean isShowActionBar, int selectorResId, int displayResId, boolean preload, String param, int type) {
        this.code = code;
        this.clazz = clazz;
        this.isShowActionBar = isShowActionBar;
        setToolbarTransparent(isToolbarTransparent);
        this.selectorResId = selectorResId;
        this.displayResId = displayResId;
        this.preload = preload;
        this.param = param;
        this.indexType = type;
    }

    public int getIndexType() {
        return indexType;
    }

    public String getCode() {
        return code;
    }

    public String getClazz() {
        return clazz;
    }

    public int getSelectorResId() {
        return selectorResId;
    }

    public int getDisplayResId() {
        return displayResId;
    }

    public boolean isPreload() {
        return preload;
    }

    /**
     * Matches codes ignoring case and returns the first hit in declaration order. Null or
     * unmatched codes give UNSUPPORT rather than null, so callers need no null check. Example:
     * "LaunchPad" yields LAUNCHPAD.
     */
    public static synchronized ComboType fromCode(String code) {
        if (code == null) {
            return UNSUPPORT;
        }

        for(ComboType type : ComboType.values()) {
            if(type.getCode().equalsIgnoreCase(code)) {
                return type;
            }
        }

        return UNSUPPORT;
    }

    public int getToolbarAlphas() {
        return toolbarAlphas;
    }

    /**
     * Alpha is 0 when transparent and 255, fully opaque, otherwise; both the flag and the alpha
     * live on the shared constant.
     */
    public void setToolbarTransparent(boolean isToolbarTransparent) {
        this.isToolbarTransparent = isToolbarTransparent;
        if (isToolbarTransparent) {
            this.toolbarAlphas = 0;
        } else {
            this.toolbarAlphas = 255;
        }
    }

    public boolean isShowActionBar() {
        return isShowActionBar;
    }

    public String getParam() {
        return param;
    }

    /**
     * Takes the text after the first colon up to the last closing brace, or returns empty when
     * there is no brace; unlike parseArguments, it does not check the code. Example:
     * "station{args:{'a':1}}" yields "{'a':1}".
     */
    public static String getParam(String combo) {
        ELog.i(TAG, "combo = " + combo);
        String params = "";
        if (combo.contains("{")) {
            params = combo.substring(combo.indexOf(":") + 1, combo.lastIndexOf("}"));
            ELog.i(TAG, "params = " + params);
        }
        return params;
    }

    public static String parseArguments(String code) {
        String params = "";
        // The combos config holds entries separated by %, and only entries containing a brace are
        // considered. An empty config splits into one empty entry, which has no brace, so the
        // result is "".
        String[] combos = TaltevoApp.getBaseConfig().getCombos().split("%");
        if (combos == null || combos.length == 0) {
            return params;
        }

        for (int i = 0; i < combos.length; i++) {
            String combo = combos[i];
            if (combo.contains("{")) {
                ELog.d(TAG, "" + (combos[i].substring(0, combos[i].indexOf("{")).equalsIgnoreCase(code)));
                // The part before the first brace must equal the code, ignoring case; the first
                // matching entry wins.
                if (combos[i].substring(0, combos[i].indexOf("{")).equalsIgnoreCase(code)) {
                    ELog.i(TAG, "combo = " + combo);
                    // Same extraction as getParam. Example: "newsflash{args:{'id':1}}" gives
                    // "{'id':1}".
                    params = combo.substring(combo.indexOf(":") + 1, combo.lastIndexOf("}"));
                    ELog.i(TAG, "params = " + params);
                    break;
                }
            }
        }
        return params;
    }
}
