/*
 * Implements a form field that shows a title and a tappable text value. Tapping the row hides the
 * soft keyboard and opens a date picker, a date picker followed by a time picker, or a time
 * picker, depending on timeType. The chosen value is written as zero-padded text into the content
 * TextView, and that text is the field's only value. getString wraps the text in a
 * PostApprovalFormTextValue as JSON, and setText reads such JSON back. The draft methods store the
 * raw text in a SparseArray keyed by a hash. getView must run first, because it lazily creates the
 * views that the other methods read.
 */
package com.taltevo.android.editor;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.general_approval.PostApprovalFormTextValue;
import com.google.gson.Gson;

import java.util.Calendar;

public class EditNewDateTimePicker extends EditView implements TextWatcher {
    public String mTitle;
    public String mContent;
    public String mHint;
    public boolean mIsRequire;

    private TextView mTvTitle;
    private TextView mTvContent;
    /**
     * Captured once when the field is built and never updated, so every dialog opens at that
     * moment's date and time, not at the shown value or the time of the tap.
     */
    private Calendar calendar = Calendar.getInstance();
    private String tag;
    private String tagName;
    private View mView;
    /**
     * Reused across getString calls and replaced by a successful setText parse, so values parsed
     * from JSON stay in the object when it is serialized again and only its text is overwritten.
     */
    private PostApprovalFormTextValue dto;

    private TimeType timeType;

    public enum TimeType {
        DATE,
        DATE_TIME,
        TIME
    }

    public EditNewDateTimePicker(int id, String tag, String tagName, String title, String hint, String content, boolean isRequire) {
        // Fields built without a type default to the combined date and time picker.
        this(id, tag, tagName, title, hint, content, isRequire, TimeType.DATE_TIME);
    }

