package com.taltevo.android.modual.workbench.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.vendor.main.fragment.container.ContainerFragment;

/**
 * The workbench tab: the launchpad layout of the user's current organization (launchpad scope
 * 0), titled with the company's name and reloaded when the current organization changes.
 */
public class WorkbenchFragment extends ContainerFragment implements WorkbenchHelper.OnOrganizationChangedListener {

    /**
     * Launchpad scope of the workbench: the current organization (see ContextHelper.getAppContext).
     */
    private static final int LAUNCH_TYPE_ORGANIZATION = 0;

    @Override
    protected void parseArguments() {
        super.parseArguments();
        // Missing arguments or a missing key both fall back to the organization scope, 0.
        mLaunchType = getArguments() != null
                ? getArguments().getInt(KEY_LAUNCH_TYPE, LAUNCH_TYPE_ORGANIZATION)
                : LAUNCH_TYPE_ORGANIZATION;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Paired with the removal in onDestroyView, so a torn-down view is never told about a
        // change.
        WorkbenchHelper.addOrganizationListener(this);
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        if (mToolbar != null && mToolbarEnable) {
            String companyName = WorkbenchHelper.getCompanyName();
            // getCompanyName gives "" without an organization
            mToolbar.setTitle(!TextUtils.isEmpty(companyName) ? companyName : (mDisplayName != null ? mDisplayName : ""));
        }
    }

    @Override
    public void onOrganizationChanged() {
        // The change can arrive while the fragment is detached; there is nothing to redraw then.
        if (!isAdded()) {
            return;
        }
        // The toolbar is set first, so the new company name shows while the layout reloads.
        initToolbar();
        refresh();
    }

    @Override
    public void onDestroyView() {
        // Removed before super so no callback lands during the teardown.
        WorkbenchHelper.removeOrganizationListener(this);
        super.onDestroyView();
    }
}
