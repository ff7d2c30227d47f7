/*
 * Opens a full panel screen: the Builder collects options and show() packs them into Intent extras
 * that start this activity. The extras are delivered with the system transition animation turned
 * off. Inside the activity, initTopPanel builds the fragment named by panelClassName through the
 * FragmentFactory and accepts it only if it is a BasePanelFullFragment. It writes flag, draggable
 * and background color into the fragment's arguments, hands it the callback, and adds it on the
 * back stack. Fields such as panelClassName, panelArguments, flag and callback come from
 * PanelBaseActivity.
 */
package com.taltevo.android.sdk.widget.panel.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.utils.Utils;

public class PanelFullActivity extends PanelBaseActivity {

    public static class Builder {

        private Activity activity;
        /**
         * Defaults to white, resolved through the application context when the Builder is created.
         */
        private int panelBackgroundColor = ContextCompat.getColor(TaltevoApp.getContext(), android.R.color.white);
        private int flag;
        /**
         * The status bar is hidden unless the caller opts out.
         */
        private boolean hideStatusBar = true;
        private BasePanelFullFragment.Builder panelFragmentBuilder;
        private boolean draggable;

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

        public Builder setFlag(int flag) {
            this.flag = flag;
            return this;
        }

        public Builder setPanelFragmentBuilder(BasePanelFullFragment.Builder panelFragmentBuilder) {
            this.panelFragmentBuilder = panelFragmentBuilder;
            return this;
        }

        public void show() {
            PanelFullActivity.actionActivity(this);
        }

    }

    /**
     * A null builder does nothing; panelFragmentBuilder must have been set, as its getters are
     * called with no null check.
     */
    private static void actionActivity(Builder builder) {
        if (null == builder)
            return;

        Intent intent = new Intent(builder.activity, PanelFullActivity.class);
        intent.putExtra("draggable", builder.draggable);
        intent.putExtra("panelClassName", builder.panelFragmentBuilder.getPanelClassName());
        intent.putExtra("panelArguments", builder.panelFragmentBuilder.getPanelArguments());
        intent.putExtra("panelFlag", builder.flag);
        intent.putExtra("backgroundColor", builder.panelBackgroundColor);
        intent.putExtra("hideStatusBar", builder.hideStatusBar);

        builder.activity.startActivity(intent);
        // Passing 0, 0 turns off the system enter and exit animations for the activity just
        // started.
        builder.activity.overridePendingTransition(0, 0);
    }

    @Override
    final boolean isFullPanel() {
        return true;
    }

    @Override
    final boolean initTopPanel() {
        // An empty class name finishes the activity and returns false, so no panel is shown.
        if (!Utils.isNullString(panelClassName)) {
            Fragment fragment = getSupportFragmentManager()
                    .getFragmentFactory()
                    .instantiate(getClassLoader(), panelClassName);

            if (fragment instanceof BasePanelFullFragment) {
                BasePanelFullFragment panelFragment = (BasePanelFullFragment) fragment;
                // The caller may pass no arguments, so a fresh Bundle is made before the keys
                // below are written.
                if (null == panelArguments)
                    panelArguments = new Bundle();

                // These keys overwrite any same-named keys already in the caller's arguments.
                panelArguments.putInt("panelFlag", flag);
                panelArguments.putBoolean("draggable", draggable);
                panelArguments.putBoolean("isTopLevelPanel", true);
                panelArguments.putInt("backgroundColor", mPanelBackgroundColor);
                panelFragment.setArguments(panelArguments);
                panelFragment.setCallback(callback);

                // The hook runs before the transaction, so changes it makes to the fragment apply
                // before the fragment is attached.
                onCreatedTopPanelFragment(panelFragment);

                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.add(R.id.layout_panel_fragment, panelFragment);
                // Putting the add on the back stack lets a back press pop the panel fragment.
                fragmentTransaction.addToBackStack(null);
                // Unlike commit(), this does not throw once instance state is saved, but the add
                // may then be lost.
                fragmentTransaction.commitAllowingStateLoss();

                return true;
            } else {
                // A class that is not a BasePanelFullFragment is rejected the same way as a
                // missing name.
                finish();
                return false;
            }
        } else {
            finish();
            return false;
        }

    }
}
