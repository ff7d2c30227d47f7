/*
 * Static helpers for the attendance (punch) screens, with no shared mutable state apart from one
 * reused time formatter. Status codes of three kinds, each compared against its own enum, are
 * turned into Chinese display labels, and punch records are rendered as clock times. Times are
 * handled in two forms: absolute epoch timestamps, and offsets in milliseconds from the start of a
 * day, where values of a day or more mean the next day. Prefixes that mark the previous or next
 * day are worked out by comparing local calendar dates. It also sends the user to a location or
 * Wi-Fi upload fragment, turns a list of place names into tab items, and gives the great-circle
 * distance between two coordinates.
 */
package com.taltevo.android.oa.punch.utils;

import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.R;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.oa.punch.fragment.UploadLocateInfoFragment;
import com.taltevo.android.oa.punch.fragment.UploadWifiInfoFragment;
import com.taltevo.android.sdk.widget.zltablayout.TabItem;
import com.taltevo.rest.techpark.punch.ApprovalStatus;
import com.taltevo.rest.techpark.punch.PunchIntevalLogDTO;
import com.taltevo.rest.techpark.punch.PunchLogDTO;
import com.taltevo.rest.techpark.punch.PunchStatus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PunchUtils {

    private final static long HOUR_MILLISECOND = 3600 * 1000L;

    private final static long MINUTE_MILLISECOND = 60 * 1000L;

    private final static long SECOND_MILLISECOND = 1000L;

    private final static long DAY_MILLISECOND = 3600 * 24 * 1000L;

    /**
     * Shared by every call to getHHMMByTimestamp, so the output always uses 24-hour "HH" (00-23),
     * the JVM default time zone and the default locale.
     */
    private final static SimpleDateFormat HHMM_FORMAT = new SimpleDateFormat("HH:mm");

    public static void actionpunchClockTool(Context context, Bundle bundle) {
        // A missing "type" key reads as 0, so a bundle without it opens the location upload
        // screen; any nonzero value opens the Wi-Fi screen, and the same bundle is passed on to
        // the fragment.
        byte type = bundle.getByte("type", (byte)0);
        if (type == 0){
            FragmentLaunch.launch(context, UploadLocateInfoFragment.class.getName(), bundle);
        }else {
            FragmentLaunch.launch(context, UploadWifiInfoFragment.class.getName(), bundle);
        }
    }

    /**
     * 考勤判定是否是正常
     */
    public static boolean isPunchNormal(Byte punchCode) {
        // The null check comes first, so a null code gives false instead of failing when the Byte
        // is unboxed for the comparison.
        return (null != punchCode && punchCode == PunchStatus.NORMAL.getCode());
    }

    /**
     * 展示考勤状态的文字
     */
    public static String getPunchStatus(Byte punchCode) {
        String statusTest = "";

        // The Byte is unboxed for each comparison, so callers must pass a non-null code; a code
        // that matches no branch returns the empty string. Both forgot-to-punch codes map to the
        // same label.
        if(punchCode == PunchStatus.NORMAL.getCode()) {
            statusTest = "正常";
            return statusTest;
        } else if(punchCode == PunchStatus.BELATE.getCode()) {
            statusTest = "迟到";
            return statusTest;
        } else if(punchCode == PunchStatus.LEAVEEARLY.getCode()) {
            statusTest = "早退";
            return statusTest;
        } else if(punchCode == PunchStatus.UNPUNCH.getCode()) {
            statusTest = "旷工";
            return statusTest;
        } else if(punchCode == PunchStatus.BLANDLE.getCode()) {
            statusTest = "迟到且早退";
            return statusTest;
        } else if(punchCode == PunchStatus.FORGOT_ON_DUTY.getCode()
            || punchCode == PunchStatus.FORGOT_OFF_DUTY.getCode() ) {
            statusTest = "缺卡";
            return statusTest;
        } else if(punchCode == PunchStatus.RESIGNED.getCode()) {
            statusTest = "已离职";
            return statusTest;
        } else if(punchCode == PunchStatus.NONENTRY.getCode()) {
            statusTest = "未入职";
            return statusTest;
        } else if(punchCode == PunchStatus.NOTWORKDAY.getCode()) {
            statusTest = "休息";
            return statusTest;
        } else if(punchCode == PunchStatus.BELATE_AND_FORGOT.getCode()) {
            statusTest = "迟到且缺卡";
            return statusTest;
        }

        return statusTest;
    }

    public static String getPunchApprovalStatus(Byte approvalCode) {
        String statusTest = "";

        // Compares against the punch package's ApprovalStatus, which also covers leave,
        // out-of-office and overtime kinds, including half-day ones; the code must be non-null,
        // and an unmatched code returns an empty string.
        if(approvalCode == ApprovalStatus.NORMAL.getCode()) {
            statusTest = "正常";
            return statusTest;
        } else if(approvalCode == ApprovalStatus.BELATE.getCode()){
            statusTest = "迟到";
            return statusTest;
        }else if(approvalCode == ApprovalStatus.LEAVEEARLY.getCode()){
            statusTest = "早退";
            return statusTest;
        }else if(approvalCode == ApprovalStatus.UNPUNCH.getCode()){
            statusTest = "旷工";
            return statusTest;
        }else if(approvalCode == ApprovalStatus.BLANDLE.getCode()){
            statusTest = "迟到且早退";
            return statusTest;
        }else if(approvalCode == ApprovalStatus.ABSENCE.getCode()) {
            statusTest = "事假";
            return statusTest;
        }else if(approvalCode == ApprovalStatus.SICK.getCode()) {
            statusTest = "病假";
            return statusTest;
        }else if(approvalCode == ApprovalStatus.EXCHANGE.getCode()) {
            statusTest = "调休";
            return statusTest;
        } else if (approvalCode == ApprovalStatus.OUTWORK.getCode()){
            statusTest = "公出";
            return statusTest;
        } else if (approvalCode == ApprovalStatus.OVERTIME.getCode()){
            statusTest = "加班";
            return statusTest;
        } else if (approvalCode == ApprovalStatus.HALFSICK.getCode()){
            statusTest = "半天病假";
            return statusTest;
        } else if (approvalCode == ApprovalStatus.HALFABSENCE.getCode()){
            statusTest = "半天事假";
            return statusTest;
        } else if (approvalCode == ApprovalStatus.HALFEXCHANGE.getCode()){
            statusTest = "半天调休";
            return statusTest;
        }
        else if (approvalCode == ApprovalStatus.HALFOUTWORK.getCode()){
            statusTest = "半天公出";
            return statusTest;
        }

        return statusTest;
    }

    public static String getApprovalStatus(Byte approvalCode) {
        String statusTest = "";
        // Null is handled here, unlike the two methods above. The comparisons use the approval
        // package's ApprovalStatus (waiting, agreed, rejected), not the punch one imported at the
        // top.
        if(null == approvalCode) {
            return statusTest;
        }
        if(approvalCode == com.taltevo.rest.approval.ApprovalStatus.WAITING_FOR_APPROVING.getCode()) {
            statusTest = "待审批";
            return statusTest;
        }else if(approvalCode == com.taltevo.rest.approval.ApprovalStatus.AGREEMENT.getCode()){
            statusTest = "通过";
            return statusTest;
        }else if(approvalCode == com.taltevo.rest.approval.ApprovalStatus.REJECTION.getCode()){
            statusTest = "驳回";
            return statusTest;
        }
        return statusTest;
    }

    /**
     * 打卡记录取值
     */
    public static String formatPunchRecord(Context context, PunchIntevalLogDTO record) {
        // The "kk" pattern gives hours 1-24, so a punch at midnight prints as 24:mm rather than
        // 00:mm.
        SimpleDateFormat timeFormat = new SimpleDateFormat("kk:mm");
        // The record must hold at least two logs: index 0 is read as the first punch and index 1
        // as the second.
        List<PunchLogDTO> punchLogList = record.getPunchLogs();
        Long timeOne = punchLogList.get(0).getPunchTime();
        Long timeTwo = punchLogList.get(1).getPunchTime();
        Calendar calendar = Calendar.getInstance();
        StringBuilder recordSb = new StringBuilder();
        // Null and 0 both count as "not punched". If both punches exist the result is like
        // "09:01/18:05"; if only one exists it shows alone, with no slash; if neither exists the
        // "none" string resource is used.
        if(timeOne != null && timeOne != 0) {
            calendar.setTimeInMillis(timeOne);
            recordSb.append(timeFormat.format(calendar.getTime()));
        }

        if(recordSb.length() != 0 && timeTwo != null && timeTwo != 0) {
            recordSb.append("/");
        }

        if(timeTwo != null && timeTwo != 0) {
            calendar.setTimeInMillis(timeTwo);
            recordSb.append(timeFormat.format(calendar.getTime()));
        }

        if(recordSb.length() == 0) {
            recordSb.append(context.getString(R.string.none));
        }

        return recordSb.toString();
    }

    /**
     * 增加时间位数
     */
    public static String formatTime(int number) {
        // Pads to two digits: 7 gives "07" and 12 gives "12".
        return (number > 9) ? ""+ number : "0"+ number;
    }

    public static String getHHMMByTimestamp(long timestamp) {
        return HHMM_FORMAT.format(new Date(timestamp));
    }

    public static String getPreHHMMByTimestamp(long preTime, long timestamp) {
        StringBuilder tomorrowSb = new StringBuilder();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(preTime);
        // The deprecated Date(year, month, day) constructor takes the year minus 1900 and builds
        // local midnight, so preLong and postime are the starts of the two calendar days, and only
        // their dates are compared.
        int preYear = calendar.get(Calendar.YEAR) - 1900;
        int preMonth = calendar.get(Calendar.MONTH);
        int preDay = calendar.get(Calendar.DAY_OF_MONTH);
        Date preDate =  new Date(preYear, preMonth, preDay);
        long preLong = preDate.getTime();
        calendar.setTimeInMillis(timestamp);
        int year = calendar.get(Calendar.YEAR) - 1900;
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        Date date = new Date(year, month, day);
        long postime = date.getTime();

        // Example: if preTime falls on the 10th and timestamp is 01:30 on the 11th, preLong <
        // postime and the result is "次日 01:30". The same date gives just "01:30".
        if (preLong > postime) {
            tomorrowSb.append("昨日 ");
        } else if (preLong < postime) {
            tomorrowSb.append("次日 ");
        }
        tomorrowSb.append(getHHMMByTimestamp(timestamp));
        return tomorrowSb.toString();
    }

    public static long getHour(long millisecond) {
        return  millisecond/HOUR_MILLISECOND;
    }

    public static long getMinute(long millisecond) {
        return (millisecond/MINUTE_MILLISECOND)%60;
    }

    public static long getSecond(long millisecond) {
        // Total seconds taken modulo 60; for 125,000 ms that is 125 % 60 = 5.
        return (millisecond/SECOND_MILLISECOND)%60%60;
    }

    public static String getHHMMByMillisecond(long millisecond) {
        // The input is an offset from midnight, so whole days are dropped first. Example:
        // 90,000,000 ms (25 h) leaves 3,600,000 ms, giving hour 1, minute 0 and "01:00".
        long timeOfSecond = millisecond%DAY_MILLISECOND;
        StringBuilder sb = new StringBuilder();
        long hour = getHour(timeOfSecond);
        if(hour < 10)
            sb.append(0).append(hour);
        else
            sb.append(hour);

        sb.append(":");

        long minute = getMinute(timeOfSecond);
        if(minute < 10)
            sb.append(0).append(minute);
        else
            sb.append(minute);

        return sb.toString();
    }

    public static String getTomorrow(long millisecond) {
        StringBuilder tomorrowSb = new StringBuilder();
        // Any offset of at least 86,400,000 ms, i.e. one full day, gets the next-day prefix;
        // integer division makes 86,399,999 count as the same day.
        if(millisecond/DAY_MILLISECOND > 0)
          tomorrowSb.append("次日 ");
        return tomorrowSb.toString();
    }

    public static boolean isMoreOneDay(long millisecond) {
        // True from exactly one day (86,400,000 ms) upward, the same test getTomorrow uses.
        return millisecond/DAY_MILLISECOND > 0;
    }

    public static String getPreHHMMByMillisecond(long millisecond) {
        // Example: 93,600,000 ms (26 h) becomes "次日 02:00".
        return getTomorrow(millisecond) + getHHMMByMillisecond(millisecond);
    }

    public static String getPreHHMMByMillisecond(long preTime, long millisecond) {
        return getPreByMillisecond(preTime, millisecond) + getHHMMByMillisecond(millisecond);
    }

    public static String getPreByMillisecond(long preTime, long millisecond) {
        StringBuilder tomorrowSb = new StringBuilder();
        Calendar calendar = Calendar.getInstance();
        // The first date read is the current day from a fresh Calendar, not from any argument, so
        // the prefix depends on when this runs.
        int year = calendar.get(Calendar.YEAR) - 1900;
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        Date date = new Date(year, month, day);
        long dateLong = date.getTime();
        calendar.setTimeInMillis(preTime);
        int preYear = calendar.get(Calendar.YEAR) - 1900;
        int preMonth = calendar.get(Calendar.MONTH);
        int preDay = calendar.get(Calendar.DAY_OF_MONTH);
        Date preDate = new Date(preYear, preMonth, preDay);
        long preLong = preDate.getTime();

        // Whole days in the offset, e.g. 0 for 08:00 and 1 for 26 h.
        long days = (millisecond)/DAY_MILLISECOND;
        // If today is after preTime's date, the prefix is "昨日 " only when the offset is under a
        // day; offsets of a day or more get no prefix. If today is before that date it is always
        // "次日 ". On the same date, "次日 " appears only when the offset spans a day or more.
        if (dateLong > preLong) {
            if (days == 0) {
                tomorrowSb.append("昨日 ");
            }
        } else if (dateLong < preLong) {
            tomorrowSb.append("次日 ");
        } else if (days > 0) {
            tomorrowSb.append("次日 ");
        }

        return tomorrowSb.toString();
    }

    public static List<TabItem> wrap(List<String> usualLocationList) {
        List<TabItem> tabItems = new ArrayList<>();
        // An empty list skips the loop and returns a new empty list; each tab's id and position
        // both equal its index in the input.
        if(usualLocationList.size() > 0) {
            for (int i = 0; i < usualLocationList.size(); i++) {
                TabItem tabItem = new TabItem();
                tabItem.setId(i);
                tabItem.setPosition(i);
                tabItem.setName(usualLocationList.get(i));
                tabItems.add(tabItem);
            }
        }
        return tabItems;
    }

    /**
     * 根据手机的经纬度取得与服务器设置的地点经纬度之间的距离。
     *@param longitude1 手机的经度
     *@param latitude1 手机的纬度
     *@param longitude2 服务器设置的经度
     *@param latitude2 服务器设置的纬度
     *@return 距离
     */
    public static double calculateDistance(double longitude1, double latitude1,
                                    double longitude2, double latitude2) {
        double Lat1 = angle2Radian(latitude1); // 纬度
        double Lat2 = angle2Radian(latitude2);
        double latDiff = Lat1 - Lat2;//两点纬度之差
        double lngDiff = angle2Radian(longitude1) - angle2Radian(longitude2); //经度之差
        // The haversine formula gives the central angle in radians between the two points; the
        // arguments go in longitude first, then latitude.
        double distance = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(latDiff / 2), 2) + Math.cos(Lat1)
                * Math.cos(Lat2) * Math.pow(Math.sin(lngDiff / 2), 2)));//计算两点距离的公式
        // 6378137.0 m is the WGS-84 equatorial radius, so the result is in metres on a sphere of
        // that radius.
        distance =  distance * 6378137.0 ;//弧长乘地球半径, 返回单位: 米
        // Rounds to four decimal places: 12.345678 becomes 123456.78 × 1, rounded to 123457, then
        // divided back to 12.3457.
        distance =  Math.round(distance*10000) / 10000.0;//精确距离的数值
        return distance;
    }

    private static double angle2Radian(double angle) {
        final int degreeTotal = 180;
        // Degrees to radians: 180 gives π and 90 gives π/2.
        return angle * Math.PI / degreeTotal;
    }
}
