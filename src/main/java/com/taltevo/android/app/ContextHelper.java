/*
 * Builds the AppContext that tells requests which organization, community or family the user acts
 * in, chosen by the launchpad type stored in the MMKV instance "context". The static initializer
 * runs on class load, copying the "shared_context" SharedPreferences into MMKV and clearing them,
 * so every accessor reads the migrated data. The context can then be rendered as URL query
 * parameters or as URL-safe base64 of its JSON.
 */
package com.taltevo.android.app;

import android.content.SharedPreferences;
import android.util.Base64;

import com.taltevo.android.modual.address.standard.AddressHelper;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.custom.rongjiang.util.RongJiangUserInfoHelper;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.group.GroupMemberStatus;
import com.taltevo.rest.launchpadbase.AppContext;
import com.taltevo.rest.user.AddressUserDTO;
import com.taltevo.rest.user.AddressUserType;
import com.tencent.mmkv.MMKV;

import java.nio.charset.Charset;

public class ContextHelper {

    private static final String KEY_CURRENT_LAUNCHPAD_TYPE = "key_current_launchpad_type";

    private static MMKV mmkv = MMKV.mmkvWithID("context");

    public static boolean isStandardApp() {
        int namespace = TaltevoApp.getBaseConfig().getNamespace();
        // True only when the configured namespace appears in STANDARD_NAMESPACE, which holds just
        // 2.
        for (int item:STANDARD_NAMESPACE) {
            if(item == namespace) return true;
        }
        return false;
    }

    /**
     * Static initialization runs in textual order at class load, so this array is set before any
     * static method can read it.
     */
    private static final int[] STANDARD_NAMESPACE = new int[]{2};

    static {
        SharedPreferences sharedPreferences = TaltevoApp.getContext().getSharedPreferences("shared_context", 0);
        mmkv.importFromSharedPreferences(sharedPreferences);
        // Clearing after import keeps the next process start from importing the old values over
        // MMKV again.
        sharedPreferences.edit().clear().apply();
    }

    public static AppContext getAppContext() {
        return getAppContext(getCurrentLaunchpadType());
    }

    public static AppContext getAppContext(int launchpadType) {
        AppContext appContext = new AppContext();
        // Type 0 scopes to the workbench organization, 1 to the current community, 2 to the
        // current address, 3 to the community from RongJiangUserInfoHelper; any other type returns
        // an empty context.
        switch (launchpadType) {
            case 0:
                appContext.setOrganizationId(WorkbenchHelper.getOrgId());
                break;
            case 1:
                appContext.setCommunityId(CommunityHelper.getCommunityId());
                break;
            case 2:
                try {
                    AddressModel addressModel = AddressHelper.getCurrent();
                    if(addressModel != null) {
                        AddressUserDTO addressUserDTO = GsonHelper.fromJson(addressModel.getAddressJson(), AddressUserDTO.class);
                        if(addressUserDTO != null && addressUserDTO.getType() != null) {
                            // Family or organization id is set only for an ACTIVE membership with
                            // a known type; other user types add nothing.
                            if(addressModel.getStatus() == GroupMemberStatus.ACTIVE.getCode()) {
                                AddressUserType addressUserType = AddressUserType.fromCode(addressUserDTO.getType());
                                switch (addressUserType) {
                                    case FAMILY:
                                        appContext.setFamilyId(addressModel.getId());
                                        break;
                                    case ORGANIZATION:
                                        appContext.setOrganizationId(addressModel.getId());
                                        break;
                                }
                            }
                        }
                        // With an address, the community id is added only when present; without
                        // one it is set unconditionally, possibly as null.
                        if (CommunityHelper.getCommunityId() != null){
                            appContext.setCommunityId(CommunityHelper.getCommunityId());
                        }
                    } else {
                        appContext.setCommunityId(CommunityHelper.getCommunityId());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                try {
                    appContext.setCommunityId(RongJiangUserInfoHelper.getERongJiangCommunityId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }

        return appContext;
    }

    public static String getAppContextUrlParams() {
        // Joins non-null ids with "&" in community, family, organization order: community 5 and
        // family 7 give "communityId=5&familyId=7"; no ids give an empty string.
        String param = "";
        AppContext appContext = getAppContext();
        if(appContext != null) {
            if(appContext.getCommunityId() != null) {
                param = "communityId=" + appContext.getCommunityId();
            }
            if(appContext.getFamilyId() != null) {
                param += (Utils.isNullString(param) ? "" : "&")+ "familyId=" + appContext.getFamilyId();
            }
            if(appContext.getOrganizationId() != null) {
                param += (Utils.isNullString(param) ? "" : "&") + "organizationId=" + appContext.getOrganizationId();
            }
        }
        return param;
    }

    public static void setCurrentLaunchpadType(int launchpadType) {
        mmkv.encode(KEY_CURRENT_LAUNCHPAD_TYPE, launchpadType);
    }

    public static int getCurrentLaunchpadType() {
        // Defaults to 0, the organization branch of getAppContext, when nothing was stored.
        return mmkv.decodeInt(KEY_CURRENT_LAUNCHPAD_TYPE, 0);
    }

    public static String base64SafeUrlEncode(String params) {
        // Standard base64 without line breaks, then "/" becomes "_", "+" becomes "-" and padding
        // is dropped, giving the base64url alphabet; "a" encodes to "YQ==" and is returned as
        // "YQ".
        byte[] baseParam = Base64.encode(
                params.getBytes(Charset.forName("utf-8")),
                Base64.NO_WRAP);

        return new String(baseParam, Charset.forName("utf-8"))
                .replace("/", "_")
                .replace("+", "-")
                .replace("=", "");
    }

    public static String base64SafeUrlEncode(AppContext appContext) {
        // A null context yields an empty string instead of encoded JSON.
        if(appContext == null) return "";
        return base64SafeUrlEncode(GsonHelper.toJson(appContext));
    }

    public static boolean isECardEnable() {
        // True exactly when NamespaceHelper reports a standard namespace.
        if (NamespaceHelper.isStandard()){
            return true;
        }

        return false;
    }
}
