package com.taltevo.android.sdk.widget.panel.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.taltevo.android.R;
import com.taltevo.android.utils.Utils;

/**
 * A page of a half-height panel. Its height comes from the arguments: fixedHeight when positive,
 * otherwise the content height kept between minHeight and maxHeight (0 = no limit).
 */
public abstract class BasePanelHalfFragment extends BasePanelFragment {

    protected int minHeight;
    protected int maxHeight;
    protected int fixedHeight;
    private long lastActionTime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            minHeight = arguments.getInt("minHeight", 0);
            maxHeight = arguments.getInt("maxHeight", 0);
            fixedHeight = arguments.getInt("fixedHeight", 0);
        }
    }

    /**
     * Opens the page named in builder on top of this one; calls within 300 ms of the last
     * accepted one are ignored.
     */
    public final void actionNextPanel(Builder builder) {
        if (builder == null || getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        long nowTime = System.currentTimeMillis();
        // lastActionTime starts at 0, so the first call always passes. Calls 300 ms or less after
        // the last accepted one are dropped, for example a double tap.
        if (nowTime - lastActionTime <= 300) {
            return;
        }
        // The time is recorded before the class name is checked, so a call with an empty name
        // still blocks the next 300 ms.
        lastActionTime = nowTime;
        if (Utils.isNullString(builder.panelClassName)) {
            return;
        }
        // The next page is built by class name through the fragment factory. A class that is not a
        // BasePanelFragment is quietly ignored.
        Fragment fragment = getFragmentManager().getFragmentFactory().instantiate(getContext().getClassLoader(), builder.panelClassName);
        if (fragment instanceof BasePanelFragment) {
            BasePanelFragment panelFragment = (BasePanelFragment) fragment;
            if (builder.panelArguments == null) {
                builder.panelArguments = new Bundle();
            }
            // These keys overwrite any values with the same names in the caller's bundle. The
            // caller's Bundle object itself is changed and handed to the new page.
            builder.panelArguments.putInt("panelFlag", flag);
            builder.panelArguments.putInt("minHeight", builder.minHeight);
            builder.panelArguments.putInt("maxHeight", builder.maxHeight);
            builder.panelArguments.putInt("fixedHeight", builder.fixedHeight);
            builder.panelArguments.putBoolean("draggable", isDraggable());
            // Marks the new page as not top level, so its navigator button goes back one page
            // instead of closing the panel.
            builder.panelArguments.putBoolean("isTopLevelPanel", false);
            panelFragment.setArguments(builder.panelArguments);
            // The new page shares this page's callback, so its close calls reach the same hosting
            // activity.
            panelFragment.setCallback(callback);

            onCreatedNextFragment(panelFragment);
            // This page is hidden rather than replaced, so its view and state stay. Popping the
            // back stack entry removes the new page and shows this one again.
            getFragmentManager()
                    .beginTransaction()
                    .hide(this)
                    .add(R.id.layout_panel_fragment, panelFragment)
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                    .addToBackStack(null)
                    .commitAllowingStateLoss();
        }
    }

    public int getMinHeight() {
        return minHeight;
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public int getFixedHeight() {
        return fixedHeight;
    }

    @Override
    boolean isFull() {
        return false;
    }

    public static class Builder {
        /**
         * A height of 0 means that limit is not set; a positive fixedHeight overrides both limits.
         */
        private String panelClassName;
        private Bundle panelArguments;
        private int minHeight;
        private int maxHeight;
        private int fixedHeight;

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

        public int getMinHeight() {
            return minHeight;
        }

        public Builder setMinHeight(int minHeight) {
            this.minHeight = minHeight;
            return this;
        }

        public int getMaxHeight() {
            return maxHeight;
        }

        public Builder setMaxHeight(int maxHeight) {
            this.maxHeight = maxHeight;
            return this;
        }

        public int getFixedHeight() {
            return fixedHeight;
        }

        public Builder setFixedHeight(int fixedHeight) {
            this.fixedHeight = fixedHeight;
            return this;
        }
    }
}
