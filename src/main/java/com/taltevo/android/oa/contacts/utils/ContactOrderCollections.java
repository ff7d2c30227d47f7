package com.taltevo.android.oa.contacts.utils;

import com.taltevo.rest.neworganization.OrganizationMemberDetailDTO;

import java.util.Comparator;

/**
 * Orders members by their pinyin initial (A-Z, others such as "#" last), then by full pinyin,
 * then by name.
 */
public class ContactOrderCollections implements Comparator<OrganizationMemberDetailDTO> {

    @Override
    public int compare(OrganizationMemberDetailDTO o1, OrganizationMemberDetailDTO o2) {
        // Rank first so that A-Z initials come before any other initial, and missing initials come
        // last, whatever their character codes.
        int c = Integer.compare(rank(o1.getInitial()), rank(o2.getInitial()));
        if (c != 0) {
            return c;
        }
        c = compareText(o1.getInitial(), o2.getInitial());
        if (c != 0) {
            return c;
        }
        c = compareText(o1.getFullPinyin(), o2.getFullPinyin());
        if (c != 0) {
            return c;
        }
        return compareText(o1.getContactName(), o2.getContactName());
    }

    /**
     * Returns 0 for A-Z in either case, 1 for any other first character such as "#", and 2 for a
     * null or empty initial.
     */
    private static int rank(String initial) {
        if (initial == null || initial.isEmpty()) {
            return 2;
        }
        char ch = Character.toUpperCase(initial.charAt(0));
        return ch >= 'A' && ch <= 'Z' ? 0 : 1;
    }

    /**
     * A null value counts as empty, so it sorts before any text.
     */
    private static int compareText(String a, String b) {
        if (a == null) {
            a = "";
        }
        if (b == null) {
            b = "";
        }
        return a.compareToIgnoreCase(b);
    }
}
