package com.taltevo.android.browser.jssdk;

import com.taltevo.android.browser.FeatureProxy;
import com.taltevo.android.browser.JsContext;
import com.taltevo.android.browser.JsInterface;
import com.taltevo.android.browser.RunOnType;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.support.json.JSONObject;
import com.taltevo.rest.user.UserInfo;

/**
 * The "android.api.user" feature: tells the page whether someone is signed in and who.
 */
public class UserApi extends ApiWrapper {

    public UserApi(FeatureProxy proxy) {
        super(proxy);
    }

    @JsInterface(RunOnType.NON_UI_THREAD)
    public boolean isLoggedIn() {
        // A null context counts as signed out instead of throwing.
        return getContext() != null && LocalPreferences.isLoggedIn(getContext());
    }

    /**
     * Answers {id, nickName, avatarUrl} of the signed-in user, or fails when nobody is signed in.
     */
    @JsInterface(RunOnType.UI_THREAD)
    public void getUserInfo(JsContext jsContext) {
        // Same check as isLoggedIn. The return after fail() keeps success() from also being
        // called.
        if (getContext() == null || !LocalPreferences.isLoggedIn(getContext())) {
            jsContext.fail();
            return;
        }
        // The cached profile may be missing. The id then falls back to the uid stored in
        // preferences.
        UserInfo userInfo = UserCacheSupport.get(getContext());
        JSONObject result = new JSONObject();
        result.put("id", userInfo != null && userInfo.getId() != null ? userInfo.getId() : LocalPreferences.getUid(getContext()));
        // Without a cached profile the answer holds only the id, with no nickName or avatarUrl.
        if (userInfo != null) {
            result.put("nickName", userInfo.getNickName());
            result.put("avatarUrl", userInfo.getAvatarUrl());
        }
        jsContext.success(result);
    }
}
