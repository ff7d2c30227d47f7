package com.taltevo.android.modual.standardlaunchpad.view.cardextension.event;

/**
 * Posted on the EventBus when the colleague-circle (moments) card of the workbench should know
 * that the moments changed.
 */
public class OAAssociatesCaredEvent {
}
