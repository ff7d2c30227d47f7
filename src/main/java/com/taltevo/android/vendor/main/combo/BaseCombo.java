package com.taltevo.android.vendor.main.combo;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.taltevo.android.developer.ELog;

/**
 * One main-screen tab configured by the server (an IndexDTO): it keeps the tab's name and its
 * configJson and tells which fragment shows the tab, with which arguments, and whether the tab is
 * shown at all.
 */
public abstract class BaseCombo {

    private static final String TAG = BaseCombo.class.getSimpleName();

    public static final String KEY_DISPLAY_NAME = "displayName";
    public static final String KEY_CONFIG_JSON = "configJson";

    protected String mData;
    protected String mName;

    /**
     * Keeps the tab's configJson and lets the combo parse it.
     */
    public void setData(String data) {
        mData = data;
        onDataChanged(data);
    }

    public String getData() {
        return mData;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }

    /**
     * Called after setData with the new configJson (may be null).
     */
    protected void onDataChanged(String data) {
    }

    /**
     * Whether the tab is shown; a combo whose configuration can't be shown says false.
     */
    public boolean isVisible() {
        // By default a tab is shown whenever it names a fragment class.
        return getFragmentClassName() != null;
    }

    /**
     * Fully qualified class name of the fragment that shows the tab.
     */
    public abstract String getFragmentClassName();

    /**
     * Arguments for the tab's fragment: its display name and configJson, plus what the combo adds.
     */
    public Bundle getArguments() {
        // A new Bundle each call, so callers may add keys without affecting other fragments.
        Bundle arguments = new Bundle();
        arguments.putString(KEY_DISPLAY_NAME, mName);
        arguments.putString(KEY_CONFIG_JSON, mData);
        return arguments;
    }

    /**
     * A new instance of the tab's fragment with getArguments() set, or null if it can't be made.
     */
    public Fragment getFragment() {
        String className = getFragmentClassName();
        if (className == null) {
            return null;
        }
        try {
            // The class must have a public no-argument constructor; any failure is logged and
            // gives null, so callers need a fallback.
            Fragment fragment = (Fragment) Class.forName(className).newInstance();
            fragment.setArguments(getArguments());
            return fragment;
        } catch (Exception e) {
            ELog.e(TAG, "getFragment " + className + ": " + e);
            return null;
        }
    }
}
