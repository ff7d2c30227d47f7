/*
 * Formats millisecond timestamps into short relative or calendar labels using localized strings
 * from resources, and extracts a numeric group id from a message's channels. Both time methods
 * compare the timestamp's calendar day with today. They then shift it forward one day to test for
 * yesterday, and shift it back before formatting month and day. The year is never shown.
 */
package com.taltevo.android.sdk.message.core;

import android.content.Context;

import com.taltevo.android.sdk.message.R;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.messaging.ChannelType;
import com.taltevo.rest.messaging.MessageChannel;
import com.taltevo.rest.messaging.MessageDTO;

import java.util.Calendar;
import java.util.List;

public class MessageUtils {

    /**
     * Same as the three-argument form, without hour and minute.
     */
    public static String getTime(Context applicationContext, long timeval) {
        return getTime(applicationContext, timeval, false);
    }

    public static String getTime(Context applicationContext, long timeval,
                                 boolean hasClock) {

        long now = System.currentTimeMillis();

        Calendar calNow = Calendar.getInstance();
        calNow.setTimeInMillis(now);

        Calendar calTime = Calendar.getInstance();
        calTime.setTimeInMillis(timeval);

        if (calNow.get(Calendar.YEAR) == calTime.get(Calendar.YEAR)
                && calNow.get(Calendar.DAY_OF_YEAR) == calTime
                .get(Calendar.DAY_OF_YEAR)) {
            // 同一天的
            long deltaTime = now - timeval;
            // Same-day timestamps are labelled by elapsed time: under one minute gives the
            // just-now string, under an hour whole minutes, otherwise whole hours. For example,
            // 2.5 hours ago is 9 000 000 ms, and 9 000 000 / 3 600 000 = 2 gives "2" plus the hour
            // suffix. A later time on the same day gives a negative delta and so the just-now
            // string.
            if (deltaTime < 60 * 1000) {
                return applicationContext.getResources().getString(
                        R.string.date_utils_just);
            } else if (deltaTime < 60 * 60 * 1000) {
                return (deltaTime / (60 * 1000))
                        + applicationContext.getResources().getString(
                        R.string.date_utils_one_minute);
            } else {
                return (deltaTime / (60 * 60 * 1000))
                        + applicationContext.getResources().getString(
                        R.string.date_utils_one_hour);
            }
        }

        // Adding one day lets the yesterday test work across month and year ends: a timestamp on
        // 31 December becomes 1 January and matches a now of 1 January the next year.
        calTime.add(Calendar.DAY_OF_MONTH, 1);
        // 一天前，今天的前一天
        if (calNow.get(Calendar.YEAR) == calTime.get(Calendar.YEAR)
                && calNow.get(Calendar.DAY_OF_YEAR) == calTime
                .get(Calendar.DAY_OF_YEAR)) {
            if (hasClock) {
                String h = "" + ((calTime.get(Calendar.HOUR_OF_DAY) < 10) ? ("0" + calTime
                        .get(Calendar.HOUR_OF_DAY)) : calTime
                        .get(Calendar.HOUR_OF_DAY));
                String m = "" + ((calTime.get(Calendar.MINUTE) < 10) ? ("0" + calTime
                        .get(Calendar.MINUTE)) : calTime.get(Calendar.MINUTE));
                m = applicationContext.getResources().getString(
                        R.string.date_utils_yesterday) + " " + h + ":" + m;
                return m;
            } else {
                return applicationContext.getResources().getString(
                        R.string.date_utils_yesterday);
            }
        }
        // Undoes the shift so the month and day below describe the original date.
        calTime.add(Calendar.DAY_OF_MONTH, -1);

        // Calendar.MONTH counts from 0, hence the + 1. Month and day are zero-padded to two
        // digits, so 5 March formats as 03-05.
        String m = (((calTime.get(Calendar.MONTH) + 1) < 10) ? ("0" + (calTime
                .get(Calendar.MONTH) + 1)) : "" + (calTime.get(Calendar.MONTH) + 1));
        String d = "" + ((calTime.get(Calendar.DAY_OF_MONTH) < 10) ? ("0" + calTime
                .get(Calendar.DAY_OF_MONTH)) : calTime
                .get(Calendar.DAY_OF_MONTH));
        if (hasClock) {
            String hh = "" + ((calTime.get(Calendar.HOUR_OF_DAY) < 10) ? ("0" + calTime
                    .get(Calendar.HOUR_OF_DAY)) : calTime
                    .get(Calendar.HOUR_OF_DAY));
            String mm = "" + ((calTime.get(Calendar.MINUTE) < 10) ? ("0" + calTime
                    .get(Calendar.MINUTE)) : calTime.get(Calendar.MINUTE));
            m = m + "-" + d + " " + hh + ":" + mm;
            return m;
        }
        return m + "-" + d;
    }

