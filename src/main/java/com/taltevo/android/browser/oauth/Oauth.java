/*
 * Maps the fragment of a URL, as extracted by FragmentFilter.parse, to the OauthStrategyBase
 * subclass that should handle it. Fragments match case-insensitively. A URL with no fragment
 * yields null, and an unknown fragment yields OauthUnsupport.
 */
package com.taltevo.android.browser.oauth;

import android.net.Uri;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.browser.oauth.impl.OauthRedirect;
import com.taltevo.android.browser.oauth.impl.OauthServiceRedirect;
import com.taltevo.android.browser.oauth.impl.OauthSignSuffix;
import com.taltevo.android.browser.oauth.impl.OauthUnsupport;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.utils.Utils;

public enum Oauth {

    UNSUPPORT(1, "--", OauthUnsupport.class),
    OAUTH2_REDIRECT(2, "oauth2_redirect", OauthRedirect.class),
    SERVICE_REDIRECT(3, "zlservice_redirect", OauthServiceRedirect.class),
    SIGN_SUFFIX(4, "sign_suffix", OauthSignSuffix.class);

    /**
     * Numeric id, used only to recognise SIGN_SUFFIX while matching.
     */
    private int code;
    private String fragment;
    private Class<? extends OauthStrategyBase> oauthImpl;

    Oauth(int code, String fragment, Class<? extends OauthStrategyBase> oauthImpl) {
        this.code = code;
        this.fragment = fragment;
        this.oauthImpl = oauthImpl;
    }

    public String getFragment() {
        return fragment;
    }

    /**
     * Take sign_suffix from a signed-out user whose URL carries tourist_skip_sign=1. Its match is
     * skipped, and because no other constant shares that fragment, the loop ends and
     * OauthUnsupport is returned.
     */
    public static Class<? extends OauthStrategyBase> fromFragment(String url) {
        String fragment = FragmentFilter.parse(url);
        if (Utils.isNullString(fragment)) {
            return null;
        }
        for (Oauth oauth : Oauth.values()) {
            if (oauth.fragment.equalsIgnoreCase(fragment)) {

                //判断为游客模式且需要加签跳过
                if (oauth.code == SIGN_SUFFIX.code && skipSignatureWhileTourist(url)) {
                    continue;
                }

                return oauth.oauthImpl;
            }
        }
        return OauthUnsupport.class;
    }

    /** 判断为游客模式且需要加签跳过*/
    private static boolean skipSignatureWhileTourist(String url) {
        //判断为游客模式且需要加签跳过
        if (url != null &&
                !LocalPreferences.isLoggedIn(TaltevoApp.getContext())) {

            // Reached only when the user is not logged in. The parameter must equal exactly "1",
            // so "true" or " 1" do not cause a skip.
            Uri uri = Uri.parse(url);
            String tourist_skip_sign = uri.getQueryParameter("tourist_skip_sign");
            if (!Utils.isNullString(tourist_skip_sign)) {
                if (tourist_skip_sign.equals("1")) {
                    return true;
                }
            }
        }
        return false;
    }
}
