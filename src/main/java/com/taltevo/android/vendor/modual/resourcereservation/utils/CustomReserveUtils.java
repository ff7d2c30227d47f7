/*
 * Stores one user-picked reservation window (rental type plus start and end millis) as JSON in
 * local preferences and tests schedule slots against it. Saving, reading and both scope checks act
 * only when isZhenJiaSu holds; otherwise reads return null and checks return false. Callers save a
 * window, later read it with getTimeModel and pass it with each slot's event and rule into
 * isTimeScope or isHalfdayTimeScope to decide whether that slot falls inside the saved window.
 */
package com.taltevo.android.vendor.modual.resourcereservation.utils;

import android.content.Context;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.schedule.model.ScheduleEvent;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.resourcereservation.model.SelectReserveTimeModel;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.rentalv2.AmorpmFlag;
import com.taltevo.rest.rentalv2.RentalSiteRulesDTO;
import com.taltevo.rest.rentalv2.RentalType;
import com.taltevo.rest.rentalv2.admin.TimeIntervalDTO;

import java.util.Calendar;
import java.util.List;

public class CustomReserveUtils {
    /**
     * Single preference key, so each save replaces the previous window.
     */
    private static final String TIME_TIME = "select_reserve_time_id";

    public static void saveTimeModel(Context context, RentalType type, long startTime, long endTime) {
        if (isZhenJiaSu()) {
            LocalPreferences.saveString(context, TIME_TIME, GsonHelper.toJson(new SelectReserveTimeModel(type, startTime, endTime)));
        }
    }

    public static SelectReserveTimeModel getTimeModel(Context context) {
        if (isZhenJiaSu()) {
            String json = LocalPreferences.getString(context, TIME_TIME, "");
            if (!Utils.isNullString(json)) {
                return GsonHelper.fromJson(json, SelectReserveTimeModel.class);
            }
        }
        return null;
    }

    /**
     * Unlike the other methods, this writes regardless of what isZhenJiaSu returns.
     */
    public static void cleanTimeModel(Context context) {
        LocalPreferences.saveString(context, TIME_TIME, "");
    }

    public static boolean isZhenJiaSu() {
        // Compares the configured namespace to one fixed id.
        return TaltevoApp.getBaseConfig().getNamespace() == 999938;
    }


    /**
     * True only when the saved window has the same rental type, covers the rule's whole span
     * inclusively, and the slot's event is IDLE.
     */
    public static boolean isTimeScope(SelectReserveTimeModel timeModel, ScheduleEvent timeEvent, RentalSiteRulesDTO rulesDTO, RentalType type) {
        if (isZhenJiaSu()) {
            if (null != timeModel && timeModel.getType() == type) {
                long startTime;
                long endTime;
                switch (type) {
                    case HOUR:
                        startTime = rulesDTO.getBeginTime();
                        // Trimming one second lets a window that ends one second before the rule
                        // end still match, e.g. rule end 10:00:00 becomes 09:59:59, and a window
                        // ending at 09:59:59 passes the >= test.
                        endTime = rulesDTO.getEndTime() - 1000;
                        break;
                    default:
                        // Non-hourly types use the rule date as a single point, so the window only
                        // has to contain that instant.
                        startTime = rulesDTO.getRuleDate();
                        endTime = rulesDTO.getRuleDate();
                        break;
                }
                if (timeModel.getStartTime() <= startTime && timeModel.getEndTime() >= endTime && timeEvent.status == ScheduleEvent.Status.IDLE) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Half-day variant: the rule date is shifted by its am/pm flag, and the resulting instant must
     * lie within the saved window, both ends inclusive.
     */
    public static boolean isHalfdayTimeScope(SelectReserveTimeModel timeModel, ScheduleEvent timeEvent, RentalSiteRulesDTO rulesDTO, List<TimeIntervalDTO> intervalDTOS) {
        if (isZhenJiaSu()) {
            if (null != timeModel && timeModel.getType() == RentalType.HALFDAY && timeEvent.status == ScheduleEvent.Status.IDLE) {
                long startTime = rulesDTO.getRuleDate();
                Byte amorpmByte = rulesDTO.getAmorpm();
                Calendar mCurrentCalendar = Calendar.getInstance();
                mCurrentCalendar.setTimeInMillis(startTime);
                // Sets the Calendar.HOUR field to 0, 12 or 18 by flag; every other field keeps its
                // value from the rule date.
                switch (AmorpmFlag.fromCode(amorpmByte)) {
                    case AM:
                        mCurrentCalendar.set(Calendar.HOUR, 0);
                        break;
                    case PM:
                        mCurrentCalendar.set(Calendar.HOUR, 12);
                        break;
                    case NIGHT:
                        mCurrentCalendar.set(Calendar.HOUR, 18);
                        break;
                }
                startTime = mCurrentCalendar.getTimeInMillis();
                if (timeModel.getStartTime() <= startTime && timeModel.getEndTime() >= startTime) {
                    return true;
                }
            }
        }
        return false;
    }
}
