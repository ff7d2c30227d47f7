/*
 * Sets up a RestRequestBase with the given command and the listMyUnfinishedMeetings API path. It
 * names ListMyUnfinishedMeetingsRestResponse as the class the reply is read into.
 */
package com.taltevo.android.modual.standardlaunchpad.view.cardextension.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.meeting.ListMyUnfinishedMeetingsRestResponse;
import com.taltevo.rest.meeting.reservation.ListMyUnfinishedMeetingCommand;

/**
 * @Description : 获取用户未结束的会议列表Request
 */
public class ListMyUnfinishedMeetingsRequest extends RestRequestBase {

  public ListMyUnfinishedMeetingsRequest(
        Context context, ListMyUnfinishedMeetingCommand command) {
    super(context, command);
    setApi("/meeting/listMyUnfinishedMeetings");
    setResponseClazz(ListMyUnfinishedMeetingsRestResponse.class);
  }

}
