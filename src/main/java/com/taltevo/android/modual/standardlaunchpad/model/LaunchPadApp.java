package com.taltevo.android.modual.standardlaunchpad.model;

import android.content.Context;
import android.database.Cursor;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.message.conversation.ConversationUtils;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.rest.common.ServiceModuleConstants;
import com.taltevo.rest.launchpadbase.AppDTO;
import com.taltevo.rest.messaging.BadgeType;
import com.taltevo.rest.messaging.ModuleBadge;
import com.taltevo.util.StringHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * One app entry of a launchpad widget (navigator, card, workbench): the columns the apps cache
 * keeps, the whole AppDTO it came from, and the badge shown on its icon. The "all" entry has
 * module id -10000.
 */
public class LaunchPadApp {
    /**
     * Marks the "all" entry. isAllItem compares against it, and getAppEntryIds leaves such entries
     * out of the saved order.
     */
    public static final long MODULE_ID_ALL = -10000L;

    private Long itemId;
    private Long appId;
    private String name;
    private String iconUrl;
    private int iconResId;
    private Byte clientHandlerType;
    private Long moduleId;
    private String router;
    private AppDTO appDTO;
    private ModuleBadge moduleBadge;

    public Long getItemId() {
        return itemId;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    /**
     * A local icon to show while the url loads or when it is missing; 0 means none.
     */
    public int getIconResId() {
        return iconResId;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public Byte getClientHandlerType() {
        return clientHandlerType;
    }

    public void setClientHandlerType(Byte clientHandlerType) {
        this.clientHandlerType = clientHandlerType;
    }

    public Long getModuleId() {
        return moduleId;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    public String getRouter() {
        return router;
    }

    public void setRouter(String router) {
        this.router = router;
    }

    public AppDTO getAppDTO() {
        return appDTO;
    }

    public void setAppDTO(AppDTO appDTO) {
        this.appDTO = appDTO;
    }

    public ModuleBadge getModuleBadge() {
        return moduleBadge;
    }

    public void setModuleBadge(ModuleBadge moduleBadge) {
        this.moduleBadge = moduleBadge;
    }

    /**
     * Fields that have no column of their own in the apps cache are read from the stored AppDTO.
     */
    public Byte getAccessControlType() {
        return appDTO == null ? null : appDTO.getAccessControlType();
    }

    public Long getCategoryId() {
        return appDTO == null ? null : appDTO.getCategoryId();
    }

    public String getCategoryName() {
        return appDTO == null ? null : appDTO.getCategoryName();
    }

    public String getCategoryIconUrl() {
        return appDTO == null ? null : appDTO.getCategoryIconUrl();
    }

    public boolean isAllItem() {
        // The null check comes first because comparing the boxed moduleId with a long unboxes it,
        // which would throw on null.
        return moduleId != null && moduleId == MODULE_ID_ALL;
    }

    /**
     * Copies the columns the cache keeps and holds on to the DTO for the fields without a column.
     * iconResId stays 0 and the badge stays null. A null DTO gives null.
     */
    public static LaunchPadApp wrap(AppDTO dto) {
        if (dto == null) {
            return null;
        }
        LaunchPadApp app = new LaunchPadApp();
        app.setItemId(dto.getItemId());
        app.setAppId(dto.getAppId());
        app.setName(dto.getName());
        app.setIconUrl(dto.getIconUrl());
        app.setClientHandlerType(dto.getClientHandlerType());
        app.setModuleId(dto.getModuleId());
        app.setRouter(dto.getRouter());
        app.setAppDTO(dto);
        return app;
    }

    /**
     * One app per DTO, in order; null DTOs are skipped. Never returns null.
     */
    public static List<LaunchPadApp> wrap(List<AppDTO> dtos) {
        List<LaunchPadApp> apps = new ArrayList<>();
        if (dtos == null) {
            return apps;
        }
        for (AppDTO dto : dtos) {
            LaunchPadApp app = wrap(dto);
            if (app != null) {
                apps.add(app);
            }
        }
        return apps;
    }

    /**
     * Gives each app the badge that the server counted for it (matched by app id, else by module
     * id); apps without one lose their old badge.
     */
    public static void wrap(List<LaunchPadApp> apps, List<ModuleBadge> badges) {
        // A null app list does nothing. A null badge list clears every app's badge, because
        // findBadge then returns null.
        if (apps == null) {
            return;
        }
        for (LaunchPadApp app : apps) {
            if (app == null) {
                continue;
            }
            app.setModuleBadge(findBadge(app, badges));
        }
    }

    /**
     * An app-id match anywhere in the list wins over a module-id match. Module-level badges count
     * only when they carry no app id. Example: badges [module 5 with no app id, app 7] give app 7
     * of module 5 the app-7 badge.
     */
    private static ModuleBadge findBadge(LaunchPadApp app, List<ModuleBadge> badges) {
        if (badges == null) {
            return null;
        }
        for (ModuleBadge badge : badges) {
            if (badge != null && badge.getAppId() != null && badge.getAppId().equals(app.getAppId())) {
                return badge;
            }
        }
        for (ModuleBadge badge : badges) {
            if (badge != null && badge.getAppId() == null && badge.getModuleId() != null
                    && badge.getModuleId().equals(app.getModuleId())) {
                return badge;
            }
        }
        return null;
    }

    public static void resetBadges(List<LaunchPadApp> apps) {
        if (apps == null) {
            return;
        }
        for (LaunchPadApp app : apps) {
            if (app != null) {
                app.setModuleBadge(null);
            }
        }
    }

    /**
     * The hotline app shows the unread count of the user's hotline-server conversations (from the
     * message snapshots), on top of what the server counted for it.
     */
    public static void wrapHotLineServerApp(Context context, List<LaunchPadApp> apps) {
        // The snapshot query runs once for all hotline apps, and not at all when the list holds
        // none.
        if (context == null || apps == null) {
            return;
        }
        List<LaunchPadApp> hotlineApps = new ArrayList<>();
        for (LaunchPadApp app : apps) {
            // moduleId is unboxed only after its null check.
            if (app != null && app.getModuleId() != null && app.getModuleId() == ServiceModuleConstants.HOTLINE_MODULE) {
                hotlineApps.add(app);
            }
        }
        if (hotlineApps.isEmpty()) {
            return;
        }
        int unread = getHotLineServerUnreadCount(context);
        for (LaunchPadApp app : hotlineApps) {
            ModuleBadge old = app.getModuleBadge();
            // The server's count is kept and the local unread added; for example, a server count
            // of 2 plus 3 unread gives 5. A new badge is built because apps matched by the same
            // module-level badge share one object, so changing it in place would add the unread
            // count more than once.
            int serverCount = old == null || old.getCountNum() == null ? 0 : old.getCountNum();
            ModuleBadge badge = new ModuleBadge();
            badge.setAppId(app.getAppId());
            badge.setModuleId(app.getModuleId());
            // Keeps the server's badge type. Without one, the count is shown as a number.
            badge.setBadgeType(old != null && old.getBadgeType() != null ? old.getBadgeType() : BadgeType.NUMBER_TYPE.getCode().byteValue());
            badge.setCountNum(serverCount + unread);
            app.setModuleBadge(badge);
        }
    }

    /**
     * Sums the unread column over the current user's hotline-server snapshots. Gives 0 when there
     * are none or the query throws. The cursor is closed in every case.
     */
    private static int getHotLineServerUnreadCount(Context context) {
        int count = 0;
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(CacheProvider.CacheUri.MESSAGE_SNAPSHOT,
                    new String[]{ConversationUtils.KEY_SNAPSHOT_UNREAD_COUNT},
                    "is_hot_line_server = ? AND " + ConversationUtils.KEY_SNAPSHOT_LOGIN_ACCOUNT + " = ?",
                    new String[]{"1", String.valueOf(LocalPreferences.getUid(context))}, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    // Column 0 is the only column asked for in the projection.
                    count += cursor.getInt(0);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return count;
    }

    /**
     * The launchpad entries of the user's apps in their current order, without the "all" entry,
     * for saving the user's app order.
     */
    public static List<Long> getAppEntryIds(List<LaunchPadApp> apps) {
        List<Long> entryIds = new ArrayList<>();
        if (apps == null) {
            return entryIds;
        }
        for (LaunchPadApp app : apps) {
            // Entries without a DTO or an entry id are skipped as well, so the result can be
            // shorter than the app list.
            if (app == null || app.isAllItem() || app.getAppDTO() == null || app.getAppDTO().getEntryId() == null) {
                continue;
            }
            entryIds.add(app.getAppDTO().getEntryId());
        }
        return entryIds;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