    public EditNewDateTimePicker(int id, String tag, String tagName, String title, String hint, String content, boolean isRequire, TimeType timeType) {
        super(tagName);
        id_2 = id;
        this.tag = tag;
        this.tagName = tagName;
        mTitle = title;
        mContent = content;
        mHint = hint;
        mIsRequire = isRequire;
        // Stored in a field rather than fixed in the listener, so setTimeType can change which
        // dialogs the next tap opens.
        this.timeType = timeType;
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup container) {
        // Inflates and wires the view only once; later calls return the cached mView, so click and
        // text listeners are never attached twice.
        if (mView == null) {
            mView = inflater.inflate(R.layout.topic_editer_new_date_time_picker, container, false);
            mTvTitle = (TextView) mView.findViewById(R.id.tv_title);
            mTvContent = mView.findViewById(R.id.tv_edit_text_content);

            mTvTitle.setText(mTitle);

            // Content is set only when non-empty, so an empty value leaves the hint visible.
            if (!TextUtils.isEmpty(mContent)) {
                mTvContent.setText(mContent);
            }

            if (!Utils.isNullString(mHint)) {
                mTvContent.setHint(mHint);
            }

            mView.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    // Takes focus away from any other input and closes the keyboard before a
                    // dialog covers the screen.
                    mTvContent.requestFocus();

                    InputMethodManager inputMethodManager = (InputMethodManager) mView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (inputMethodManager != null && inputMethodManager.isActive()) {
                        inputMethodManager.hideSoftInputFromWindow(mView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }

                    switch (timeType) {
                        case DATE:
                            new DatePickerDialog(mView.getContext(), new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                    // DatePicker months are zero-based, hence the +1: monthOfYear
                                    // 0 becomes formatTime(1) = "01".
                                    mTvContent.setText(year + "-" + formatTime(monthOfYear + 1) + "-" + formatTime(dayOfMonth));
                                }
                            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
                            break;
                        case DATE_TIME:
                            new DatePickerDialog(mView.getContext(), new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(final DatePicker view, final int year, final int monthOfYear, final int dayOfMonth) {
                                    // Returns without opening the time dialog when the date
                                    // picker's view is no longer shown.
                                    if (!view.isShown()) {
                                        return;
                                    }
                                    TimePickerDialog timePickerDialog = new TimePickerDialog(mView.getContext(), new TimePickerDialog.OnTimeSetListener() {
                                        @Override
                                        public void onTimeSet(TimePicker timePicker, int hour, int minute) {
                                            // year, monthOfYear and dayOfMonth are the final
                                            // parameters captured from the enclosing date callback
                                            // and combined here with the picked time.
                                            mTvContent.setText(year + "-" + formatTime(monthOfYear + 1) + "-" + formatTime(dayOfMonth) + " " + formatTime(hour) + ":" + formatTime(minute));
                                        }
                                    }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);
                                    timePickerDialog.show();
                                }
                            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
                            break;
                        case TIME:
                            TimePickerDialog timePickerDialog = new TimePickerDialog(mView.getContext(), new TimePickerDialog.OnTimeSetListener() {
                                @Override
                                public void onTimeSet(TimePicker timePicker, int hour, int minute) {
                                    mTvContent.setText(formatTime(hour) + ":" + formatTime(minute));
                                }
                            }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);
                            timePickerDialog.show();
                            break;
                    }
                }
            });

            // Registers this object as a TextWatcher; its three callbacks below do nothing.
            mTvContent.addTextChangedListener(this);
            // Applies any visibility set through setVisibility before the view existed.
            mView.setVisibility(visibility ? View.VISIBLE : View.GONE);
        }
        return mView;
    }

    /**
     * Pads values below 10 with a leading zero for clock and date text: 7 gives "07", while 10 and
     * 23 stay "10" and "23".
     */
    public static String formatTime(int unit) {
        String retStr;
        if (unit > 9) {
            retStr = "" + unit;
        } else {
            retStr = "0" + unit;
        }
        return retStr;
    }

    @Override
    public void setVisibility(boolean visibility) {
        super.setVisibility(visibility);
        // Before getView runs there is no view; the base class still records the flag, and getView
        // applies it.
        if (mView != null) {
            mView.setVisibility(this.visibility ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public String getString() {
        // Returns an empty string until the view exists; afterwards it returns the dto as JSON,
        // with its text replaced by the current content.
        String string = "";
        if (mTvContent != null) {
            if (dto == null) {
                dto = new PostApprovalFormTextValue();
            }
            string = mTvContent.getText().toString();
            dto.setText(string);
            string = GsonHelper.toJson(dto);
        }

        return string;
    }

    @Override
    public boolean checkValid() {
        // The trim makes whitespace-only content count as missing; the toast shows the title text
        // followed by a fixed suffix.
        if (mIsRequire && TextUtils.isEmpty(mTvContent.getText().toString().trim())) {
            String msg = mTvTitle.getText() + "必填";
            ToastManager.showToastShort(TaltevoApp.getContext(), msg);
            return false;
        }
        return true;
    }

    @Override
    public boolean isEmpty() {
        // A hidden field always counts as empty, whatever text it holds.
        return mView.getVisibility() == View.VISIBLE ? Utils.isNullString(mTvContent.getText().toString()) : true;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    public TextView getContentView() {
        return mTvContent;
    }

    @Override
    public void useDraft(String draftCacheId, SparseArray<String> data) {
        if (mTvContent != null) {
            if (tagName != null) {
                // Reads the key saveDraft writes, the hashCode of draftCacheId + tagName; a
                // missing entry returns null, which clears the text.
                mTvContent.setText(data.get((draftCacheId + tagName).hashCode()));
            }
        }
    }

    @Override
    public void saveDraft(String draftCacheId, SparseArray<String> data) {

        if (mTvContent != null) {
            if (tagName != null) {
                // Must use the same key as useDraft, or saved drafts will not be found again.
                data.put((draftCacheId + tagName).hashCode(), mTvContent.getText().toString());
            }
        }
    }

    public String getTag() {
        return this.tag;
    }

    public void setText(String jsonStr) {
        // Does nothing before getView has built the view or when given null.
        if (jsonStr != null && mTvContent != null) {
            Gson gson = GsonHelper.newGson();
            PostApprovalFormTextValue parsed = gson.fromJson(jsonStr, PostApprovalFormTextValue.class);
            if (parsed != null) {
                // Keeps the previous dto when the JSON parses to null, while the display below is
                // still cleared to "".
                dto = parsed;
            }
            String text = parsed == null || parsed.getText() == null ? "" : parsed.getText();

            mTvContent.setText(text);
        }
    }

    public TimeType getTimeType() {
        return timeType;
    }

    public void setTimeType(TimeType timeType) {
        this.timeType = timeType;
    }

    public void setRequire(boolean require) {
        this.mIsRequire = require;
    }

    @Override
    public int getTitleSize() {
        // Reports the trimmed title length; mTvTitle exists only after getView.
        return mTvTitle.getText().toString().trim().length();
    }

    @Override
    public void setTitleSize(int maxSize) {
        // Caps the title width in ems and ends longer titles with an ellipsis.
        mTvTitle.setMaxEms(maxSize);
        mTvTitle.setEllipsize(TextUtils.TruncateAt.END);
    }


}
