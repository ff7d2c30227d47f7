package com.taltevo.android.user;

import android.content.Context;

import com.taltevo.android.StandInData;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.user.user.LogonCommandResponse;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** A signed-in user for screens behind the logon: the stand-in's logon reply, saved as the app saves it. */
public final class SignedIn {

    private SignedIn() {
    }

    public static void logon(Context context) throws Exception {
        String json = new String(Files.readAllBytes(new File(StandInData.dir(), "user/logon.json").toPath()), StandardCharsets.UTF_8);
        LocalPreferences.logonSuccess(context, 86, "13800000001", GsonHelper.fromJson(json, LogonCommandResponse.class));
    }

    /** Signed in, with the stand-in's user (user/getUserInfo.json) kept where the app keeps it. */
    public static void withUser(Context context) throws Exception {
        // The user is cached only after a logon, so the logon comes first.
        logon(context);
        String json = new String(Files.readAllBytes(new File(StandInData.dir(), "user/getUserInfo.json").toPath()), StandardCharsets.UTF_8);
        com.taltevo.android.cache.UserCacheSupport.update(context, GsonHelper.fromJson(json, com.taltevo.rest.user.UserInfo.class));
    }
}
