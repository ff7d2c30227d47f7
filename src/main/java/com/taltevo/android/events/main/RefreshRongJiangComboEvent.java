package com.taltevo.android.events.main;

/**
 * The user's authorisation changed; the RongJiang main tabs are built again.
 */
public class RefreshRongJiangComboEvent {
}
