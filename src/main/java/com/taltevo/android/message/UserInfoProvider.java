/*
 * Answers the messaging SDK's login, user id and token queries by reading each value from local
 * preferences on every call, holding no state of its own.
 */
package com.taltevo.android.message;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.message.core.IUserInfoProvider;

public class UserInfoProvider implements IUserInfoProvider {

    @Override
    public boolean isLoggedIn() {
        return LocalPreferences.isLoggedIn(TaltevoApp.getContext());
    }

    @Override
    public long getUid() {
        return LocalPreferences.getUid(TaltevoApp.getContext());
    }

    @Override
    public String getToken() {
        return LocalPreferences.getToken(TaltevoApp.getContext());
    }
}
