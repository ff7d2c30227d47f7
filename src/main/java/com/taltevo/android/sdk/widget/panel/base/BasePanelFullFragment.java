/*
 * Lets a full-screen panel page open the next page in the same container. actionNextPanel creates
 * the fragment class named in a Builder and passes it this panel's flag, its draggable setting and
 * its callback. It then hides the current page and adds the new one on the back stack, so pressing
 * back shows this page again. onCreateAnimation supplies the open and close animations for these
 * transactions.
 */
package com.taltevo.android.sdk.widget.panel.base;

import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.taltevo.android.R;
import com.taltevo.android.utils.Utils;

/**
 * 全屏界面，继承BasePanelFragment
 */
public abstract class BasePanelFullFragment extends BasePanelFragment {

    private long lastActionTime;

    public final void actionNextPanel(Builder builder) {
        if (builder == null) {
            return;
        }
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        long nowTime = System.currentTimeMillis();
        // Drops calls that come within 300 ms of the last accepted one: if a call was accepted at
        // 1000 ms, one at 1250 is dropped without moving the timestamp, and one at 1350 passes.
        // The time is saved before the class-name check, so a call with an empty name also starts
        // the window.
        if (nowTime - lastActionTime <= 300) {
            return;
        }
        lastActionTime = nowTime;

        if (Utils.isNullString(builder.panelClassName)) {
            return;
        }

        Fragment fragment = getFragmentManager().getFragmentFactory().instantiate(getContext().getClassLoader(), builder.panelClassName);
        // A class that is not a BasePanelFragment is created and then dropped without any
        // transaction.
        if ((fragment instanceof BasePanelFragment)) {
            BasePanelFragment panelFragment = (BasePanelFragment) fragment;
            if (builder.panelArguments == null) {
                builder.panelArguments = new Bundle();
            }
            // These keys go into the builder's own Bundle (created if absent), so a reused Builder
            // carries them on to the next page.
            builder.panelArguments.putInt("panelFlag", flag);
            builder.panelArguments.putBoolean("draggable", isDraggable());
            builder.panelArguments.putBoolean("isTopLevelPanel", false);
            panelFragment.setArguments(builder.panelArguments);
            panelFragment.setCallback(callback);

            onCreatedNextFragment(panelFragment);
            // commitAllowingStateLoss lets the push run even after the activity has saved its
            // state; it may then be lost if the activity is recreated.
            getFragmentManager()
                    .beginTransaction()
                    .hide(this)
                    .add(R.id.layout_panel_fragment, panelFragment)
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                    .addToBackStack(null)
                    .commitAllowingStateLoss();
        }
    }

    public static class Builder {
        private String panelClassName;
        private Bundle panelArguments;

        public String getPanelClassName() {
            return panelClassName;
        }

        public Builder setPanelClassName(String panelClassName) {
            this.panelClassName = panelClassName;
            return this;
        }

        public Bundle getPanelArguments() {
            return panelArguments;
        }

        public Builder setPanelArguments(Bundle panelArguments) {
            this.panelArguments = panelArguments;
            return this;
        }
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        if (transit == FragmentTransaction.TRANSIT_FRAGMENT_OPEN) {
            if (enter) {
                return AnimationUtils.loadAnimation(getContext(), R.anim.activity_open_enter);
            } else {
                return AnimationUtils.loadAnimation(getContext(), R.anim.activity_open_exit);
            }
        } else if (transit == FragmentTransaction.TRANSIT_FRAGMENT_CLOSE) {
            if (enter) {
                return AnimationUtils.loadAnimation(getContext(), R.anim.activity_close_enter);
            } else {
                return AnimationUtils.loadAnimation(getContext(), R.anim.activity_close_exit);
            }
        }
        // Any other transit returns null and leaves the animation to the FragmentManager.
        return null;
    }

    @Override
    boolean isFull() {
        return true;
    }
}
