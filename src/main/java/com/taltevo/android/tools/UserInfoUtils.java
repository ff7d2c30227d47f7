/*
 * Static helpers that decide whether a user counts as real-named, read an authentication record
 * from a user's ID-card identifier, and take the client offline. isRealName asks
 * isRealNameNamespace first, so the identifier list is only inspected in the two namespaces it
 * names. getRongjiangUserAuthDTO uses the same ID-card-with-token test, adds a non-empty extra
 * info check, and parses that extra info as JSON.
 */
package com.taltevo.android.tools;

import android.content.Context;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.app.NamespaceHelper;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.dingzhi.rongjiang.DingzhiRongjiangUserAuthDTO;
import com.taltevo.rest.user.user.IdentifierType;
import com.taltevo.rest.user.UserIdentifierDetailInfo;
import com.taltevo.rest.user.UserInfo;

import java.util.List;

public class UserInfoUtils {

	//非实名制域空间直接视为已实名；否则需有带令牌的身份证标识
	public static boolean isRealName(UserInfo userInfo){
		if(!isRealNameNamespace()){
			return true;
		}
		// userInfo must be non-null here, unlike getRongjiangUserAuthDTO, which accepts null.
		List<UserIdentifierDetailInfo> userIdentifierDetailInfos = userInfo.getIdentifiers();
		Boolean isRealAuthentication = false;
		if(userIdentifierDetailInfos!=null){
			for (UserIdentifierDetailInfo detailInfo : userIdentifierDetailInfos){
				// One matching identifier is enough; later entries can set the flag again but
				// never clear it.
				if(detailInfo.getIdentifierType()== IdentifierType.ID_CARD.getCode() && !Utils.isNullString(detailInfo.getIdentifierToken())){
					isRealAuthentication = true;
				}
			}
		}
		return  isRealAuthentication;
	}

	public static DingzhiRongjiangUserAuthDTO getRongjiangUserAuthDTO(UserInfo userInfo){
        if(userInfo!=null){
            List<UserIdentifierDetailInfo> userIdentifierDetailInfos = userInfo.getIdentifiers();
            if(userIdentifierDetailInfos!=null){
                for (UserIdentifierDetailInfo detailInfo : userIdentifierDetailInfos){
                    if(detailInfo!=null
                            && !Utils.isNullString(detailInfo.getIdentifierToken())
                            && detailInfo.getIdentifierType()== IdentifierType.ID_CARD.getCode()
                            && !Utils.isNullString(detailInfo.getExtraInfo())){
                        // Returns on the first qualifying identifier; when none qualifies, or the
                        // user or list is null, the method returns null.
                        return  GsonHelper.fromJson(detailInfo.getExtraInfo(),DingzhiRongjiangUserAuthDTO.class);
                    }
                }
            }
        }
        return null;
    }


	public static boolean isRealNameNamespace() {
		if(NamespaceHelper.isZhenZhiHui()){
			return true;
		}else if(NamespaceHelper.isZhiHuiRongJiang()){
			return true;
		}
		return false;
	}

	public static void exitOffline(Context context) {
		// Order here: the notification is cancelled, local preferences are marked offline, then
		// the client controller disconnects.
		NotificationUtils.cancelNotification(context, 0X1);
		LocalPreferences.offLine(context);
		//断开长连接
		TaltevoApp.getClientController().disconnect(true);
	}
}
