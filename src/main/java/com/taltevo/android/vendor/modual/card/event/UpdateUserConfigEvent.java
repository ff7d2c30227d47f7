package com.taltevo.android.vendor.modual.card.event;

/**
 * Posted by CardPreferences after the user's smart card config was saved, so open card screens
 * reload it.
 */
public class UpdateUserConfigEvent {
}
