package com.taltevo.android.contacts;

import android.text.TextUtils;

/**
 * Tests on department paths such as "/1001/1002/1003", the ids from the top organization down.
 */
public class ContactsUtil {

    /** Whether the path ends at the department: "/1/2/3" ends at 3. */
    public static boolean isEndDepartmentId(String path, Long id) {
        if (TextUtils.isEmpty(path) || id == null) {
            return false;
        }
        // "/1/2/3" splits into "", "1", "2", "3"; trailing empty parts are dropped, so "/1/2/3/"
        // also ends at 3.
        String[] ids = path.split("/");
        // "/" splits into an empty array, hence the length check.
        return ids.length > 0 && String.valueOf(id).equals(ids[ids.length - 1]);
    }

    /** Whether the department lies on the path: "/1/2/3" contains 1, 2 and 3. */
    public static boolean isContainsDepartmentId(String path, Long id) {
        if (TextUtils.isEmpty(path) || id == null) {
            return false;
        }
        String target = String.valueOf(id);
        // Only whole segments match, so 2 is not found in "/12/3".
        for (String s : path.split("/")) {
            if (target.equals(s)) {
                return true;
            }
        }
        return false;
    }
}
