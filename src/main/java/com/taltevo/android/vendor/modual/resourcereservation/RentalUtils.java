package com.taltevo.android.vendor.modual.resourcereservation;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import com.taltevo.android.modual.address.standard.AddressHelper;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.rest.family.GroupMembersAndFamilyInfoDTO;
import com.taltevo.rest.group.GroupMemberStatus;
import com.taltevo.rest.organization.OrganizationDTO;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Helpers of the reservation screens: the address (company or family) the user has selected,
 * finding it in the lists the server returns, and formatting of prices and texts.
 */
public class RentalUtils {

    /**
     * Digits with an optional decimal part. "¥12.50/hour" matches "12.50", "1,000" matches only
     * "1", and ".5" matches "5".
     */
    private static final Pattern PRICE_NUMBER = Pattern.compile("\\d+(\\.\\d+)?");

    private RentalUtils() {
    }

    /**
     * Id of the address (company or family) currently selected in the app, 0 when none is.
     */
    public static long getSelectedId() {
        AddressModel current = AddressHelper.getCurrent();
        // A null model and a null id both mean none and give 0.
        return current == null || current.getId() == null ? 0L : current.getId();
    }

    public static OrganizationDTO getOrganizationById(Long id, List<OrganizationDTO> list) {
        if (id == null || list == null) {
            return null;
        }
        for (OrganizationDTO dto : list) {
            // Long values are compared with equals, not ==; entries with a null id never match.
            if (dto != null && id.equals(dto.getId())) {
                return dto;
            }
        }
        return null;
    }

    public static GroupMembersAndFamilyInfoDTO getFamilyInfoDTOById(Long id, List<GroupMembersAndFamilyInfoDTO> list) {
        if (id == null || list == null) {
            return null;
        }
        for (GroupMembersAndFamilyInfoDTO dto : list) {
            if (dto != null && id.equals(dto.getFamilyId())) {
                return dto;
            }
        }
        return null;
    }

    /**
     * True when the user is an active (approved) member of the current company.
     */
    public static boolean isAuth(Context context) {
        Long orgId = WorkbenchHelper.getOrgId();
        // An org id of 0 counts as no company, just like null.
        return orgId != null && orgId != 0 && WorkbenchHelper.getMemberStatus() == GroupMemberStatus.ACTIVE.getCode();
    }

    /**
     * The text on one line: line breaks become spaces.
     */
    public static String deleteNewLineSign(String text) {
        if (text == null) {
            return "";
        }
        // "\r\n" is replaced first, so a Windows line break becomes one space, not two: "a\r\nb"
        // gives "a b". Ends are trimmed.
        return text.replace("\r\n", " ").replace('\n', ' ').replace('\r', ' ').trim();
    }

    /**
     * A site's average price text with its amount (the first number in it) set larger and bold,
     * e.g. "¥100/hour".
     */
    public static CharSequence getSpannableRentalSitePrice(String avgPriceStr) {
        if (TextUtils.isEmpty(avgPriceStr)) {
            // Null or empty text gives "", so no span is set.
            return "";
        }
        SpannableString text = new SpannableString(avgPriceStr);
        Matcher matcher = PRICE_NUMBER.matcher(avgPriceStr);
        // Only the first number is styled, e.g. "100" in "¥100/hour" becomes 1.4 times larger and
        // bold. Text with no number is returned unstyled.
        if (matcher.find()) {
            text.setSpan(new RelativeSizeSpan(1.4f), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.setSpan(new StyleSpan(Typeface.BOLD), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return text;
    }
}
