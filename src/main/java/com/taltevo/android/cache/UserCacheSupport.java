/*
 * Keeps the current user's info as a JSON string in local preferences. get always hands back a
 * UserInfo: an empty one when there is no context, no stored JSON, or JSON that parses to null.
 * update overwrites the stored JSON. When the user has an id, update also records that id as the
 * last logged-in uid and posts an UpdateUserCacheEvent on the default EventBus, so listeners learn
 * of the change.
 */
package com.taltevo.android.cache;

import android.content.Context;

import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.user.UpdateUserCacheEvent;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.user.UserInfo;

import org.greenrobot.eventbus.EventBus;

/**
 * 获取当前用户信息
 */
public class UserCacheSupport {
    public static final String TAG = UserCacheSupport.class.getName();
    public static final String PREF_USERINFO = "pref_userinfo";//用户数据

    /**
     * Callers never need a null check: every path ends in a UserInfo object, at worst a newly
     * built empty one.
     */
    public static UserInfo get(Context context) {
        if (null == context) {
            return new UserInfo();
        }
        UserInfo mUserInfo = null;
        String json = LocalPreferences.getString(context, PREF_USERINFO, "");
        if (!Utils.isNullString(json)) {
            mUserInfo = GsonHelper.fromJson(json, UserInfo.class);
        }
        UserInfo userInfo = mUserInfo;
        if (null == userInfo) {
            userInfo = new UserInfo();
        }
        return userInfo;
    }

    /**
     * The JSON is saved before the id and the event, so a listener reacting to the event reads the
     * new data through get. No event is posted for a user without an id.
     */
    public static synchronized void update(Context context, UserInfo userInfo) {
        LocalPreferences.saveString(context, PREF_USERINFO, GsonHelper.toJson(userInfo));

        if (null != userInfo && null != userInfo.getId()) {
            LocalPreferences.saveLong(context, "pref_key_last_logon_uid", userInfo.getId());
            EventBus.getDefault().post(new UpdateUserCacheEvent());
        }
    }



}
