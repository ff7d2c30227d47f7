package com.taltevo.android.vendor.modual.task;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import com.taltevo.android.R;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.vendor.modual.task.model.TaskAppModel;
import com.taltevo.android.vendor.modual.task.model.TaskFilterDTO;
import com.taltevo.rest.generaltask.GeneralTaskServiceTypeDTO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Builds and keeps in step the two filter views of a task tab: the row of sort orders shown above
 * the list, and the drawer with the status, deadline, operation time, app, service type and
 * creation time choices. Sorting applies at once. Drawer choices are made on a working copy;
 * every change asks for the matching task count, and only "confirm" applies the copy to the list.
 */
public class TaskFilterHelper {

    /** Creation time choices after "all": days back from today's start. */
    private static final int[] CREATE_TIME_DAYS = {7, 30, 90};
    /**
     * Four titles: "all" plus one per CREATE_TIME_DAYS entry, matched by index minus one.
     */
    private static final List<String> CREATE_TIME_TITLES = Arrays.asList("全部", "最近7天", "最近30天", "最近90天");
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    private final Context context;
    private final boolean hasCreateTimeFilter;
    private final Callback callback;

    /** The filter the list currently shows. */
    private TaskFilterDTO taskFilterDTO;
    /** The drawer's working copy, applied on confirm. */
    private TaskFilterDTO editingDTO;
    /**
     * The create time choice is kept here as an index because the filter object holds only the
     * resulting millisecond range.
     */
    private int selectedCreateTimeIndex;
    private int editingCreateTimeIndex;

    private HorizontalScrollView orderFilterScroll;
    private LinearLayout orderFilterTagFlow;
    private ScrollView drawerLayoutContent;
    private LinearLayout drawerSections;
    private TextView tvConfirm;
    private long taskCount;
    private boolean requesting;

    public TaskFilterHelper(Context context, TaskFilterDTO taskFilterDTO, boolean hasCreateTimeFilter, Callback callback) {
        this.context = context;
        this.hasCreateTimeFilter = hasCreateTimeFilter;
        this.callback = callback;
        // selectedCreateTimeIndex is still 0 here, so the drawer starts on "all" for creation
        // time.
        setTaskFilterDTO(taskFilterDTO);
    }

    /**
     * Takes the list's current filter: the order row and the drawer show it again, and edits made
     * in the drawer but not confirmed are dropped.
     */
    public void setTaskFilterDTO(TaskFilterDTO taskFilterDTO) {
        // A null filter becomes an empty one, so later code never checks for null.
        this.taskFilterDTO = taskFilterDTO == null ? new TaskFilterDTO() : taskFilterDTO;
        // The copy is shallow: both filters share the same option lists, and only the selections
        // are separate.
        this.editingDTO = copy(this.taskFilterDTO);
        // Drops an unconfirmed create time choice together with the other drawer edits.
        this.editingCreateTimeIndex = selectedCreateTimeIndex;
        layoutOrderFilters();
        layoutDrawer();
    }

    public void updateTaskCount(long count) {
        this.taskCount = count;
        updateConfirm();
    }

    /** A count request is under way: confirm waits for its figure. */
    public void reqRunning() {
        requesting = true;
        updateConfirm();
    }

    public void reqDone() {
        requesting = false;
        updateConfirm();
    }

    public View getOrderFilterTagFlow() {
        if (orderFilterTagFlow == null) {
            layoutOrderFilters();
        }
        // The row sits in its own scroll view; it is taken from the tab shown before.
        detach(orderFilterScroll);
        return orderFilterScroll;
    }

    public View getDrawerLayoutContent() {
        if (drawerLayoutContent == null) {
            layoutDrawer();
        }
        // A view can have only one parent; adding it elsewhere while still attached throws
        // IllegalStateException.
        detach(drawerLayoutContent);
        return drawerLayoutContent;
    }

