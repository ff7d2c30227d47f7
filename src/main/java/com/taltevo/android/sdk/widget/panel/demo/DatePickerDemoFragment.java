/*
 * Demo screen for TimePickerDialog: three text fields give the start limit, end limit and initial
 * time, and three buttons open the dialog in three picker types. Every click re-reads the fields
 * first, so the dialog always uses the text currently typed. The fragment is itself the dialog's
 * time callback and status listener: confirm shows the chosen string in a toast, clear shows a
 * fixed toast, and show and dismiss are only logged.
 */
package com.taltevo.android.sdk.widget.panel.demo;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.sdk.widget.dialog.timepicker.TimePickerDialog;
import com.taltevo.android.sdk.widget.dialog.timepicker.TimePickerDialogCallback;
import com.taltevo.android.sdk.widget.panel.base.OnDialogStatusListener;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.utils.manager.ToastManager;

import java.util.Date;

public class DatePickerDemoFragment extends BaseFragment implements View.OnClickListener, OnDialogStatusListener, TimePickerDialogCallback {

    private EditText editStart;
    private EditText editEnd;
    private EditText editSelected;

    /**
     * Epoch milliseconds from the text fields, or 0 when a field gives no date.
     */
    private long startLimitTime;
    private long endLimitTime;
    private long selectedTime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("\u65f6\u95f4\u9009\u62e9\u9762\u677fdemo");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_panel_time_picker_demo, container, false);
        initView(rootView);
        return rootView;
    }

    private void initView(View rootView){
        editStart = (EditText)rootView.findViewById(R.id.edit_start);
        editEnd = (EditText)rootView.findViewById(R.id.edit_end);
        editSelected = (EditText)rootView.findViewById(R.id.edit_select);

        rootView.findViewById(R.id.tv_picker_0).setOnClickListener(this);
        rootView.findViewById(R.id.tv_picker_1).setOnClickListener(this);
        rootView.findViewById(R.id.tv_picker_2).setOnClickListener(this);
    }

    /**
     * Parses the three fields with DateUtils.changeString2DateDetail2 after trimming, so
     * surrounding spaces do not affect the result.
     */
    private void update(){
        String start = editStart.getEditableText().toString().trim();
        String end = editEnd.getEditableText().toString().trim();
        String selected = editSelected.getEditableText().toString().trim();

        Date startDate = DateUtils.changeString2DateDetail2(start);
        Date endDate = DateUtils.changeString2DateDetail2(end);
        Date selectedDate = DateUtils.changeString2DateDetail2(selected);

        // A null parse result becomes 0, and that 0 is passed to the dialog unchanged as the limit
        // or initial time.
        startLimitTime = startDate == null ? 0 : startDate.getTime();
        endLimitTime = endDate == null ? 0 : endDate.getTime();
        selectedTime = selectedDate == null ? 0 : selectedDate.getTime();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        // Runs before the branch so each dialog opens with the limits typed at the moment of the
        // click.
        update();

        if (id == R.id.tv_picker_0){
            // Month, day, weekday, hour and minute picker with the clear option and a done label
            // on the confirm button.
            TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(), TimePickerDialog.PickerType.MM_DD_E_HH_MM);
            timePickerDialog.setTimePickerDialogCallback(this);
            timePickerDialog.setOnDialogStatusListener(this);
            timePickerDialog.showClear(true);
            timePickerDialog.setStartLimitTime(startLimitTime);
            timePickerDialog.setEndLimitTime(endLimitTime);
            timePickerDialog.setInitialPickerTime(selectedTime);
            timePickerDialog.show(getActivity());
            timePickerDialog.setConfirmText(getString(R.string.button_done));
        } else if(id == R.id.tv_picker_1){
            // Year, month and day picker with the clear option.
            TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(), TimePickerDialog.PickerType.YYYY_MM_DD);
            timePickerDialog.setTimePickerDialogCallback(this);
            timePickerDialog.setOnDialogStatusListener(this);
            timePickerDialog.setStartLimitTime(startLimitTime);
            timePickerDialog.setEndLimitTime(endLimitTime);
            timePickerDialog.setInitialPickerTime(selectedTime);
            timePickerDialog.show(getActivity());
            timePickerDialog.showClear(true);
        } else if(id == R.id.tv_picker_2){
            // Year, month, day, hour and minute picker without the clear option.
            TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(), TimePickerDialog.PickerType.YYYY_MM_DD_HH_MM);
            timePickerDialog.setTimePickerDialogCallback(this);
            timePickerDialog.setOnDialogStatusListener(this);
            timePickerDialog.setStartLimitTime(startLimitTime);
            timePickerDialog.setEndLimitTime(endLimitTime);
            timePickerDialog.setInitialPickerTime(selectedTime);
            timePickerDialog.show(getActivity());
            timePickerDialog.showClear(false);
        }
    }

    @Override
    public void onShow() {
        Log.d("DatePickerDemoFragment", "ActionPanelDialog onShow");
    }

    @Override
    public void onDismiss() {
        Log.d("DatePickerDemoFragment", "ActionPanelDialog onDismiss");
    }

    @Override
    public void onClear() {
        ToastManager.show(getContext(), "\u6e05\u9664");
    }

    @Override
    public void onConfirm(String dateTime, long selectedTime) {
        Log.d("DatePickerDemoFragment", "date = " + dateTime + "  time = " + selectedTime);
        ToastManager.show(getContext(), dateTime);
    }
}
