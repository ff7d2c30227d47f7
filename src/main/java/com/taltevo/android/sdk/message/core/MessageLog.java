/*
 * Serializable log entry pairing a timestamp string from DateUtils with a message; toString
 * renders it as HTML, with the time in bold followed by a line break.
 */
package com.taltevo.android.sdk.message.core;

import com.taltevo.android.utils.DateUtils;

import java.io.Serializable;

public class MessageLog implements Serializable {

	private static final long serialVersionUID = -9029855198882400056L;

	public String time;
	public String logString;

	public MessageLog(String logString) {
		time = DateUtils.changeDate2StringDetail(null);
		this.logString = logString;
	}

	@Override
	public String toString() {
		return "<b>" + time + "</b><br />" + logString;
	}

}
