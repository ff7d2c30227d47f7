/*
 * Lets page scripts read and remove entries in the app's default shared preferences, namespaced
 * with a "web-" prefix. It also returns the JSON state of events held by the app-wide Controller.
 * Every method here is marked to run off the UI thread.
 */
package com.taltevo.android.browser.features;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.browser.Controller;
import com.taltevo.android.browser.Feature;
import com.taltevo.android.browser.FeatureProxy;
import com.taltevo.android.browser.JsInterface;
import com.taltevo.android.browser.RunOnType;
import com.taltevo.android.browser.event.BaseEvent;

public class UtilsFeature extends Feature {

    private Controller controller = Controller.get();

    private SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(TaltevoApp.getContext());

    public UtilsFeature(FeatureProxy proxy) {
        super(proxy);
    }

    /**
     * 获取缓存
     * web端的缓存，不建议存取较大尺寸的数据
     */
    @JsInterface(RunOnType.NON_UI_THREAD)
    public String getPrefs(String key) {
        // The key is namespaced, so "theme" reads "web-theme"; returns null when there is no
        // entry.
        return preferences.getString("web-" + key, null);
    }

    /**
     * 保存缓存（当前不做任何操作）
     */
    @JsInterface(RunOnType.NON_UI_THREAD)
    public void savePrefs(String key, String val) {
    }

    /**
     * 移除缓存
     */
    @JsInterface(RunOnType.NON_UI_THREAD)
    public void removePrefs(String key) {
        // apply() writes the removal asynchronously.
        preferences.edit().remove("web-" + key).apply();
    }

    @JsInterface(RunOnType.NON_UI_THREAD)
    public String getEventState(String event) {
        // Returns null when the controller holds no event under that name; otherwise returns the
        // event's JSON as a string.
        BaseEvent eventObj = controller.getEvent(event);
        if (eventObj == null) {
            return null;
        }
        return eventObj.createJson().toString();
    }

}
