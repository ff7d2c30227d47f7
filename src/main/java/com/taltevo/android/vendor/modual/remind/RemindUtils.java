package com.taltevo.android.vendor.modual.remind;

import android.graphics.Color;

import com.taltevo.android.utils.DateUtils;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.remind.RemindDTO;
import com.taltevo.rest.remind.RemindManageUserInfo;
import com.taltevo.rest.remind.constants.CurrentUserRemindOperationAuthority;
import com.taltevo.rest.remind.dto.RemindSourceDTO;
import com.taltevo.rest.remind.dto.RemindTagsDTO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.commons.collections4.CollectionUtils;

/**
 * Helpers of the remind screens: the current user's relation to a remind (read from its
 * RemindManageUserInfo), the colours of events, the date texts and the merging of the filter
 * settings with a newer server answer.
 */
public class RemindUtils {

    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one. Sunday is 1 there, so it must stay first, and
     * reordering would shift every weekday label.
     */
    private static final String[] WEEK_DAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    private static final int DEFAULT_EVENT_COLOR = Color.parseColor("#2E7CF6");
    private static final int DISABLED_EVENT_HEADER_COLOR = Color.parseColor("#C8C8C8");
    private static final int DISABLED_EVENT_FOOTER_COLOR = Color.parseColor("#F2F2F2");

    private RemindUtils() {
    }

    /**
     * Null when the remind or its user info is missing. Every check below then gives false.
     */
    private static Byte getOperationAuthorityType(RemindDTO dto) {
        if (dto == null || dto.getRemindManageUserInfo() == null) {
            return null;
        }
        return dto.getRemindManageUserInfo().getOperationAuthorityType();
    }

    /**
     * The current user created the remind or was invited to it, so it is one of the user's own.
     */
    public static boolean isOwnSelfRemind(RemindDTO dto) {
        Byte type = getOperationAuthorityType(dto);
        // Creator and sharer both count as own. TRUSTEE is kept apart, so isOwnSelfRemind and
        // isTrusteeRemind never both hold for one remind.
        return type != null && (CurrentUserRemindOperationAuthority.CREATOR.getType().equals(type)
                || CurrentUserRemindOperationAuthority.SHARED_PERSON.getType().equals(type));
    }

    /**
     * The current user manages the remind as the trustee of the colleague it belongs to.
     */
    public static boolean isTrusteeRemind(RemindDTO dto) {
        Byte type = getOperationAuthorityType(dto);
        return type != null && CurrentUserRemindOperationAuthority.TRUSTEE.getType().equals(type);
    }

    /**
     * A colleague's remind that the current user may read (but not manage) because he is the
     * trustee of its owner, creator or sharer (trusteeShipFlag).
     */
    public static boolean isRelationWorkmateRemind(RemindDTO dto) {
        // Own and trustee reminds are excluded first, so at most one of the three checks is true
        // for any remind.
        if (dto == null || isOwnSelfRemind(dto) || isTrusteeRemind(dto)) {
            return false;
        }
        RemindManageUserInfo info = dto.getRemindManageUserInfo();
        // Only a flag code that maps to TRUE counts; every other code gives false.
        return info != null && TrueOrFalseFlag.fromCode(info.getTrusteeShipFlag()) == TrueOrFalseFlag.TRUE;
    }

    public static int getDefaultEventColor() {
        return DEFAULT_EVENT_COLOR;
    }

    public static int getDisEnabledEventHeaderColor() {
        return DISABLED_EVENT_HEADER_COLOR;
    }

    public static int getDisEnabledEventFooterColor() {
        return DISABLED_EVENT_FOOTER_COLOR;
    }

    /**
     * The colour with its alpha replaced by alpha (0..1).
     */
    public static int calculateAlphaColor(int color, float alpha) {
        // Clamped first so the channel stays in 0..255. For example, 0.5 gives round(127.5) = 128,
        // and 1.3 is clamped to 1, giving 255.
        float a = Math.max(0f, Math.min(1f, alpha));
        return Color.argb(Math.round(a * 255), Color.red(color), Color.green(color), Color.blue(color));
    }

    /**
     * The start of the day of millis (the plan date of a remind).
     */
    public static long getDateMillis(long millis) {
        return DateUtils.getDayStartTime(millis);
    }

