package com.taltevo.android.group.event;

/**
 * Posted when the club settings (create permission and the like) changed, so menus are rebuilt.
 */
public class UpdateClubParamsEvent {
}