    private void detach(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    // ---- sort row ----

    private void layoutOrderFilters() {
        if (orderFilterTagFlow == null) {
            orderFilterScroll = new HorizontalScrollView(context);
            orderFilterScroll.setHorizontalScrollBarEnabled(false);
            orderFilterTagFlow = new LinearLayout(context);
            orderFilterTagFlow.setOrientation(LinearLayout.HORIZONTAL);
            int padding = dp(8);
            orderFilterTagFlow.setPadding(padding, padding, padding, padding);
            orderFilterScroll.addView(orderFilterTagFlow);
        }
        // Rebuilt on every change, since a chip's colours are fixed when it is created.
        orderFilterTagFlow.removeAllViews();
        List<TaskConstants.TaskOrderFilter> orderFilters = taskFilterDTO.getOrderFilters();
        if (orderFilters == null) {
            return;
        }
        for (int i = 0; i < orderFilters.size(); i++) {
            final int index = i;
            TextView tag = chip(orderFilters.get(i).getName(), i == taskFilterDTO.getSelectedOrderFilterIndex());
            tag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the chip already selected neither rebuilds nor reloads.
                    if (index == taskFilterDTO.getSelectedOrderFilterIndex()) {
                        return;
                    }
                    taskFilterDTO.setSelectedOrderFilterIndex(index);
                    // Set on the working copy as well, so confirming the drawer later does not
                    // bring back the old order.
                    editingDTO.setSelectedOrderFilterIndex(index);
                    layoutOrderFilters();
                    // Sorting skips the drawer's confirm and reloads the list at once.
                    callback.changeFilter(taskFilterDTO);
                }
            });
            orderFilterTagFlow.addView(tag);
        }
    }

    // ---- drawer ----

    private void layoutDrawer() {
        if (drawerLayoutContent == null) {
            drawerLayoutContent = new ScrollView(context);
            drawerLayoutContent.setBackgroundColor(ContextCompat.getColor(context, R.color.sdk_color_white));
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            drawerSections = new LinearLayout(context);
            drawerSections.setOrientation(LinearLayout.VERTICAL);
            root.addView(drawerSections);
            root.addView(buttons());
            drawerLayoutContent.addView(root);
        }
        // The chips are built again from the working copy each time, so a tap shows as selected
        // right away.
        drawerSections.removeAllViews();

        List<String> statusTitles = new ArrayList<>();
        if (editingDTO.getTaskStatuses() != null) {
            for (TaskConstants.TaskStatus status : editingDTO.getTaskStatuses()) {
                statusTitles.add(status.getName());
            }
            addSection("状态", statusTitles, editingDTO.getSelectedTaskStatusIndex(), new OnChoice() {
                @Override
                public void onChoice(int index) {
                    editingDTO.setSelectedTaskStatusIndex(index);
                }
            });
        }
        if (editingDTO.getDeadlineTitleList() != null) {
            addSection("截止时间", editingDTO.getDeadlineTitleList(), editingDTO.getSelectedDeadlineTimeFilterIndex(), new OnChoice() {
                @Override
                public void onChoice(int index) {
                    editingDTO.setSelectedDeadlineTimeFilterIndex(index);
                }
            });
        }
        if (editingDTO.getOperationTimeTitleList() != null) {
            addSection("处理时间", editingDTO.getOperationTimeTitleList(), editingDTO.getSelectedOperationTimeFilterIndex(), new OnChoice() {
                @Override
                public void onChoice(int index) {
                    editingDTO.setSelectedOperationTimeFilterIndex(index);
                }
            });
        }
        final List<TaskAppModel> apps = editingDTO.getGeneralTaskAppDTOS();
        // More than one entry because the first is always "all apps"; with no real apps the
        // section is left out.
        if (apps != null && apps.size() > 1) {
            List<String> appNames = new ArrayList<>();
            int selected = 0;
            for (int i = 0; i < apps.size(); i++) {
                TaskAppModel app = apps.get(i);
                appNames.add(app.getName() == null ? "" : app.getName());
                // Matched by origin app id rather than by object; with no match or no selection,
                // "all apps" (index 0) is shown.
                if (editingDTO.getSelectedOriginApp() != null && app.getOriginAppId() != null
                        && app.getOriginAppId().equals(editingDTO.getSelectedOriginApp().getOriginAppId())) {
                    selected = i;
                }
            }
            addSection("应用", appNames, selected, new OnChoice() {
                @Override
                public void onChoice(int index) {
                    editingDTO.setSelectedOriginApp(apps.get(index));
                }
            });
        }
        final List<GeneralTaskServiceTypeDTO> serviceTypes = editingDTO.getAllServiceTypes();
        if (serviceTypes != null && !serviceTypes.isEmpty()) {
            // "All" first, then one entry per service type of the response.
            List<String> typeNames = new ArrayList<>();
            typeNames.add("全部");
            int selected = 0;
            for (int i = 0; i < serviceTypes.size(); i++) {
                GeneralTaskServiceTypeDTO type = serviceTypes.get(i);
                typeNames.add(type == null || type.getName() == null ? "" : type.getName());
                if (type != null && type.getServiceType() != null
                        && type.getServiceType().equals(editingDTO.getSelectedServiceType())) {
                    // Plus one because "all" takes chip 0.
                    selected = i + 1;
                }
            }
            addSection("服务类型", typeNames, selected, new OnChoice() {
                @Override
                public void onChoice(int index) {
                    // Chip index minus one is the service type; chip 0 clears the selection.
                    GeneralTaskServiceTypeDTO type = index == 0 ? null : serviceTypes.get(index - 1);
                    editingDTO.setSelectedServiceType(type == null ? null : type.getServiceType());
                }
            });
        }
        if (hasCreateTimeFilter) {
            addSection("发起时间", CREATE_TIME_TITLES, editingCreateTimeIndex, new OnChoice() {
                @Override
                public void onChoice(int index) {
                    editingCreateTimeIndex = index;
                    if (index == 0) {
                        editingDTO.setCreateTimeStart(null);
                        editingDTO.setCreateTimeEnd(null);
                    } else {
                        long todayStart = TaskConstants.getStartTime(new Date());
                        // Index 1 (7 days): start = today 00:00 − 604,800,000 ms, end = today
                        // 23:59:59.999, so today's tasks are included.
                        editingDTO.setCreateTimeStart(todayStart - CREATE_TIME_DAYS[index - 1] * DAY_MILLIS);
                        editingDTO.setCreateTimeEnd(todayStart + DAY_MILLIS - 1);
                    }
                }
            });
        }
        // The buttons exist before the first sections are built, so the confirm label is refreshed
        // on every rebuild.
        updateConfirm();
    }

    private void addSection(String title, List<String> choices, int selected, final OnChoice onChoice) {
        TextView tvTitle = new TextView(context);
        tvTitle.setText(title);
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        tvTitle.setTextColor(ContextCompat.getColor(context, R.color.sdk_color_104));
        tvTitle.setPadding(dp(16), dp(16), dp(16), dp(8));
        drawerSections.addView(tvTitle);

        FlexboxLayout flow = new FlexboxLayout(context);
        flow.setFlexWrap(FlexWrap.WRAP);
        flow.setPadding(dp(12), 0, dp(12), 0);
        for (int i = 0; i < choices.size(); i++) {
            final int index = i;
            TextView chip = chip(choices.get(i), i == selected);
            chip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The order here matters: store the choice, redraw the chips from it, then ask
                    // for the count of the changed working copy.
                    onChoice.onChoice(index);
                    layoutDrawer();
                    callback.getCount(editingDTO);
                }
            });
            flow.addView(chip);
        }
        drawerSections.addView(flow);
    }

    private View buttons() {
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setPadding(dp(16), dp(24), dp(16), dp(16));

        TextView tvReset = chip("重置", false);
        tvReset.setGravity(Gravity.CENTER);
        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears every drawer choice but leaves the sort order alone, which lives in the
                // row above the list.
                editingDTO.setSelectedTaskStatusIndex(0);
                editingDTO.setSelectedDeadlineTimeFilterIndex(0);
                editingDTO.setSelectedOperationTimeFilterIndex(0);
                editingDTO.setSelectedOriginApp(null);
                editingDTO.setSelectedServiceType(null);
                editingDTO.setCreateTimeStart(null);
                editingDTO.setCreateTimeEnd(null);
                editingCreateTimeIndex = 0;
                layoutDrawer();
                callback.getCount(editingDTO);
            }
        });
        bar.addView(tvReset, new LinearLayout.LayoutParams(0, dp(40), 1));

        tvConfirm = chip("", true);
        tvConfirm.setGravity(Gravity.CENTER);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A count is still pending; confirming now would apply a filter whose count the
                // label does not yet show.
                if (requesting) {
                    return;
                }
                // Kept in step with the filter so that reopening the drawer shows the confirmed
                // create time choice.
                selectedCreateTimeIndex = editingCreateTimeIndex;
                // A new copy, so further drawer edits do not change the filter the list now uses.
                taskFilterDTO = copy(editingDTO);
                callback.changeFilter(taskFilterDTO);
                callback.closeDrawerLayout();
            }
        });
        bar.addView(tvConfirm, new LinearLayout.LayoutParams(0, dp(40), 1));
        return bar;
    }

    private void updateConfirm() {
        if (tvConfirm == null) {
            return;
        }
        tvConfirm.setEnabled(!requesting);
        // Shows the count only once it is settled, e.g. "确认（12）"; while a request runs, only the
        // bare label shows.
        tvConfirm.setText(requesting ? context.getString(R.string.confirm)
                : context.getString(R.string.confirm) + "（" + taskCount + "）");
    }

    private TextView chip(String text, boolean selected) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(dp(12), dp(6), dp(12), dp(6));
        int theme = ContextCompat.getColor(context, R.color.sdk_color_theme);
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(dp(4));
        if (selected) {
            bg.setColor(theme);
            tv.setTextColor(ContextCompat.getColor(context, R.color.sdk_color_white));
        } else {
            bg.setColor(ContextCompat.getColor(context, R.color.activity_bg));
            tv.setTextColor(ContextCompat.getColor(context, R.color.sdk_color_104));
        }
        tv.setBackground(bg);
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(dp(4), dp(4), dp(4), dp(4));
        tv.setLayoutParams(lp);
        return tv;
    }

    private int dp(float value) {
        return DensityUtils.dp2px(context, value);
    }

    /**
     * The option lists are shared, not cloned; only the selections become independent.
     */
    private static TaskFilterDTO copy(TaskFilterDTO source) {
        TaskFilterDTO copy = new TaskFilterDTO();
        copy.setOrderFilters(source.getOrderFilters());
        copy.setSelectedOrderFilterIndex(source.getSelectedOrderFilterIndex());
        copy.setDeadlineTitleList(source.getDeadlineTitleList());
        copy.setSelectedDeadlineTimeFilterIndex(source.getSelectedDeadlineTimeFilterIndex());
        copy.setOperationTimeTitleList(source.getOperationTimeTitleList());
        copy.setSelectedOperationTimeFilterIndex(source.getSelectedOperationTimeFilterIndex());
        copy.setTaskStatuses(source.getTaskStatuses());
        copy.setSelectedTaskStatusIndex(source.getSelectedTaskStatusIndex());
        copy.setGeneralTaskAppDTOS(source.getGeneralTaskAppDTOS());
        copy.setSelectedOriginApp(source.getSelectedOriginApp());
        copy.setAllServiceTypes(source.getAllServiceTypes());
        copy.setSelectedServiceType(source.getSelectedServiceType());
        copy.setCreateTimeStart(source.getCreateTimeStart());
        copy.setCreateTimeEnd(source.getCreateTimeEnd());
        return copy;
    }

    private interface OnChoice {
        void onChoice(int index);
    }

    public interface Callback {
        void changeFilter(TaskFilterDTO taskFilterDTO);

        void getCount(TaskFilterDTO taskFilterDTO);

        void closeDrawerLayout();
    }
}
