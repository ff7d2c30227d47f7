package com.taltevo.android.group.adapter;

import android.app.Activity;

import com.taltevo.rest.group.ClubType;
import com.taltevo.rest.group.GroupDTO;

import java.util.List;

/**
 * The clubs the user has joined: the same rows as the all-clubs list (opening a club's details on
 * tap), shown by "my clubs".
 */
public class MyClubAdapter extends AllClubAdapter {

    public MyClubAdapter(Activity activity, List<GroupDTO> groupDTOs, ClubType clubType) {
        // The activity serves as both the activity and the context argument.
        super(activity, activity, groupDTOs, clubType);
    }
}