    /**
     * Unlike getTime, every label carries hour and minute, as in today 08:03, yesterday 08:03 or
     * 03-05 08:03, with today and yesterday taken from resources. No elapsed-time form is used.
     */
    public static String getConversationTime(Context applicationContext, long timeval) {
        long now = System.currentTimeMillis();
        Calendar calNow = Calendar.getInstance();
        calNow.setTimeInMillis(now);

        Calendar calTime = Calendar.getInstance();
        calTime.setTimeInMillis(timeval);

        String h = ""+((calTime.get(Calendar.HOUR_OF_DAY) < 10) ? ("0" + calTime
                .get(Calendar.HOUR_OF_DAY)) : calTime.get(Calendar.HOUR_OF_DAY));
        String m = ""+((calTime.get(Calendar.MINUTE) < 10) ? ("0" + calTime
                .get(Calendar.MINUTE)) : calTime.get(Calendar.MINUTE));

        // 当天的时间显示为：今天 08:03
        if (calNow.get(Calendar.YEAR) == calTime.get(Calendar.YEAR)
                && calNow.get(Calendar.DAY_OF_YEAR) == calTime.get(Calendar.DAY_OF_YEAR)) {
            return applicationContext.getResources().getString(R.string.date_utils_today) + " " + h + ":" + m;
        }

        // 昨天的时间显示为：昨天 08:03
        calTime.add(Calendar.DAY_OF_MONTH, 1);
        if (calNow.get(Calendar.YEAR) == calTime.get(Calendar.YEAR)
                && calNow.get(Calendar.DAY_OF_YEAR) == calTime.get(Calendar.DAY_OF_YEAR)) {
            return applicationContext.getResources().getString(R.string.date_utils_yesterday) + " " + h + ":" + m;
        }

        calTime.add(Calendar.DAY_OF_MONTH, -1);
        String month = (((calTime.get(Calendar.MONTH) + 1) < 10) ? ("0" + (calTime
                .get(Calendar.MONTH) + 1)) : "" + (calTime.get(Calendar.MONTH) + 1));
        String day = (((calTime.get(Calendar.DAY_OF_MONTH)) < 10) ? ("0" + (calTime
                .get(Calendar.DAY_OF_MONTH))) : "" + (calTime.get(Calendar.DAY_OF_MONTH)));

        return month + "-" + day + " " + h + ":" + m;
    }

    /**
     * Returns the first GROUP channel whose token parses as a long. A token that is not a number
     * is skipped after its stack trace is printed, and 0 means no such channel, or no channels at
     * all.
     */
    public static long getGroupIdFromMessage(MessageDTO m) {
        List<MessageChannel> channels = m.getChannels();
        if (channels != null && channels.size() > 0) {
            for (MessageChannel c: channels) {
                if (c != null
                        && !Utils.isNullString(c.getChannelType())
                        && c.getChannelType().equals(ChannelType.GROUP.getCode())
                        && !Utils.isNullString(c.getChannelToken())) {
                    try {
                        return Long.parseLong(c.getChannelToken());
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return 0;
    }
}
