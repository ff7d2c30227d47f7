package com.taltevo.android.vendor.modual.resourcereservation.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.sdk.widget.picker.Picker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A bottom dialog of wheel columns for picking a time. Each column (addPicker) is named by its
 * date pattern and lists count times from an initial time, step units of a Calendar field apart,
 * labelled by the pattern or a listener. A column can rebuild another's rows when it moves
 * (addOnTargetChangedListener, e.g. the days of the chosen month). The confirm button reports
 * through OnPositiveClickListener; the caller reads the columns (getString, getTimeStemp) and
 * dismisses.
 */
public class DateTimePicker {

    public interface OnCreateStringListener {
        String onCreateString(long timeStemp);
    }

    public interface OnTargetChangedListener {
        /**
         * The source column moved to currentStemp; data is the target's row list to refill, picker
         * the target column. Returns whether it handled everything itself.
         */
        boolean onChanged(long currentStemp, List<String> data, Picker picker);
    }

    public interface OnPositiveClickListener {
        void onClick();
    }

    /**
     * stamps and labels run in parallel: index i in both lists is the same row.
     */
    private static class Column {
        String pattern;
        List<Long> stamps = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        float weight;
        Picker picker;
        /** True once a target listener replaced the rows; times then come from the labels. */
        boolean replaced;
    }

    private final Context mContext;
    /**
     * Insertion order is the left-to-right column order in build. Columns are keyed by pattern, so
     * a second addPicker with the same pattern replaces the first.
     */
    private final Map<String, Column> mColumns = new LinkedHashMap<>();
    /**
     * Each entry is a {targetPattern, listener} pair. One source column may drive several targets.
     */
    private final Map<String, List<Object[]>> mTargetListeners = new LinkedHashMap<>();
    private String mPositiveText;
    private OnPositiveClickListener mPositiveClickListener;
    private int[] mContainerPadding = new int[]{0, 0, 0, 0};
    private Dialog mDialog;

    public DateTimePicker(Context context) {
        mContext = context;
    }

    /**
     * Builds count rows once, here. For example, step 1 with Calendar.DAY_OF_MONTH and count 3
     * from 1 Jan gives 1, 2 and 3 Jan. count 0 leaves the column empty. A non-positive step breaks
     * the ascending order that nearest relies on.
     */
    public DateTimePicker addPicker(String pattern, long initialTime, int count, boolean cyclic, int step, int calendarField,
                                    float weight, OnCreateStringListener listener) {
        Column column = new Column();
        column.pattern = pattern;
        column.weight = weight;
        // The Calendar uses the default time zone. Locale.CHINA only sets its week and format
        // rules.
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.setTimeInMillis(initialTime);
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        for (int i = 0; i < count; i++) {
            long stamp = calendar.getTimeInMillis();
            column.stamps.add(stamp);
            column.labels.add(listener != null ? listener.onCreateString(stamp) : format.format(stamp));
            calendar.add(calendarField, step);
        }
        mColumns.put(pattern, column);
        return this;
    }

    /**
     * Must be called before the first show: build runs once and reads these lists only then.
     */
    public DateTimePicker addOnTargetChangedListener(String sourcePattern, String targetPattern, OnTargetChangedListener listener) {
        List<Object[]> list = mTargetListeners.get(sourcePattern);
        if (list == null) {
            list = new ArrayList<>();
            mTargetListeners.put(sourcePattern, list);
        }
        list.add(new Object[]{targetPattern, listener});
        return this;
    }

    /**
     * When a listener is given, the confirm button does not dismiss; the listener must call
     * dismiss. Without a listener the button just dismisses.
     */
    public DateTimePicker setPositionButton(String text, OnPositiveClickListener listener) {
        mPositiveText = text;
        mPositiveClickListener = listener;
        return this;
    }

    /**
     * Values are pixels, as View.setPadding takes them. They only take effect if set before the
     * first show.
     */
    public DateTimePicker setPickerContainerPadding(int left, int top, int right, int bottom) {
        mContainerPadding = new int[]{left, top, right, bottom};
        return this;
    }

    /**
     * Shows the dialog with every column on the row whose label matches the selected time (the
     * first row where none does).
     */
    public void show(long selectedTimeStemp) {
        build();
        for (Column column : mColumns.values()) {
            // Matching is by the label text. Rows labelled by an OnCreateStringListener seldom
            // equal the pattern's format, so they fall back to nearest.
            String label = new SimpleDateFormat(column.pattern, Locale.CHINA).format(selectedTimeStemp);
            int index = column.labels.indexOf(label);
            if (index < 0) {
                // For rows 9:00, 10:00 and 11:00 and a time of 10:30, this picks the 10:00 row. A
                // time before every row picks row 0.
                index = nearest(column, selectedTimeStemp);
            }
            column.picker.setPosition(index);
        }
        mDialog.show();
    }

