package com.taltevo.android.vendor.main.combo;

import android.os.Bundle;

import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.main.fragment.ApplicationTabFragment;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.launchpadbase.AppDTO;

/**
 * An application tab: the configJson describes an app whose router URL names the page that the
 * tab shows (through ApplicationTabFragment).
 */
public class ApplicationCombo extends BaseCombo {

    private AppDTO mConfig;

    @Override
    protected void onDataChanged(String data) {
        // Empty data leaves no config, which hides the tab.
        mConfig = Utils.isNullString(data) ? null : GsonHelper.fromJson(data, AppDTO.class);
    }

    public AppDTO getConfig() {
        return mConfig;
    }

    @Override
    public boolean isVisible() {
        // Without a router URL the tab has no page to show, so it is hidden.
        return mConfig != null && !Utils.isNullString(mConfig.getRouter());
    }

    @Override
    public String getFragmentClassName() {
        return ApplicationTabFragment.class.getName();
    }

    @Override
    public Bundle getArguments() {
        Bundle arguments = super.getArguments();
        // Marks the router as coming from the server's configJson.
        arguments.putBoolean(ApplicationTabFragment.KEY_IS_LOCAL_CONFIG, false);
        if (mConfig != null) {
            arguments.putString(ApplicationTabFragment.KEY_ROUTER, mConfig.getRouter());
        }
        return arguments;
    }
}
