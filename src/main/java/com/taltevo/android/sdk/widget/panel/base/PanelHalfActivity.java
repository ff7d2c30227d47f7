/*
 * Shows a bottom-sheet panel and can swap its content in place. The Builder packs options,
 * including height bounds from the fragment builder, into an Intent started with
 * FLAG_ACTIVITY_SINGLE_TOP. If the activity is already on top, the intent arrives in onNewIntent.
 * When the sheet is expanded, onNewIntent stores the intent, turns outside touch off and collapses
 * the sheet. The next onCollapsed then clears the old fragments and posts a reload: parseData,
 * setConfig, initTopPanel, then expand. tempOutsideTouchable, collapsedToFinish and newIntent
 * carry state between these two callbacks.
 */
package com.taltevo.android.sdk.widget.panel.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.taltevo.android.R;
import com.taltevo.android.utils.Utils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class PanelHalfActivity extends PanelBaseActivity {

    public static class Builder {

        private Activity activity;
        private int flag;
        private BasePanelHalfFragment.Builder panelFragmentBuilder;
        /**
         * Outside touches are enabled unless the caller turns them off.
         */
        private boolean outsideTouchable = true;
        private boolean draggable;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setDraggable(boolean draggable) {
            this.draggable = draggable;
            return this;
        }

        public Builder setFlag(int flag) {
            this.flag = flag;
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

        public void show() {
            PanelHalfActivity.actionActivity(this);
        }

    }

    private static void actionActivity(Builder builder) {
        if (null == builder)
            return;

        Intent intent = new Intent(builder.activity, PanelHalfActivity.class);

        // With SINGLE_TOP, an instance already on top receives onNewIntent instead of a second
        // copy being created.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("draggable", builder.draggable);
        intent.putExtra("outsideTouchable", builder.outsideTouchable);
        intent.putExtra("panelClassName", builder.panelFragmentBuilder.getPanelClassName());
        intent.putExtra("panelArguments", builder.panelFragmentBuilder.getPanelArguments());
        intent.putExtra("minHeight", builder.panelFragmentBuilder.getMinHeight());
        intent.putExtra("maxHeight", builder.panelFragmentBuilder.getMaxHeight());
        intent.putExtra("fixedHeight", builder.panelFragmentBuilder.getFixedHeight());
        intent.putExtra("panelFlag", builder.flag);

        builder.activity.startActivity(intent);
        builder.activity.overridePendingTransition(0, 0);
    }

    @Override
    final boolean isFullPanel() {
        // Marks this screen as the half variant.
        return false;
    }

    // outsideTouchable value restored once the panel is reloaded
    private boolean tempOutsideTouchable;
    // whether collapsing the panel finishes the activity
    private boolean collapsedToFinish = true;

    /**
     * Holds the intent from onNewIntent until the posted reload in onCollapsed reads it.
     */
    private Intent newIntent;

    // An expanded panel is collapsed first and then reloaded from the new intent in onCollapsed
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only an expanded sheet is swapped; in any other state the new intent is ignored and the
        // current panel stays.
        if (BottomSheetBehavior.STATE_EXPANDED !=
                behavior.getState()) {
            return;
        }

        // Outside touch stays off until the reload succeeds; it is restored only when initTopPanel
        // returns true.
        tempOutsideTouchable = outsideTouchable;
        outsideTouchable = false;
        // Makes the coming onCollapsed reload the panel instead of running the base handling.
        collapsedToFinish = false;
        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        // The reload reads this inside a posted Runnable, so it is set by the time that code runs.
        newIntent = intent;

    }

    @Override
    protected void onCollapsed() {
        if (collapsedToFinish) {
            // A normal collapse defers to the base handling.
            super.onCollapsed();
        } else {
            // The flag is reset before reloading, so later collapses use the base handling even if
            // the reload fails.
            collapsedToFinish = true;
            // The old panel fragments are removed before the new top panel is added.
            clearAllFragment();
            // Posting moves the reload to a later UI-thread message, after this collapse callback
            // has returned.
            coordinatorLayout.post(new Runnable() {
                @Override
                public void run() {
                    parseData(newIntent);
                    setConfig();
                    // On failure, initTopPanel has already called finish(), so the sheet is not
                    // re-expanded and outside touch stays off.
                    if (initTopPanel()) {
                        outsideTouchable = tempOutsideTouchable;
                        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                }
            });
        }
    }

    @Override
    final boolean initTopPanel() {
        // Works like the full variant but passes the height bounds and no background color; an
        // empty name or wrong class finishes the activity.
        if (!Utils.isNullString(panelClassName)) {
            Fragment fragment = getSupportFragmentManager()
                    .getFragmentFactory()
                    .instantiate(getClassLoader(), panelClassName);

            if (fragment instanceof BasePanelHalfFragment) {
                BasePanelHalfFragment panelFragment = (BasePanelHalfFragment) fragment;
                if (null == panelArguments)
                    panelArguments = new Bundle();

                panelArguments.putInt("panelFlag", flag);

                // The three height values parsed from the intent are handed to the fragment under
                // the same keys the Builder used.
                panelArguments.putInt("maxHeight", maxHeight);
                panelArguments.putInt("minHeight", minHeight);
                panelArguments.putInt("fixedHeight", fixedHeight);

                panelArguments.putBoolean("draggable", draggable);
                panelArguments.putBoolean("isTopLevelPanel", true);

                panelFragment.setArguments(panelArguments);
                panelFragment.setCallback(callback);

                onCreatedTopPanelFragment(panelFragment);

                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.add(R.id.layout_panel_fragment, panelFragment);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commitAllowingStateLoss();

                return true;
            } else {
                finish();
                return false;
            }
        } else {
            finish();
            return false;
        }

    }
}
