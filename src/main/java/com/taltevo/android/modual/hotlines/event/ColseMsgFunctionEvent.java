package com.taltevo.android.modual.hotlines.event;

/**
 * Posted when a hotline conversation has been closed by the service side, so the message input
 * functions are turned off.
 */
public class ColseMsgFunctionEvent {
}
