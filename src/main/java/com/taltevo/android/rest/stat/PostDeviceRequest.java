/*
 * Reports the device's identity and environment to the statistics postDevice endpoint, then starts
 * StatisticsIntentService with 1 after the result is handled. The command is built in the
 * constructor, so device time, network type and locale are the values at construction, not at send
 * time.
 */
package com.taltevo.android.rest.stat;

import android.content.Context;
import android.os.Build;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.statistics.StatisticsIntentService;
import com.taltevo.android.statistics.StatisticsUtils;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.statistics.event.EventPostDeviceRestResponse;
import com.taltevo.rest.statistics.event.StatPostDeviceCommand;

public class PostDeviceRequest extends RestRequestBase {

    public PostDeviceRequest(Context context){
        // generateCommand is static because no instance method can be called before super runs.
        // For the same reason it reads the app-wide context rather than the one passed in.
        super(context, generateCommand());

        setApi("/stat/event/postDevice");
        setResponseClazz(EventPostDeviceRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
        StatisticsIntentService.startService(getContext(), 1);
    }

    public static StatPostDeviceCommand generateCommand() {
        StatPostDeviceCommand command = new StatPostDeviceCommand();
        command.setDeviceTime(System.currentTimeMillis());
        command.setDeviceId(StaticUtils.getDeviceID(TaltevoApp.getContext()));
        command.setDeviceBrand(android.os.Build.BRAND);
        command.setDeviceModel(android.os.Build.MODEL);
        command.setAccess(StatisticsUtils.getCurrentNetworkType().trim());
        command.setMc(StaticUtils.getMacAddress());
        command.setImei(StaticUtils.getIMEI());

        command.setTimezone(DateUtils.getTimeZome());
        command.setCountry(TaltevoApp.getContext().getResources().getConfiguration().locale.getCountry());
        command.setLanguage(TaltevoApp.getContext().getResources().getConfiguration().locale.getLanguage());
        command.setResolution(DensityUtils.getScreenDensityDisplay(TaltevoApp.getContext()));
        String imsi = StaticUtils.getImsi();
        // The carrier is the first five characters of the IMSI. A null IMSI, or one shorter than
        // five characters, gives "0". For example, a 15-character IMSI keeps characters 0 to 4.
        command.setCarrier(imsi != null && imsi.length() >= 5 ? imsi.substring(0, 5) : "0");

        command.setOsVersion(Build.VERSION.RELEASE);

        return command;
    }

}
