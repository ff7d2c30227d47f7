package com.taltevo.android.vendor.modual.task;

import androidx.annotation.DrawableRes;

import com.taltevo.android.R;
import com.taltevo.android.vendor.modual.task.model.TaskAppModel;
import com.taltevo.rest.flow.FlowCaseLocationType;
import com.taltevo.rest.flow.FlowCaseStatus;
import com.taltevo.rest.generaltask.GeneralTaskAppDTO;
import com.taltevo.rest.generaltask.GeneralTaskDeadlineType;
import com.taltevo.rest.generaltask.GeneralTaskRelationType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Tabs, sort orders and filter choices of the task centre, and the conversions from a selected
 * filter index to the value the list and count commands carry. Index 0 of every filter list means
 * "not filtered" and gives null.
 */
public class TaskConstants {

    /** Origin app id of the "all apps" entry that wrapTaskAppDTOs puts first; it filters nothing. */
    public static final long ALL_ORIGIN_APP_ID = -9999L;

    /**
     * 86,400,000 ms. Long arithmetic keeps products with day counts from overflowing int.
     */
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    /** Deadline filter entries after "all", in the order of their titles. */
    private static final GeneralTaskDeadlineType[] DEADLINE_FILTERS = {
            GeneralTaskDeadlineType.OVERDUE, GeneralTaskDeadlineType.TODAY, GeneralTaskDeadlineType.TOMORROW,
            GeneralTaskDeadlineType.NEXT_WEEK, GeneralTaskDeadlineType.FARTHER, GeneralTaskDeadlineType.INDEFINITE};
    /**
     * Seven titles: "all" plus one per DEADLINE_FILTERS entry, in the same order; the index of a
     * title minus one is the filter index.
     */
    private static final List<String> DEADLINE_TITLES = Collections.unmodifiableList(Arrays.asList(
            "全部", "已逾期", "今天到期", "明天到期", "一周内到期", "一周后到期", "无截止时间"));

    /** Operation time filter: days back from today's start for each entry after "all". */
    private static final int[] OPERATION_DAYS = {0, 7, 30, 90};
    /**
     * Five titles: "all" plus one per OPERATION_DAYS entry.
     */
    private static final List<String> OPERATION_TIME_TITLES = Collections.unmodifiableList(Arrays.asList(
            "全部", "今天", "最近7天", "最近30天", "最近90天"));

    /** Sort orders of a task list; the code is the orderType of the list command. */
    public enum TaskOrderFilter {
        RECEIVE_TIME((byte) 0, "按接收时间"),
        CREATE_TIME((byte) 1, "按发起时间"),
        OPERATION_TIME((byte) 2, "按处理时间"),
        DEADLINE((byte) 3, "按截止时间");

        private byte code;
        private String name;

        TaskOrderFilter(byte code, String name) {
            this.code = code;
            this.name = name;
        }

        /**
         * Returns the byte boxed, so it can go straight into a Byte field of a command.
         */
        public Byte getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }

    /** Status filter entries; ALL carries no code, so the command's status stays unset. */
    public enum TaskStatus {
        /**
         * Null code: choosing ALL leaves the status of the command null.
         */
        ALL(null, "全部"),
        PROCESS(FlowCaseStatus.PROCESS.getCode(), "处理中"),
        SUSPEND(FlowCaseStatus.SUSPEND.getCode(), "暂缓"),
        FINISHED(FlowCaseStatus.FINISHED.getCode(), "已完成"),
        ABSORTED(FlowCaseStatus.ABSORTED.getCode(), "已取消");

        private Byte code;
        private String name;

        TaskStatus(Byte code, String name) {
            this.code = code;
            this.name = name;
        }

        public Byte getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * The tabs of the task centre, one per relation type, in display order. What a tab offers can
     * differ between the task management screen and the personal centre.
     */
    public enum TaskTab {
        TODO(GeneralTaskRelationType.TODO_LIST, "待办", "待办",
                "暂无待办任务", true,
                Arrays.asList(TaskOrderFilter.RECEIVE_TIME, TaskOrderFilter.DEADLINE)),
        DONE(GeneralTaskRelationType.DONE_LIST, "已办", "已办",
                "暂无已办任务", false,
                Collections.singletonList(TaskOrderFilter.OPERATION_TIME)),
        APPLY(GeneralTaskRelationType.APPLY, "我发起的", "我的申请",
                "暂无发起的任务", true,
                Arrays.asList(TaskOrderFilter.CREATE_TIME, TaskOrderFilter.DEADLINE)),
        CARBON_COPY(GeneralTaskRelationType.CARBON_COPY, "抄送我的", "抄送我的",
                "暂无抄送的任务", false,
                Collections.singletonList(TaskOrderFilter.RECEIVE_TIME));

        private GeneralTaskRelationType relationType;
        private String name;
        private String personalCenterName;
        private String empty;
        private boolean hasDeadline;
        private List<TaskOrderFilter> orderFilters;

        TaskTab(GeneralTaskRelationType relationType, String name, String personalCenterName, String empty,
                boolean hasDeadline, List<TaskOrderFilter> orderFilters) {
            this.relationType = relationType;
            this.name = name;
            this.personalCenterName = personalCenterName;
            this.empty = empty;
            this.hasDeadline = hasDeadline;
            this.orderFilters = orderFilters;
        }

