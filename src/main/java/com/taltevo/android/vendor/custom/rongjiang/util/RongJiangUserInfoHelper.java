/*
 * Keeps the current project record and a separately stored community id in the private
 * shared-preferences file shared_rongjiang, and tells registered listeners when the current
 * project changes. The record is stored as JSON under one key, so getCurrent, getCommunityId and
 * setCurrent each re-read preferences instead of holding a copy in memory. setCurrent compares the
 * new record with the stored one before notifying, and the DTO overload copies fields into a model
 * first. The community id is a plain long, where 0 means nothing was saved.
 */
package com.taltevo.android.vendor.custom.rongjiang.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.core.log.Utils;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.address.standard.CommunityModel;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.dingzhi.rongjiang.DingzhiRongjiangGetUserAuthInfoDTO;

import java.util.Iterator;
import java.util.WeakHashMap;

public class RongJiangUserInfoHelper {

    private static final String SANDBOX = "shared_rongjiang";
    private static final String KEY = "current_rongjiang";
    private static final String KEY_ERONGJIANG = "current_erongjiang";

    /**
     * Weak keys let a listener that is no longer strongly referenced elsewhere drop out without an
     * explicit remove; the Void values carry nothing.
     */
    private static WeakHashMap<OnRongJiangChangedListener, Void> mOnRongJiangChangedListener = new WeakHashMap<>();

    public static RongJiangUserInfoModel getCurrent() {
        SharedPreferences sharedPreferences = TaltevoApp.getContext().getSharedPreferences(SANDBOX, Context.MODE_PRIVATE);
        String json = sharedPreferences.getString(KEY, "");
        // An empty string, written by setCurrent(null) or the default when nothing was saved, maps
        // to null instead of being parsed.
        return Utils.isEmpty(json) ? null : GsonHelper.fromJson(json, RongJiangUserInfoModel.class);
    }

    public static boolean setCurrent(RongJiangUserInfoModel model) {
        // The old record is read before the write; apply() updates the in-memory preferences at
        // once, so reading it afterward would already return the new one and no change would be
        // detected.
        RongJiangUserInfoModel oldModel = getCurrent();
        SharedPreferences sharedPreferences = TaltevoApp.getContext().getSharedPreferences(SANDBOX, Context.MODE_PRIVATE);
        SharedPreferences.Editor sharedPreferencesEditor = sharedPreferences.edit();
        if (model == null) {
            sharedPreferencesEditor.putString(KEY, "");
        } else {
            // The display name is recomputed on every save so it matches authType; a code with no
            // matching type yields the PARK text, and a null authType leaves the name empty.
            model.setAuthTypeName("");
            if (model.getAuthType() != null) {
                model.setAuthTypeName(RongjiangAuthType.fromCode(model.getAuthType()).getText());
            }
            sharedPreferencesEditor.putString(KEY, GsonHelper.toJson(model));
        }
        sharedPreferencesEditor.apply();

        boolean changed = false;
        // Listeners fire only when the project identity changes: null to non-null, non-null to
        // null, or a different projectId. Example: old projectId 5 and new projectId 5 with
        // another authType saves the new record but returns false and notifies nobody.
        if (oldModel != null && model == null || oldModel == null && model != null || oldModel != null && model != null
                && (oldModel.getProjectId() == null ? model.getProjectId() != null : !oldModel.getProjectId().equals(model.getProjectId()))) {
            changed = true;
            notifyAddressChanged();
        }
        return changed;
    }

    /**
     * Copies only user name, auth type, project id, project name and alias name; any other DTO
     * field is not stored.
     */
    public static boolean setCurrent(DingzhiRongjiangGetUserAuthInfoDTO infoDTO) {
        RongJiangUserInfoModel rongJiangUserInfoModel = new RongJiangUserInfoModel();
        rongJiangUserInfoModel.setUserName(infoDTO.getUserName());
        rongJiangUserInfoModel.setAuthType(infoDTO.getAuthType());
        rongJiangUserInfoModel.setProjectId(infoDTO.getProjectId());
        rongJiangUserInfoModel.setProjectName(infoDTO.getProjectName());
        rongJiangUserInfoModel.setProjectAliasName(infoDTO.getProjectAliasName());
        return setCurrent(rongJiangUserInfoModel);
    }

    public static void setERongJiangCommunityId(Long rongJiangUserInfoId) {
        SharedPreferences sharedPreferences = TaltevoApp.getContext().getSharedPreferences(SANDBOX, Context.MODE_PRIVATE);
        SharedPreferences.Editor sharedPreferencesEditor = sharedPreferences.edit();
        // A null id is saved as 0, the same value the getter returns when nothing was saved, so
        // the two cases cannot be told apart.
        if (rongJiangUserInfoId == null) {
            sharedPreferencesEditor.putLong(KEY_ERONGJIANG, 0);
        } else {
            sharedPreferencesEditor.putLong(KEY_ERONGJIANG, rongJiangUserInfoId);
        }
        sharedPreferencesEditor.apply();
    }

    public static Long getERongJiangCommunityId() {
        SharedPreferences sharedPreferences = TaltevoApp.getContext().getSharedPreferences(SANDBOX, Context.MODE_PRIVATE);
        return sharedPreferences.getLong(KEY_ERONGJIANG, 0);
    }

    /**
     * 根据保存的社区ID构造社区实体
     */
    public static CommunityModel getERongJiangModel() {
        // The model carries only the id, which is 0 when none was saved; no other CommunityModel
        // field is filled.
        Long rongJiangInfo = getERongJiangCommunityId();
        CommunityModel communityModel = new CommunityModel();
        communityModel.setId(rongJiangInfo);

        return communityModel;
    }

    public static Long getCommunityId() {
        RongJiangUserInfoModel current = getCurrent();
        return current == null ? null : current.getProjectId();
    }

    /**
     * Adding the same listener twice keeps a single entry, since listeners are map keys.
     */
    public static void addOnCommunityChangedListener(OnRongJiangChangedListener listener) {
        if (mOnRongJiangChangedListener != null) {
            mOnRongJiangChangedListener.put(listener, null);
        }
    }

    public static void removeOnCommunityChangedListener(OnRongJiangChangedListener listener) {
        if (mOnRongJiangChangedListener != null) {
            mOnRongJiangChangedListener.remove(listener);
        }
    }

    private static void notifyAddressChanged() {
        if (mOnRongJiangChangedListener != null && !mOnRongJiangChangedListener.isEmpty()) {
            // Listeners run synchronously on the calling thread while the lock on
            // CommunityHelper.class is held, so that lock is shared with any other code that locks
            // that class.
            synchronized (CommunityHelper.class) {
                Iterator<OnRongJiangChangedListener> iterator = mOnRongJiangChangedListener.keySet().iterator();
                while (iterator.hasNext()) {
                    OnRongJiangChangedListener listener = iterator.next();
                    listener.onRongJiangChanged();
                }
            }
        }
    }

    public interface OnRongJiangChangedListener {

        void onRongJiangChanged();
    }
}
