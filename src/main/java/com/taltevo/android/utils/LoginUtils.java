package com.taltevo.android.utils;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.taltevo.android.R;
import com.taltevo.android.utils.manager.ToastManager;

/**
 * Phone, region and password checks shared by the logon, sign-up and password screens. A region
 * is shown as "+code" (e.g. "+86"); mainland China (86) is the default region.
 */
public class LoginUtils {
    public static final int CHINA_REGION_CODE = 86;
    private static final String REGION_PREFIX = "+";

    /**
     * The region code to send: the picked one, or China's when none was picked.
     */
    public static int getRegionCode(Integer code) {
        // A null code means no region was picked.
        return code == null ? CHINA_REGION_CODE : code;
    }

    /**
     * The text shown for a region: "+code", from the numeric code, else from the region's own
     * code string, else China's.
     */
    public static String getRegionCodeDisplay(String regionCode, Integer code) {
        if (code != null) {
            return REGION_PREFIX + code;
        }
        // A code string given with or without its "+" is shown with exactly one.
        if (!Utils.isNullString(regionCode)) {
            return regionCode.startsWith(REGION_PREFIX) ? regionCode : REGION_PREFIX + regionCode;
        }
        return REGION_PREFIX + CHINA_REGION_CODE;
    }

    /**
     * Whether a shown region text means China: "+86", "86" or nothing shown.
     */
    public static boolean isChinaRegion(String regionDisplay) {
        // An empty field counts as China because that is the default region.
        if (Utils.isNullString(regionDisplay)) {
            return true;
        }
        // Accepts " +86 " as well as "86"; anything else, e.g. "+852", is not China.
        String text = regionDisplay.trim();
        if (text.startsWith(REGION_PREFIX)) {
            text = text.substring(REGION_PREFIX.length());
        }
        return String.valueOf(CHINA_REGION_CODE).equals(text);
    }

    /**
     * The phone as shown to the user: with "+code " in front when foreign phones are supported.
     */
    public static String getPhoneWithRegionCode(String regionCode, Integer code, String phone, boolean supportForeignPhone) {
        // Without foreign phone support, the number is shown with no region.
        if (!supportForeignPhone) {
            return phone;
        }
        return getRegionCodeDisplay(regionCode, code) + " " + phone;
    }

    /**
     * Shows the region picker only when foreign phones are supported; the phone icon takes its
     * place otherwise.
     */
    public static void configRegionPickerVisible(View regionLayout, View phoneIcon, boolean supportForeignPhone) {
        if (regionLayout != null) {
            regionLayout.setVisibility(supportForeignPhone ? View.VISIBLE : View.GONE);
        }
        if (phoneIcon != null) {
            phoneIcon.setVisibility(supportForeignPhone ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Checks a mainland mobile number (11 digits starting with 1); toasts and returns false when
     * it is empty or malformed.
     */
    public static boolean checkPhone(EditText editText, Context context) {
        // A null field is treated as empty, and surrounding spaces are ignored.
        String phone = editText == null || editText.getText() == null ? "" : editText.getText().toString().trim();
        if (phone.length() == 0) {
            ToastManager.showToastShort(context, R.string.sign_up_no_phone);
            return false;
        }
        if (!ValidatorUtil.isPhoneNumber(phone)) {
            ToastManager.showToastShort(context, R.string.login_utils_phone_error);
            return false;
        }
        return true;
    }

    /**
     * Checks that a password is entered and from min to max characters long; toasts otherwise.
     */
    public static boolean checkPassword(EditText editText, Context context, int min, int max) {
        // Not trimmed: spaces count toward the password length.
        String password = editText == null || editText.getText() == null ? "" : editText.getText().toString();
        if (password.length() == 0) {
            ToastManager.showToastShort(context, R.string.sign_in_no_password);
            return false;
        }
        // min and max are inclusive. E.g. min 6, max 16: 6 characters pass, 5 fail.
        if (password.length() < min || password.length() > max) {
            ToastManager.showToastShort(context, context.getString(R.string.login_utils_password_length, min, max));
            return false;
        }
        return true;
    }

    /**
     * Checks the new password and its confirmation: both valid by length and equal.
     */
    public static boolean checkForgotPasswd(Context context, EditText password, EditText confirm, int min, int max) {
        if (!checkPassword(password, context, min, max)) {
            return false;
        }
        // Cannot be null here: checkPassword has already returned false for a missing field or
        // text.
        String first = password.getText().toString();
        String second = confirm == null || confirm.getText() == null ? "" : confirm.getText().toString();
        // Compared exactly, with no trimming, like the password itself.
        if (!first.equals(second)) {
            ToastManager.showToastShort(context, R.string.toast_sign_in_passwd_unconherence);
            return false;
        }
        return true;
    }
}
