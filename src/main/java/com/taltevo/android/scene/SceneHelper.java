package com.taltevo.android.scene;

import com.taltevo.android.app.ContextHelper;
import com.taltevo.android.modual.address.standard.AddressHelper;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.group.GroupMemberStatus;
import com.taltevo.rest.launchpadbase.AppContext;
import com.taltevo.rest.ui.user.SceneType;
import com.taltevo.rest.user.AddressUserDTO;
import com.taltevo.rest.user.AddressUserType;

/**
 * The scene the user acts in: the current community, organization and family (see
 * {@link ContextHelper#getAppContext()}). Requests that are scoped by scene carry it as a scene
 * token, the URL-safe Base64 of the AppContext JSON.
 */
public class SceneHelper {

    /**
     * The token of the current scene (the current launchpad's app context).
     */
    public static String getToken() {
        return ContextHelper.base64SafeUrlEncode(ContextHelper.getAppContext());
    }

    /**
     * The token of the scene made of the given ids; a null id is left out.
     */
    public static String getToken(Long communityId, Long organizationId, Long familyId) {
        AppContext appContext = new AppContext();
        appContext.setCommunityId(communityId);
        appContext.setOrganizationId(organizationId);
        appContext.setFamilyId(familyId);
        return ContextHelper.base64SafeUrlEncode(appContext);
    }

    /**
     * The code of the current scene's {@link SceneType}, judged from the current address: a family
     * address is FAMILY, an organization address ENTERPRISE while the membership is active and
     * ENTERPRISE_NOAUTH before that; without an address the user is a PARK_TOURIST.
     */
    public static String getSceneType() {
        AddressModel addressModel = AddressHelper.getCurrent();
        if (addressModel != null) {
            AddressUserDTO addressUserDTO = GsonHelper.fromJson(addressModel.getAddressJson(), AddressUserDTO.class);
            if (addressUserDTO != null && addressUserDTO.getType() != null) {
                AddressUserType addressUserType = AddressUserType.fromCode(addressUserDTO.getType());
                boolean active = GroupMemberStatus.fromCode(addressModel.getStatus()) == GroupMemberStatus.ACTIVE;
                if (addressUserType == AddressUserType.FAMILY) {
                    return SceneType.FAMILY.getCode();
                }
                if (addressUserType == AddressUserType.ORGANIZATION) {
                    return active ? SceneType.ENTERPRISE.getCode() : SceneType.ENTERPRISE_NOAUTH.getCode();
                }
            }
        }
        return SceneType.PARK_TOURIST.getCode();
    }
}
