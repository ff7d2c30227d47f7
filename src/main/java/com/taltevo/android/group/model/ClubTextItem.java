/*
 * Holds one display string and builds the fixed set of five register options, each read from a
 * string resource through the application context.
 */
package com.taltevo.android.group.model;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;

import java.util.ArrayList;
import java.util.List;

public class ClubTextItem {

    private String text;

    public ClubTextItem(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Builds a new list on every call, so callers may reorder or edit it freely; strings are
     * resolved at call time and follow the current locale.
     */
    public static List<ClubTextItem> getRegisterList() {
        List<ClubTextItem> list = new ArrayList<>();
        list.add(new ClubTextItem(TaltevoApp.getContext().getString(R.string.club_under_50_tenthousand)));
        list.add(new ClubTextItem(TaltevoApp.getContext().getString(R.string.club_between_50_and_100_tenthousand)));
        list.add(new ClubTextItem(TaltevoApp.getContext().getString(R.string.club_between_100_and_500_tenthousand)));
        list.add(new ClubTextItem(TaltevoApp.getContext().getString(R.string.club_between_500_and_1000_tenthousand)));
        list.add(new ClubTextItem(TaltevoApp.getContext().getString(R.string.club_above_10000_tenthousand)));

        return list;
    }
}
