/*
 * Shows a half-height panel by passing the dialog's settings to PanelHalfActivity.Builder. The
 * static Builder's show() creates a PanelHalfDialog, copies draggable, outsideTouchable, the
 * fragment builder and both listeners onto it, and calls show(Activity). That method runs the
 * base-class show, then starts the activity builder. Unlike the full-screen variant, no background
 * color or status-bar option is passed.
 */
package com.taltevo.android.sdk.widget.panel.dialog;

import android.app.Activity;

import com.taltevo.android.sdk.widget.panel.base.BasePanelDialog;
import com.taltevo.android.sdk.widget.panel.base.BasePanelHalfFragment;
import com.taltevo.android.sdk.widget.panel.base.OnDialogStatusListener;
import com.taltevo.android.sdk.widget.panel.base.OnTopPanelFragmentCreatedListener;
import com.taltevo.android.sdk.widget.panel.base.PanelHalfActivity;

public class PanelHalfDialog extends BasePanelDialog<BasePanelHalfFragment.Builder> {

    /**
     * Defaults to true; it is forwarded to the activity builder as setOutsideTouchable, so set it
     * before show.
     */
    private boolean outsideTouchable = true;

    public PanelHalfDialog(Activity activity) {
        super(activity);
    }

    public void setOutsideTouchable(boolean outsideTouchable) {
        this.outsideTouchable = outsideTouchable;
    }

    @Override
    public void show(Activity activity) {
        // Only draggable, outsideTouchable, flag and the fragment builder are read here, after the
        // base show has run. The listeners are not given to the activity builder.
        super.show(activity);
        new PanelHalfActivity.Builder(activity)
                .setDraggable(draggable)
                .setOutsideTouchable(outsideTouchable)
                .setFlag(flag)
                .setPanelFragmentBuilder(panelFragmentBuilder)
                .show();
    }

    @Override
    protected void onDismiss() {

    }

    /**
     * Defaults: draggable false, outsideTouchable true, and the listeners and fragment builder
     * null until set.
     */
    public static class Builder {

        private Activity activity;
        private boolean draggable = false;
        private boolean outsideTouchable = true;
        private BasePanelHalfFragment.Builder panelFragmentBuilder;
        private OnDialogStatusListener onDialogStatusListener;
        private OnTopPanelFragmentCreatedListener onTopPanelFragmentCreatedListener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setDraggable(boolean draggable) {
            this.draggable = draggable;
            return this;
        }

        public Builder setPanelFragmentBuilder(BasePanelHalfFragment.Builder panelFragmentBuilder) {
            this.panelFragmentBuilder = panelFragmentBuilder;
            return this;
        }

        public Builder setOutsideTouchable(boolean outsideTouchable) {
            this.outsideTouchable = outsideTouchable;
            return this;
        }

        public Builder setOnTopPanelFragmentCreatedListener(OnTopPanelFragmentCreatedListener onTopPanelFragmentCreatedListener) {
            this.onTopPanelFragmentCreatedListener = onTopPanelFragmentCreatedListener;
            return this;
        }

        public Builder setOnDialogStatusListener(OnDialogStatusListener onDialogStatusListener) {
            this.onDialogStatusListener = onDialogStatusListener;
            return this;
        }

        /**
         * Builds and shows a fresh dialog on every call. flag is never set by this Builder, so it
         * keeps the base dialog's value.
         */
        public PanelHalfDialog show() {
            PanelHalfDialog dialog = new PanelHalfDialog(activity);
            dialog.setDraggable(draggable);
            dialog.setOutsideTouchable(outsideTouchable);
            dialog.setPanelFragmentBuilder(panelFragmentBuilder);
            dialog.setOnDialogStatusListener(onDialogStatusListener);
            dialog.setOnTopPanelFragmentCreatedListener(onTopPanelFragmentCreatedListener);
            dialog.show(activity);
            return dialog;
        }
    }

}
