package com.taltevo.android.modual.address4service;

import android.content.Context;

import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.modual.address.standard.AddressHelper;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.group.GroupMemberStatus;
import com.taltevo.rest.user.AddressUserType;
import com.taltevo.rest.user.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Default contact details and the addresses of the current scene (the authenticated company or
 * family address the app is working in) for the service address list.
 */
public class ServiceAddressUtils {

    /** sourceType of a company address */
    public static final int SOURCE_COMPANY = 2;
    /** sourceType of a family address */
    public static final int SOURCE_FAMILY = 3;

    /**
     * This class holds static helpers only.
     */
    private ServiceAddressUtils() {
    }

    /** The user's nickname, or "" when no user is cached. */
    public static String getDefaultName(Context context) {
        UserInfo userInfo = UserCacheSupport.get(context);
        // A cached user without a nickname also yields "", never null.
        return userInfo == null || userInfo.getNickName() == null ? "" : userInfo.getNickName();
    }

    /** The user's first phone number, or "". */
    public static String getDefaultPhone(Context context) {
        UserInfo userInfo = UserCacheSupport.get(context);
        // A missing user, a null list of phones or an empty list all give "".
        if (userInfo == null || userInfo.getPhones() == null || userInfo.getPhones().isEmpty()) {
            return "";
        }
        return userInfo.getPhones().get(0);
    }

    public static List<ServiceInfoItem> getSceneCompanyAddress(Context context, String name, String phone) {
        // The context is passed along, but the company address comes from
        // AddressHelper.getCurrent().
        return sceneAddress(AddressUserType.ORGANIZATION, SOURCE_COMPANY, name, phone);
    }

    public static List<ServiceInfoItem> getSceneFamilyAddress(Context context, String name, String phone) {
        return sceneAddress(AddressUserType.FAMILY, SOURCE_FAMILY, name, phone);
    }

    /**
     * The current address when it is of the given type and the user is an active member of it.
     */
    private static List<ServiceInfoItem> sceneAddress(AddressUserType type, int sourceType, String name, String phone) {
        // The method returns an empty list, never null, when the current address does not qualify.
        List<ServiceInfoItem> list = new ArrayList<>();
        AddressModel model = AddressHelper.getCurrent();
        // Every condition must hold: an id is present, the AddressUserType code matches the
        // requested type, and the user's status is GroupMemberStatus.ACTIVE. A pending or removed
        // membership yields nothing.
        if (model == null || model.getId() == null || AddressUserType.fromCode(model.getType()) != type
                || model.getStatus() != GroupMemberStatus.ACTIVE.getCode()) {
            return list;
        }
        String community = CommunityHelper.getCommunityName();
        // The community name is put in front when known. For example, "Sunny Garden" and "Building
        // 3" give "Sunny Garden Building 3". Otherwise only the display name is used.
        String address = Utils.isNullString(community) ? model.getDisplayName() : community + " " + model.getDisplayName();
        // The display name is also passed as addressTag, so the caller gets it back alongside the
        // targetId.
        list.add(new ServiceInfoItem(name, phone, address, sourceType, model.getId(), model.getDisplayName()));
        return list;
    }
}