    public void showHalfDayPicker(long selectedTimeStemp) {
        show(selectedTimeStemp);
    }

    /**
     * Shows the dialog with the single column on the row labelled selectedLabel (a week range).
     */
    public void showWeekPicker(String selectedLabel) {
        build();
        for (Column column : mColumns.values()) {
            int index = column.labels.indexOf(selectedLabel);
            // A label not in the list selects the first row.
            column.picker.setPosition(index < 0 ? 0 : index);
        }
        mDialog.show();
    }

    public boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public String getString(String pattern) {
        Column column = mColumns.get(pattern);
        if (column == null || column.picker == null) {
            // Returns "" before the first show, since the pickers do not exist until build.
            return "";
        }
        String item = column.picker.getItem(column.picker.getPosition());
        return item == null ? "" : item;
    }

    public long getTimeStemp(String pattern) {
        Column column = mColumns.get(pattern);
        // Returns 0 for an unknown pattern or a column with no rows. Before build it returns the
        // first row's time.
        if (column == null || column.stamps.isEmpty()) {
            return 0L;
        }
        int position = column.picker == null ? 0 : column.picker.getPosition();
        // A refilled column's rows no longer line up with stamps, so the time is parsed from the
        // shown label. The result holds only the fields the pattern carries; the rest take
        // SimpleDateFormat's defaults.
        if (column.replaced) {
            try {
                return new SimpleDateFormat(column.pattern, Locale.CHINA).parse(getString(pattern)).getTime();
            } catch (ParseException ignored) {
                // falls back to the row's original time
            }
        }
        // Clamped because a target listener may have refilled this column with more rows than it
        // has stamps.
        return column.stamps.get(Math.max(0, Math.min(position, column.stamps.size() - 1)));
    }

    /**
     * Returns the last row whose time is not after time. This assumes the stamps are ascending.
     */
    private static int nearest(Column column, long time) {
        int index = 0;
        for (int i = 0; i < column.stamps.size(); i++) {
            if (column.stamps.get(i) <= time) {
                index = i;
            }
        }
        return index;
    }

    /**
     * Built once. Columns, listeners, button text or padding changed after the first show never
     * reach the dialog.
     */
    private void build() {
        if (mDialog != null) {
            return;
        }
        float density = mContext.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(mContext);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setGravity(Gravity.END);
        TextView tvConfirm = new TextView(mContext);
        // 16 dp, converted to pixels for setPadding.
        int pad = (int) (16 * density);
        tvConfirm.setPadding(pad, pad / 2, pad, pad / 2);
        tvConfirm.setTextSize(16);
        tvConfirm.setText(mPositiveText == null ? mContext.getString(android.R.string.ok) : mPositiveText);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPositiveClickListener != null) {
                    mPositiveClickListener.onClick();
                } else {
                    dismiss();
                }
            }
        });
        bar.addView(tvConfirm);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout container = new LinearLayout(mContext);
        container.setOrientation(LinearLayout.HORIZONTAL);
        container.setPadding(mContainerPadding[0], mContainerPadding[1], mContainerPadding[2], mContainerPadding[3]);
        for (final Column column : mColumns.values()) {
            column.picker = new Picker(mContext);
            // The picker gets a copy of the labels. A target listener is handed column.labels and
            // the picker, and must push its new rows to the picker itself.
            column.picker.setData(new ArrayList<>(column.labels));
            final List<Object[]> targets = mTargetListeners.get(column.pattern);
            if (targets != null) {
                column.picker.setOnPositionChangeListener(new Picker.OnPositionChangeListener() {
                    @Override
                    public void onPositionChange(int prePosition, int nextPosition) {
                        // The source's own stamps stay valid because only target columns are
                        // marked replaced. The index is clamped to their range.
                        long stamp = column.stamps.get(Math.max(0, Math.min(nextPosition, column.stamps.size() - 1)));
                        for (Object[] target : targets) {
                            Column targetColumn = mColumns.get((String) target[0]);
                            // Skips targets named with a pattern that has no column.
                            if (targetColumn == null || targetColumn.picker == null) {
                                continue;
                            }
                            // Set before the call and whatever the listener returns. From then on
                            // getTimeStemp reads this column from its labels.
                            targetColumn.replaced = true;
                            ((OnTargetChangedListener) target[1]).onChanged(stamp, targetColumn.labels, targetColumn.picker);
                        }
                    }
                });
            }
            // Width 0 with a weight, so the columns share the row in proportion to their weights.
            // Each column is 200 dp tall.
            container.addView(column.picker, new LinearLayout.LayoutParams(0, (int) (200 * density), column.weight));
        }
        root.addView(container, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mDialog = new Dialog(mContext);
        // Must come before setContentView; Android rejects window features requested after the
        // content is set.
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        Window window = mDialog.getWindow();
        if (window != null) {
            // A transparent window background drops the default dialog frame, so the white root
            // spans the full width at the bottom.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
