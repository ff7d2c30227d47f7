/*
 * Shows a full-screen panel by passing the dialog's settings to PanelFullActivity.Builder. Callers
 * fill in the static Builder, whose show() creates a PanelFullDialog, copies every stored option
 * onto it and calls show(Activity). That method runs the base-class show first, then starts the
 * activity builder with draggable, background color, fragment builder, status-bar flag and flag.
 * The status and fragment-created listeners are set on the dialog only, not on the activity
 * builder.
 */
package com.taltevo.android.sdk.widget.panel.dialog;

import android.app.Activity;

import androidx.core.content.ContextCompat;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.sdk.widget.panel.base.BasePanelDialog;
import com.taltevo.android.sdk.widget.panel.base.BasePanelFullFragment;
import com.taltevo.android.sdk.widget.panel.base.OnDialogStatusListener;
import com.taltevo.android.sdk.widget.panel.base.OnTopPanelFragmentCreatedListener;
import com.taltevo.android.sdk.widget.panel.base.PanelFullActivity;

public class PanelFullDialog extends BasePanelDialog<BasePanelFullFragment.Builder> {

    /**
     * Defaults to true, so the status bar is hidden unless setHideStatusBar(false) is called
     * before show.
     */
    private boolean hideStatusBar = true;

    public PanelFullDialog(Activity activity) {
        super(activity);
    }

    public void setHideStatusBar(boolean hideStatusBar) {
        this.hideStatusBar = hideStatusBar;
    }

    @Override
    public void show(Activity activity) {
        // The base show runs before the activity builder is started. draggable, mBackgroundColor,
        // panelFragmentBuilder and flag are base-class fields read at this moment, so their
        // setters must be called before show.
        super.show(activity);
        new PanelFullActivity.Builder(activity)
                .setDraggable(draggable)
                .setPanelBackgroundColor(mBackgroundColor)
                .setPanelFragmentBuilder(panelFragmentBuilder)
                .setHideStatusBar(hideStatusBar)
                .setFlag(flag)
                .show();
    }

    @Override
    protected void onDismiss() {

    }

    /**
     * Collects options and applies them in one show() call; draggable defaults to false,
     * hideStatusBar to true, and both listeners and the fragment builder to null.
     */
    public static class Builder {

        private Activity activity;
        private boolean draggable;
        /**
         * The default color is read from the application context when the Builder is created, so
         * TaltevoApp must already have a context by then.
         */
        private int panelBackgroundColor = ContextCompat.getColor(TaltevoApp.getContext(), android.R.color.white);
        private boolean hideStatusBar = true;
        private OnDialogStatusListener onDialogStatusListener;
        private OnTopPanelFragmentCreatedListener onTopPanelFragmentCreatedListener;

        private BasePanelFullFragment.Builder panelFragmentBuilder;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setDraggable(boolean draggable) {
            this.draggable = draggable;
            return this;
        }

        public Builder setPanelBackgroundColor(int panelBackgroundColor) {
            this.panelBackgroundColor = panelBackgroundColor;
            return this;
        }

        public Builder setHideStatusBar(boolean hideStatusBar) {
            this.hideStatusBar = hideStatusBar;
            return this;
        }

        public Builder setPanelFragmentBuilder(BasePanelFullFragment.Builder panelFragmentBuilder) {
            this.panelFragmentBuilder = panelFragmentBuilder;
            return this;
        }

        public Builder setOnDialogStatusListener(OnDialogStatusListener onDialogStatusListener) {
            this.onDialogStatusListener = onDialogStatusListener;
            return this;
        }

        public Builder setOnTopPanelFragmentCreatedListener(OnTopPanelFragmentCreatedListener onTopPanelFragmentCreatedListener) {
            this.onTopPanelFragmentCreatedListener = onTopPanelFragmentCreatedListener;
            return this;
        }

        /**
         * Each call makes and shows a new dialog. The Builder has no flag setter, so flag keeps
         * whatever value the base dialog gives it.
         */
        public PanelFullDialog show() {
            PanelFullDialog dialog = new PanelFullDialog(activity);
            dialog.setDraggable(draggable);
            dialog.setBackgroundColor(panelBackgroundColor);
            dialog.setHideStatusBar(hideStatusBar);
            dialog.setPanelFragmentBuilder(panelFragmentBuilder);
            dialog.setOnDialogStatusListener(onDialogStatusListener);
            dialog.setOnTopPanelFragmentCreatedListener(onTopPanelFragmentCreatedListener);
            dialog.show(activity);
            return dialog;
        }
    }


}
