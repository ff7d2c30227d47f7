/*
 * Static helpers for the statistics module. Each event logger builds a record with
 * generateStatEventLog, which stamps it with the session id, a new log id and the device time. The
 * logger then serialises the record with GsonHelper and passes the JSON to StatisticsAgent. The
 * other helpers support log upload: they classify the current network as "WIFI", "GSM" or
 * "unknown", rename log files to indexed archive names, find the highest archive index, and build
 * a default upload strategy keyed by the same network strings.
 */
package com.taltevo.android.statistics;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.statistics.filter.ArchiveLogFileFilter;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.statistics.event.StatEventLogDTO;
import com.taltevo.rest.statistics.event.StatEventLogType;
import com.taltevo.rest.statistics.event.StatLogUploadStrategy;
import com.taltevo.rest.statistics.event.StatLogUploadStrategyDTO;
import com.taltevo.rest.statistics.event.StatLogUploadStrategyEnvironmentDTO;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StatisticsUtils {

    /**
     * Takes the session id and a fresh log id from StatisticsPreferences and the current
     * wall-clock millis as device time. It stores the params map as given and the fixed version
     * "2.0". Each call draws a new log id, so two events built from the same params still differ.
     */
    public static StatEventLogDTO generateStatEventLog(String eventName, Map<String, String> params) {
        StatEventLogDTO statEventLogDTO = new StatEventLogDTO();
        statEventLogDTO.setSessionId(StatisticsPreferences.getSessionId());
        statEventLogDTO.setLogId(StatisticsPreferences.getNewLogId());
        statEventLogDTO.setDeviceTime(System.currentTimeMillis());
        statEventLogDTO.setEventName(eventName);
        statEventLogDTO.setVersion("2.0");
        statEventLogDTO.setParam(params);
        return statEventLogDTO;
    }

    public static void logRouterEvent(String router) {
        Map<String, String> params = new HashMap<>();
        params.put("router", router);
        StatEventLogDTO statEventLogDTO = StatisticsUtils.generateStatEventLog(
                "system_on_visit_router", params);
        StatisticsAgent.onEvent(GsonHelper.toJson(statEventLogDTO));
    }

    public static void logNavigationClick(String identifier) {
        Map<String, String> params = new HashMap<>();
        params.put("identifier", identifier);
        StatEventLogDTO statEventLogDTO = StatisticsUtils.generateStatEventLog(
                "portal_on_navigation_click", params);
        StatisticsAgent.onEvent(GsonHelper.toJson(statEventLogDTO));
    }

    public static void logBottomNavigationClick(String identifier) {
        logBottomNavigationClick(identifier, null);
    }

    /**
     * originId is added as its decimal string only when non-null, so the one-argument overload
     * sends only the identifier param.
     */
    public static void logBottomNavigationClick(String identifier, Long originId) {
        Map<String, String> params = new HashMap<>();
        params.put("identifier", identifier);
        if (originId != null) {
            params.put("originId", String.valueOf(originId));
        }
        StatEventLogDTO statEventLogDTO = StatisticsUtils.generateStatEventLog(
                "portal_on_bottom_navigation_click", params);
        StatisticsAgent.onEvent(GsonHelper.toJson(statEventLogDTO));
    }

    /**
     * Gives "WIFI" or "GSM" only for an active network that is available, connected and of Wi-Fi
     * or mobile type. No active network, any other type, or any exception while querying gives
     * "unknown".
     */
    public static String getCurrentNetworkType() {
        try {
            ConnectivityManager connectivity = (ConnectivityManager) TaltevoApp.getContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = connectivity.getActiveNetworkInfo();
            if (info != null && info.isAvailable() && info.isConnected()) {
                int type = info.getType();
                if (type == ConnectivityManager.TYPE_WIFI) {
                    return "WIFI";
                } else if (type == ConnectivityManager.TYPE_MOBILE) {
                    return "GSM";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "unknown";
    }

    /**
     * Renames the file in place. With index 7, "stat_3.log" becomes "stat_3.log.archive" and then
     * "stat_7.log.archive". The pattern also matches zero digits, so "stat_.log" becomes
     * "stat_7.log.archive" too. A null or missing file is ignored.
     */
    public static void archiveLogFile(File file, int index) {
        if (file == null || !file.exists()) {
            return;
        }

        String oldPath = file.getParent();
        String oldFileName = file.getName().replace(".log", ".log.archive");
        String newFileName = oldFileName.replaceAll("_\\d*\\.", "_" + index + ".");
        File newFile = new File(oldPath, newFileName);
        file.renameTo(newFile);
    }

    /**
     * Sorts the archive files in the LoggerManager log folder with LogFileComparator. It parses
     * the text between the last underscore and the first dot of the last file, so
     * "stat_7.log.archive" yields 7. Returns 0 when there is no archive, the folder cannot be
     * listed or the text does not parse.
     */
    public static synchronized int getLatestArchiveLogFileIndex() {
        File folder = new File(LoggerManager.getInstance().getLogFolder());
        File[] files = folder.listFiles(new ArchiveLogFileFilter());
        if (files == null || files.length == 0) {
            return 0;
        }

        int index = 0;
        Arrays.sort(files, new LogFileComparator());
        String latestFileName = files[files.length - 1].getName();
        try {
            index = Integer.parseInt(latestFileName.substring(latestFileName.lastIndexOf("_")
                    + 1, latestFileName.indexOf(".")));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        return index;
    }

    /**
     * Builds one strategy, for general events: upload at once on "WIFI", and on "GSM" upload every
     * 3600 seconds, one hour.
     */
    public static List<StatLogUploadStrategyDTO> generateDefaultLogUploadStrategy() {
        List<StatLogUploadStrategyDTO> dtos = new ArrayList<>();

        StatLogUploadStrategyDTO dto = new StatLogUploadStrategyDTO();
        dto.setLogType(StatEventLogType.GENERAL_EVENT.getCode());

        List<StatLogUploadStrategyEnvironmentDTO> environments = new ArrayList<>();

        StatLogUploadStrategyEnvironmentDTO wifi = new StatLogUploadStrategyEnvironmentDTO();
        wifi.setAccess("WIFI");
        wifi.setStrategy(StatLogUploadStrategy.IMMEDIATELY.getCode());
        environments.add(wifi);

        StatLogUploadStrategyEnvironmentDTO gsm = new StatLogUploadStrategyEnvironmentDTO();
        gsm.setAccess("GSM");
        gsm.setStrategy(StatLogUploadStrategy.INTERVAL.getCode());
        gsm.setIntervalSeconds(3600);
        environments.add(gsm);

        dto.setEnvironments(environments);

        dtos.add(dto);

        return dtos;
    }
}
