package com.taltevo.android.vendor.main.combo;

import android.os.Bundle;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.modual.workbench.fragment.WorkbenchFragment;
import com.taltevo.android.vendor.main.fragment.container.LucencyNavigatorLaunchpadFragment;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.launchpadbase.LayoutType;
import com.taltevo.rest.launchpadbase.indexconfigjson.Container;

/**
 * A container tab: a launchpad layout, or the workbench when its layoutType is WORKPLATFORM.
 * The configJson may also name the layout ("layoutName") or give its id ("layoutId").
 */
public class ContainerCombo extends BaseCombo {

    private static final String KEY_LAYOUT_NAME = "layoutName";
    private static final String KEY_LAYOUT_ID = "layoutId";

    private Container mConfig;
    private String mLayoutName;
    private Long mLayoutId;

    @Override
    protected void onDataChanged(String data) {
        // Fields are reset first so new data, even empty data, never keeps values from earlier
        // data.
        mConfig = null;
        mLayoutName = null;
        mLayoutId = null;
        if (data == null || data.trim().isEmpty()) {
            return;
        }
        mConfig = GsonHelper.fromJson(data, Container.class);
        try {
            // layoutName and layoutId are read straight from the JSON tree, apart from the
            // Container mapping.
            JsonElement element = JsonParser.parseString(data);
            if (element != null && element.isJsonObject()) {
                JsonObject object = element.getAsJsonObject();
                if (object.has(KEY_LAYOUT_NAME) && !object.get(KEY_LAYOUT_NAME).isJsonNull()) {
                    // A field of the wrong type throws here; values read before the failure are
                    // kept.
                    mLayoutName = object.get(KEY_LAYOUT_NAME).getAsString();
                }
                if (object.has(KEY_LAYOUT_ID) && !object.get(KEY_LAYOUT_ID).isJsonNull()) {
                    mLayoutId = object.get(KEY_LAYOUT_ID).getAsLong();
                }
            }
        } catch (RuntimeException e) {
            // not an object with these fields: the layoutType alone decides
        }
    }

    public Container getConfig() {
        return mConfig;
    }

    public boolean isWorkbench() {
        return mConfig != null && mConfig.getLayoutType() != null
                && LayoutType.WORKPLATFORM == LayoutType.fromCode(mConfig.getLayoutType());
    }

    /**
     * The workbench tab is shown only while the user has a workbench (an organization address).
     */
    @Override
    public boolean isVisible() {
        if (isWorkbench()) {
            // Visibility follows the current workbench, so it can differ each time the pager is
            // built.
            return WorkbenchHelper.getCurrent() != null;
        }
        // Non-workbench containers are always shown.
        return true;
    }

    @Override
    public String getFragmentClassName() {
        return isWorkbench() ? WorkbenchFragment.class.getName() : LucencyNavigatorLaunchpadFragment.class.getName();
    }

    @Override
    public Bundle getArguments() {
        Bundle arguments = super.getArguments();
        // Keys are added only when the configJson gave them, so the fragment can tell a missing
        // value from a default.
        if (mLayoutName != null) {
            arguments.putString(KEY_LAYOUT_NAME, mLayoutName);
        }
        if (mLayoutId != null) {
            arguments.putLong(KEY_LAYOUT_ID, mLayoutId);
        }
        return arguments;
    }
}
