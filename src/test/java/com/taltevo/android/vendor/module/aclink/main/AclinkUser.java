package com.taltevo.android.vendor.module.aclink.main;

import android.content.Context;

import com.taltevo.android.StandInData;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.user.UserInfo;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The signed-in user as the app keeps it once /user/getUserInfo has answered (the stand-in's user). */
public final class AclinkUser {

    private AclinkUser() {
    }

    /**
     * Reads the user the server answers /user/getUserInfo with, and caches it as the signed-in
     * user. The returned user gives tests its id.
     */
    public static UserInfo signIn(Context context) throws Exception {
        String json = new String(Files.readAllBytes(new File(StandInData.dir(), "user/getUserInfo.json").toPath()), StandardCharsets.UTF_8);
        UserInfo user = GsonHelper.fromJson(json, UserInfo.class);
        UserCacheSupport.update(context, user);
        return user;
    }
}
