package com.taltevo.android.user.account.config;

import android.app.Activity;
import android.text.TextUtils;

import com.taltevo.android.developer.DeveloperOptionsActivity;
import com.taltevo.android.router.Router;
import com.taltevo.rest.personal_center.PersonalCenterSettingDTO;

/**
 * Runs the action of a personal-center entry: the developer entry opens the developer options,
 * every other entry opens its link through the router.
 */
public class AccountConfigHelp {

    private AccountConfigHelp() {
    }

    /**
     * Returns whether something was opened. isIndexTab / indexTabPosition tell that the account
     * page is a tab of the main screen (the entry's route opens on top of it either way).
     */
    public static boolean action(Activity activity, PersonalCenterSettingDTO dto, boolean isIndexTab, int indexTabPosition) {
        // A null activity or entry opens nothing.
        if (activity == null || dto == null) {
            return false;
        }
        // The developer entry is matched by type before the link check, so it works without any
        // link.
        if (AccountConfigType.fromCode(dto.getType()) == AccountConfigType.DEVELOP) {
            DeveloperOptionsActivity.action(activity);
            return true;
        }
        if (TextUtils.isEmpty(dto.getLinkUrl())) {
            return false;
        }
        // Returns whatever the router reports for the link.
        return Router.open(activity, dto.getLinkUrl());
    }
}
