/*
 * Shows a date or time picker in a half-screen panel dialog, picking the picker fragment from the
 * PickerType given to the constructor. Settings are kept in fields so they can be set before the
 * fragment exists, and onCreated copies all of them into the fragment once it is built. After
 * that, every setter except the callback one also forwards its value straight to the live
 * fragment. onDismiss drops the fragment reference, so later setters only update the stored
 * values, which are applied again the next time onCreated runs.
 */
package com.taltevo.android.sdk.widget.dialog.timepicker;

import android.app.Activity;

import com.taltevo.android.sdk.widget.panel.base.BasePanelFragment;
import com.taltevo.android.sdk.widget.panel.dialog.PanelHalfDialog;

public class TimePickerDialog extends PanelHalfDialog {
    public enum PickerType {
        MM_DD_E_HH_MM, YYYY_MM_DD, YYYY_MM_DD_HH_MM
    }

    private BasePanelDatePickerFragment datePickerFragment;

    private TimePickerDialogCallback timePickerDialogCallback;
    private Long initialPickerTime;
    private boolean isShowClear;
    private String confirmText;
    /**
     * Both limits start at 0, and their setters turn null or negative input into 0, so the values
     * stored here are never negative.
     */
    private long startLimitTime, endLimitTime;

    public TimePickerDialog(Activity activity, PickerType type) {
        super(activity);
        // A null type gets the same YYYY_MM_DD picker as the default branch.
        if (type == null) type = PickerType.YYYY_MM_DD;
        switch (type) {
            case MM_DD_E_HH_MM:
                setPanelFragmentBuilder(PanelDatePickerFragment0.newBuilder());
                break;
            case YYYY_MM_DD_HH_MM:
                setPanelFragmentBuilder(PanelDatePickerFragment2.newBuilder());
                break;
            case YYYY_MM_DD:
            default:
                setPanelFragmentBuilder(PanelDatePickerFragment1.newBuilder());
                break;
        }
    }
    /**
     * The callback is only stored, not forwarded to a fragment that already exists, so it reaches
     * the picker at the next onCreated.
     */
    public void setTimePickerDialogCallback(TimePickerDialogCallback timePickerDialogCallback) {
        this.timePickerDialogCallback = timePickerDialogCallback;
    }

    @Override
    protected void onCreated(BasePanelFragment fragment) {
        super.onCreated(fragment);
        // The builder may produce another kind of fragment, and only a BasePanelDatePickerFragment
        // receives the stored settings.
        if (fragment instanceof BasePanelDatePickerFragment) {
            this.datePickerFragment = (BasePanelDatePickerFragment) fragment;
            this.datePickerFragment.setTimePickerDialogCallback(timePickerDialogCallback);
            this.datePickerFragment.setInitialPickerTime(initialPickerTime);
            this.datePickerFragment.showClear(isShowClear);
            this.datePickerFragment.setConfirmText(confirmText);
            this.datePickerFragment.setStartLimitTime(startLimitTime);
            this.datePickerFragment.setEndLimitTime(endLimitTime);
        }
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Setters called after dismissal then change only the fields, so they never touch the
        // detached fragment.
        this.datePickerFragment = null;
    }

    public void setInitialPickerTime(Long initialPickerTime) {
        this.initialPickerTime = initialPickerTime;
        if (datePickerFragment != null) this.datePickerFragment.setInitialPickerTime(initialPickerTime);
    }

    public void showClear(boolean isShowClear) {
        this.isShowClear = isShowClear;
        if (datePickerFragment != null) this.datePickerFragment.showClear(isShowClear);
    }

    public void setConfirmText(String confirmText) {
        this.confirmText = confirmText;
       if (datePickerFragment != null)  this.datePickerFragment.setConfirmText(confirmText);
    }

    public void setStartLimitTime(Long startLimitTime) {
        // For example, null or -5 becomes 0 before it is stored and forwarded.
        if (startLimitTime == null || startLimitTime < 0) startLimitTime = 0L;
        this.startLimitTime = startLimitTime;
        if (datePickerFragment != null)  this.datePickerFragment.setStartLimitTime(startLimitTime);
    }

    public void setEndLimitTime(Long endLimitTime) {
        if (endLimitTime == null || endLimitTime < 0) endLimitTime = 0L;
        this.endLimitTime = endLimitTime;
        if (datePickerFragment != null)  this.datePickerFragment.setEndLimitTime(endLimitTime);
    }
}