    /**
     * The time of day of millis, counted from the start of its day (the plan time of a remind).
     */
    public static long getTimeMillis(long millis) {
        // For example, 14:30 on any day gives 14.5 × 3,600,000 = 52,200,000.
        return millis - DateUtils.getDayStartTime(millis);
    }

    /**
     * Date of the create form, e.g. "3月5日 周二"; a date of another year carries the year.
     */
    public static String getCreateRemindTime(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        // Compared with the current clock, so the same millis may be shown with or without the
        // year, depending on when it is formatted.
        String pattern = DateUtils.isSameYear(millis, System.currentTimeMillis()) ? "M月d日" : "yyyy年M月d日";
        // A fresh SimpleDateFormat per call keeps this static helper free of shared formatter
        // state, since that class is not thread-safe.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis))
                + " " + WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * Date and time of the detail screen, e.g. "3月5日 周二 14:30" (with the year for another year).
     */
    public static String changeDetailDateString(long millis) {
        return getCreateRemindTime(millis) + " " + DateUtils.getHourAndMinTime(millis);
    }

    /**
     * Takes the server's tags into an existing filter: tags still offered keep their selection,
     * tags new to the filter start selected, and tags no longer offered are dropped.
     */
    public static void handleFilterTagsCache(RemindFilterSettingBean bean, List<RemindTagsDTO> tags) {
        if (bean == null) {
            return;
        }
        // Ids the filter offered before. A server tag not among them is new and starts selected.
        List<Long> oldIds = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(bean.getTagsList())) {
            for (RemindTagsDTO dto : bean.getTagsList()) {
                if (dto != null && dto.getId() != null) {
                    oldIds.add(dto.getId());
                }
            }
        }
        List<Long> selected = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(tags)) {
            for (RemindTagsDTO dto : tags) {
                if (dto == null || dto.getId() == null) {
                    continue;
                }
                // For example, old tags {1,2} with only 1 selected and server tags {2,3}: 2 stays
                // unselected, 3 is new and selected, and 1 is dropped, so the selection is {3}.
                if (!oldIds.contains(dto.getId()) || bean.isContainsTag(dto.getId())) {
                    selected.add(dto.getId());
                }
            }
        }
        // An empty or null answer stores null rather than an empty list, and the selection becomes
        // empty. Entries without an id stay in the stored list although they were skipped above.
        bean.setTagsList(CollectionUtils.isEmpty(tags) ? null : tags);
        bean.setSelectedTagsList(selected);
    }

    /**
     * As handleFilterTagsCache, for the source types.
     */
    public static void handleFilterSourceTypeCache(RemindFilterSettingBean bean, List<RemindSourceDTO> sourceTypes) {
        if (bean == null) {
            return;
        }
        List<String> oldTypes = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(bean.getSourceTypeList())) {
            for (RemindSourceDTO dto : bean.getSourceTypeList()) {
                if (dto != null && dto.getSourceType() != null) {
                    oldTypes.add(dto.getSourceType());
                }
            }
        }
        List<String> selected = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(sourceTypes)) {
            for (RemindSourceDTO dto : sourceTypes) {
                if (dto == null || dto.getSourceType() == null) {
                    continue;
                }
                if (!oldTypes.contains(dto.getSourceType()) || bean.isContainsSourceType(dto.getSourceType())) {
                    selected.add(dto.getSourceType());
                }
            }
        }
        bean.setSourceTypeList(CollectionUtils.isEmpty(sourceTypes) ? null : sourceTypes);
        bean.setSelectedSourceTypeList(selected);
    }

    /**
     * As handleFilterTagsCache, for the creator types.
     */
    public static void handleFilterCreatorTypeCache(RemindFilterSettingBean bean, List<Byte> creatorTypes) {
        if (bean == null) {
            return;
        }
        // This may be the bean's own list. It is read before setCreatorTypeList replaces it below.
        List<Byte> oldTypes = bean.getCreatorTypeList() == null ? new ArrayList<Byte>() : bean.getCreatorTypeList();
        List<Byte> selected = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(creatorTypes)) {
            for (Byte type : creatorTypes) {
                if (type == null) {
                    continue;
                }
                if (!oldTypes.contains(type) || bean.isContainsCreator(type)) {
                    selected.add(type);
                }
            }
        }
        bean.setCreatorTypeList(CollectionUtils.isEmpty(creatorTypes) ? null : creatorTypes);
        bean.setSelectedCreatorTypeList(selected);
    }
}
