/*
 * Implements a form row that lets the user pick a deadline date and time, shows it as text, and
 * saves or restores it through a draft map. getView must run first: it inflates and caches the row
 * and wires the click listener, and most other methods read the views it sets. A tap opens a
 * TimePickerDialog when the context is an Activity, and a DateTimePickerDialog otherwise; both
 * reject times before now. The chosen moment lives in mCalendar, which drafts,
 * getDateAndTimeInMilles and the change listener all read.
 */
package com.taltevo.android.editor;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.DateTimePickerDialog;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.dialog.timepicker.TimePickerDialog;
import com.taltevo.android.sdk.widget.dialog.timepicker.TimePickerDialogCallback;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class EditDateTimePicker extends EditView {

    public TextView mTvTitle;
    public TextView mTvContent;
    public ImageButton mIbButton;

    public String mTitle;
    public String mHint;
    public Drawable mDrawable;


    private View view;
    /**
     * Picks which of the two dividers getView shows.
     */
    private boolean hasMargin = false;

    private View dividerMargin;
    private View dividerNoMarin;

    public DateTimePickerDialog mDTPDialog;
    /**
     * Holds the chosen deadline. It stays null until useDraft runs or the row is first tapped.
     */
    public Calendar mCalendar;
    /**
     * Used only by the Activity picker path: year-month-day, then 24-hour hour and minute, in the
     * default locale and time zone.
     */
    private SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private Context mContext;
    private onDateValueChangeListener mChangeListener;


    public EditDateTimePicker(int type, String name, Context context, String title, String mHint, Drawable drawable, boolean hasMargin) {
        super(name);

        this.mContext = context;
        this.mTitle = title;
        this.mHint = mHint;
        this.mDrawable = drawable;
        this.hasMargin = hasMargin;
    }

    @Override
    public View getView(LayoutInflater layoutInflater, ViewGroup container) {
        // The row is inflated once and cached, so later calls return the same view and ignore the
        // new inflater and container.
        if (view == null) {
            view = layoutInflater.inflate(R.layout.topic_editer_date_time_picker, container, false);

            mTvTitle = (TextView) view.findViewById(R.id.editer_date_time_picker_title);
            mTvContent = (TextView) view.findViewById(R.id.editer_date_time_picker_content);
            mIbButton = (ImageButton) view.findViewById(R.id.editer_date_time_picker_button);

            dividerMargin = view.findViewById(R.id.divider_margin);
            dividerNoMarin = view.findViewById(R.id.divider_no_margin);

            if (hasMargin) {
                dividerMargin.setVisibility(View.VISIBLE);
                dividerNoMarin.setVisibility(View.GONE);
            } else {
                dividerMargin.setVisibility(View.GONE);
                dividerNoMarin.setVisibility(View.VISIBLE);
            }


            mTvTitle.setText(mTitle);
            mTvContent.setHint(mHint);
            mIbButton.setImageDrawable(mDrawable);

            mTvContent.setOnClickListener(mMildClickListener);
            mIbButton.setOnClickListener(mMildClickListener);
        }

        return view;
    }

    @Override
    public boolean checkValid() {
        // Before getView has run there is no field to check, so the row counts as valid.
        if (mTvContent != null) {
            if (TextUtils.isEmpty(mTvContent.getText())) {
                showDialogTip(mTvContent.getContext(), "请设置投票截止日期");
                return false;
            }
        }
        return true;
    }

    @Override
    public String getString() {
        // Returns the displayed text, not the timestamp, and assumes getView has run.
        return mTvContent.getText().toString();
    }

    @Override
    public void useDraft(String prefix, SparseArray<String> data) {
        // The draft key is the hash of prefix plus tag name. For example, prefix "vote_" and tag
        // "end" use the hash of "vote_end", which matches the key saveDraft writes.
        if (mTvContent != null && tagName != null) {
            // mCalendar is reset to now before the lookup, so even when nothing is stored, a later
            // saveDraft will store the current time.
            mCalendar = Calendar.getInstance();
            if (Utils.isNullString(data.get((prefix + tagName).hashCode())))
                return;
            // The stored string is parsed as a long and passed straight to the listener. A
            // non-numeric value makes Long.valueOf throw NumberFormatException here.
            if (mChangeListener != null) {
                mChangeListener.onDateValueChange(Long.valueOf(data.get((prefix + tagName).hashCode())));
            }
            String dateTimeInMilles = data.get((prefix + tagName).hashCode());
            // The calendar is set from DateUtils.timeStrToSecond of the same string, then shown in
            // the dialog class's own format, not mDateFormat.
            mCalendar.setTimeInMillis(DateUtils.timeStrToSecond(dateTimeInMilles));
            mTvContent.setText(DateTimePickerDialog.getDateAndTimeString(mContext, mCalendar));

        }
    }

    @Override
    public void saveDraft(String prefix, SparseArray<String> data) {
        if (mTvContent != null && tagName != null) {
            // Stores epoch milliseconds as a decimal string. Nothing is written while mCalendar is
            // null.
            if (mCalendar != null)
                data.put((prefix + tagName).hashCode(), String.valueOf(mCalendar.getTimeInMillis()));
        }
    }

    /**
     * Writes straight to the view, so getView must have run first.
     */
    public void setTitle(String text) {
        mTvTitle.setText(text);
    }

    /**
     * Sets the displayed text, not the hint, and also needs getView to have run.
     */
    public void setContent(String hint) {
        mTvContent.setText(hint);
    }

    /**
     * Falls back to the current time while no deadline has been chosen or restored.
     */
    public long getDateAndTimeInMilles() {
        if (mCalendar != null)
            return mCalendar.getTimeInMillis();
        else
            return System.currentTimeMillis();
    }

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            // Reacts only to the content text and the button, and only when there is a context to
            // open a dialog in.
            if ((v.getId() == R.id.editer_date_time_picker_content || v.getId() == R.id.editer_date_time_picker_button) && mContext != null) {
                // On the first tap the picker starts at the current time.
                if (mCalendar == null)
                    mCalendar = Calendar.getInstance();
                if (mContext instanceof Activity) {
                    TimePickerDialog timePickerDialog = new TimePickerDialog((Activity) mContext, TimePickerDialog.PickerType.YYYY_MM_DD_HH_MM);
                    timePickerDialog.setTimePickerDialogCallback(new TimePickerDialogCallback() {
                        @Override
                        public void onConfirm(String pickerText, long timestamp) {
                            // Deadlines must lie in the future. A time equal to now is accepted;
                            // anything earlier only shows a toast and leaves mCalendar as it was.
                            if (System.currentTimeMillis() > timestamp) {
                                ToastManager.show(view.getContext(), "截止时间必须晚于当前时间");
                                return;
                            }
                            // This path updates the shared mCalendar in place and formats the text
                            // with mDateFormat.
                            mCalendar.setTimeInMillis(timestamp);
                            mTvContent.setText(mDateFormat.format(mCalendar.getTime()));
                            // Clears any error previously shown on the field.
                            mTvContent.setError(null);
                            if (mChangeListener != null) {
                                mChangeListener.onDateValueChange(mCalendar.getTimeInMillis());
                            }
                        }

                        @Override
                        public void onClear() {

                        }
                    });
                    // The picker opens at the current deadline, and its clear option is hidden
                    // after it is shown.
                    timePickerDialog.setInitialPickerTime(mCalendar.getTimeInMillis());
                    timePickerDialog.show((Activity) mContext);
                    timePickerDialog.showClear(false);
                } else {
                    DateTimePickerDialog.OnConfirmClickedListener onConfirmClickedListener = new DateTimePickerDialog.OnConfirmClickedListener() {
                        @Override
                        public void onConfirmClicked() {
                            // This path replaces mCalendar with the dialog's calendar, a copy,
                            // only once it passes the check, so a rejected past time is not kept.
                            if (System.currentTimeMillis() > mDTPDialog.getCalendar().getTimeInMillis()) {
                                ToastManager.show(view.getContext(), "截止时间必须晚于当前时间");
                                return;
                            }
                            mCalendar = mDTPDialog.getCalendar();
                            mTvContent.setText(DateTimePickerDialog.getDateAndTimeString(mContext, mCalendar));
                            mTvContent.setError(null);
                            if (mChangeListener != null) {
                                mChangeListener.onDateValueChange(mCalendar.getTimeInMillis());
                            }
                        }

                        @Override
                        public void onCancelClicked() {

                        }
                    };
                    // The dialog gets a clone, so edits made inside it leave mCalendar untouched
                    // until confirm. mDTPDialog is kept so the confirm callback can read the
                    // picked calendar.
                    mDTPDialog = new DateTimePickerDialog(mContext, onConfirmClickedListener, mTitle, (Calendar) mCalendar.clone());
                    mDTPDialog.show();
                }
            }
        }
    };

    /**
     * Receives the deadline in epoch milliseconds, after a confirmed pick or a restored draft.
     */
    public interface onDateValueChangeListener {
        void onDateValueChange(long time);
    }

    public void setOnDateValueChangeListener(onDateValueChangeListener listener) {
        mChangeListener = listener;
    }
}
