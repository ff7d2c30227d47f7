package com.taltevo.android.oa.meeting.bean;

/**
 * Posted when a meeting was cancelled or changed, so the meeting lists reload.
 */
public class MeetingStatusEvent {
}