        /** The relation type code this tab lists. */
        public byte getType() {
            // Compares by code, so two tabs must never share a relation type.
            return relationType.getCode();
        }

        /**
         * Returns null for a code no tab has; callers must handle that.
         */
        public static TaskTab fromCode(byte code) {
            for (TaskTab tab : values()) {
                if (tab.getType() == code) {
                    return tab;
                }
            }
            return null;
        }

        public String getName(FlowCaseLocationType locationType) {
            // Only APPLY differs between the two locations ("我发起的" against "我的申请").
            return locationType == FlowCaseLocationType.PERSONAL_CENTER ? personalCenterName : name;
        }

        public String getEmpty(FlowCaseLocationType locationType) {
            // The same text for every location.
            return empty;
        }

        /** The personal centre lists only its own flow cases in one order, so it offers no choice. */
        public List<TaskOrderFilter> getOrderFilters(FlowCaseLocationType locationType) {
            if (locationType == FlowCaseLocationType.PERSONAL_CENTER) {
                return Collections.singletonList(orderFilters.get(0));
            }
            return orderFilters;
        }

        /** Deadlines belong to custom tasks, which the personal centre does not list. */
        public List<String> getDeadlineTitleList(FlowCaseLocationType locationType) {
            // Null means the drawer shows no deadline section.
            if (!hasDeadline || locationType == FlowCaseLocationType.PERSONAL_CENTER) {
                return null;
            }
            return DEADLINE_TITLES;
        }

        /** Only the done list has an operation time to filter on. */
        public List<String> getOperationTimeTitleList(FlowCaseLocationType locationType) {
            return this == DONE ? OPERATION_TIME_TITLES : null;
        }

        public List<TaskStatus> getTaskStatuses(FlowCaseLocationType locationType) {
            // Every status, ALL included, for every tab and location.
            return Arrays.asList(TaskStatus.values());
        }

        /** A creation time range is offered where the tab lists tasks the user started or received. */
        public boolean isHasCreateTimeFilter(FlowCaseLocationType locationType) {
            // Every tab but DONE, whatever the location.
            return this != DONE;
        }
    }

    /** The deadline type code for a deadline filter index as text, or null for "all". */
    public static String getDeadlineTime(int index) {
        // Index 0 and anything past the last filter give null; e.g. index 1 gives the code of
        // OVERDUE, index 6 that of INDEFINITE.
        if (index <= 0 || index > DEADLINE_FILTERS.length) {
            return null;
        }
        return String.valueOf(DEADLINE_FILTERS[index - 1].getCode());
    }

    /**
     * The earliest operation time (epoch milliseconds) for an operation time filter index, or null
     * for "all": index 1 is the start of today, 2 the start of the day 7 days back, and so on.
     */
    public static Long getOperationTime(int index) {
        // Valid indexes are 1 to 4.
        if (index <= 0 || index > OPERATION_DAYS.length) {
            return null;
        }
        // Index 3: start of today minus 30 × 86,400,000 = 2,592,000,000 ms. Index 1 subtracts 0
        // and gives today's start.
        return getStartTime(new Date()) - OPERATION_DAYS[index - 1] * DAY_MILLIS;
    }

    /** The start (00:00:00.000, device time zone) of the day that holds the given date. */
    public static long getStartTime(Date date) {
        // Uses the device's default time zone and locale.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    @DrawableRes
    public static int getTaskDeadlineGroupIcon(GeneralTaskDeadlineType type) {
        if (type == null) {
            // A missing type groups with tasks that have no deadline.
            return R.drawable.task_management_deadline_indefinite_icon;
        }
        switch (type) {
            case OVERDUE:
                return R.drawable.task_management_deadline_overdue_icon;
            case TODAY:
                return R.drawable.task_management_deadline_today_icon;
            case TOMORROW:
                return R.drawable.task_management_deadline_tomorrow_icon;
            case NEXT_WEEK:
            // Within a week and farther share one icon; only the titles tell them apart.
            case FARTHER:
                return R.drawable.task_management_deadline_later_icon;
            default:
                return R.drawable.task_management_deadline_indefinite_icon;
        }
    }

    public static String getTaskDeadlineGroupTitle(GeneralTaskDeadlineType type) {
        if (type == null) {
            // A null type gets an empty title, while INDEFINITE gets "无截止时间".
            return "";
        }
        switch (type) {
            case OVERDUE:
                return "已逾期";
            case TODAY:
                return "今天";
            case TOMORROW:
                return "明天";
            case NEXT_WEEK:
                return "一周内";
            case FARTHER:
                return "更远";
            default:
                return "无截止时间";
        }
    }

    /**
     * The app filter entries: "all apps" first, then one entry per app of the response.
     */
    public static List<TaskAppModel> wrapTaskAppDTOs(List<GeneralTaskAppDTO> apps) {
        List<TaskAppModel> list = new ArrayList<>();
        // Always first, so the list is never empty; an app filter index of 0 means every app.
        list.add(new TaskAppModel(ALL_ORIGIN_APP_ID, "全部应用"));
        // A null list yields only the "all apps" entry, and null items are skipped.
        if (apps != null) {
            for (GeneralTaskAppDTO app : apps) {
                if (app != null) {
                    list.add(new TaskAppModel(app.getOriginAppId(), app.getName()));
                }
            }
        }
        return list;
    }
}
