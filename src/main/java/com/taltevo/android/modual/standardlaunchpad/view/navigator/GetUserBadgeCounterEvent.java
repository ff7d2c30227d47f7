package com.taltevo.android.modual.standardlaunchpad.view.navigator;

/**
 * Posted when a message says the user's app badge counters changed; launchpads reload them.
 */
public class GetUserBadgeCounterEvent {
}
