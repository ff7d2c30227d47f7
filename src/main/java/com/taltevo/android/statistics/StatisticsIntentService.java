/*
 * Background job that registers the device with the statistics server and uploads archived event
 * logs according to upload strategies sent by the server. Callers enqueue an intent with an action
 * code, and onHandleWork routes it to postDeviceInfo, uploadAllLogs or uploadLogsByStrategy.
 * postDeviceInfo stores the session id and strategy in StatisticsPreferences, resets the log id,
 * archives the active logs and uploads general events. uploadLogsByStrategy matches strategies by
 * log type and current network type, then calls uploadEventLogs2. That method sends archived files
 * in batches of 100 lines and deletes a file once all its batches succeed.
 */
package com.taltevo.android.statistics;

import android.content.Context;
import android.content.Intent;

import com.taltevo.android.app.actions.EHAction;
import com.taltevo.android.rest.stat.PostDeviceRequest;
import com.taltevo.android.rest.stat.PostLogRequest;
import com.taltevo.android.services.JobIntentServiceBase;
import com.taltevo.android.statistics.filter.ArchiveLogFileFilter;
import com.taltevo.android.statistics.filter.LogFileFilter;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.framwork.toolbox.RequestFuture;
import com.taltevo.android.volley.vendor.impl.GsonRequest;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.StringRestResponse;
import com.taltevo.rest.statistics.event.EventPostDeviceRestResponse;
import com.taltevo.rest.statistics.event.StatEventLogType;
import com.taltevo.rest.statistics.event.StatLogUploadStrategy;
import com.taltevo.rest.statistics.event.StatLogUploadStrategyDTO;
import com.taltevo.rest.statistics.event.StatLogUploadStrategyEnvironmentDTO;
import com.taltevo.rest.statistics.event.StatPostDeviceResponse;
import com.taltevo.rest.statistics.event.StatPostLogCommand;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class StatisticsIntentService extends JobIntentServiceBase {

    /**
     * The id comes from the Class object's identity hash, so it stays fixed only within one
     * process run.
     */
    public static final int JOB_ID = StatisticsIntentService.class.hashCode();

    public static final String KEY_ACTION = "key_action";
    public static final String KEY_UPLOAD_LOG_TYPE = "key_upload_log_type";

    /**
     * Action codes carried in KEY_ACTION. onHandleWork ignores any other value.
     */
    public static final int ACTION_POST_DEVICE_INFO = 0;
    public static final int ACTION_UPLOAD_LOGS = 1;
    public static final int ACTION_UPLOAD_LOGS_BY_TYPE = 2;

    /**
     * Carries no log type, so ACTION_UPLOAD_LOGS_BY_TYPE sent through this overload uploads type
     * 0. A null context enqueues nothing.
     */
    public static void startService(Context context, int action) {
        if (context != null) {
            Intent intent = new Intent(EHAction.EH_LOCAL_ACTION_STATISTICS);
            intent.putExtra(KEY_ACTION, action);
            intent.setPackage(StaticUtils.getPackageName());
            enqueueWork(context, intent);
        }
    }

    public static void startService(Context context, int action, byte eventLogType) {
        if (context != null) {
            Intent intent = new Intent(EHAction.EH_LOCAL_ACTION_STATISTICS);
            intent.putExtra(KEY_ACTION, action);
            intent.putExtra(KEY_UPLOAD_LOG_TYPE, eventLogType);
            intent.setPackage(StaticUtils.getPackageName());
            enqueueWork(context, intent);
        }
    }

    /**
     * Both startService overloads go through here, which fixes the service class and job id.
     */
    public static void enqueueWork(Context context, Intent intent) {
        enqueueWork(context, StatisticsIntentService.class, JOB_ID, intent);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        if (intent == null) {
            return;
        }

        // An intent without an action extra falls back to posting device info.
        switch (intent.getIntExtra(KEY_ACTION, ACTION_POST_DEVICE_INFO)) {
            case ACTION_POST_DEVICE_INFO:
                postDeviceInfo();
                break;
            case ACTION_UPLOAD_LOGS:
                uploadAllLogs();
                break;
            case ACTION_UPLOAD_LOGS_BY_TYPE:
                // A missing log-type extra reads as 0.
                byte eventLogType = intent.getByteExtra(KEY_UPLOAD_LOG_TYPE, (byte) 0);
                uploadLogsByStrategy(eventLogType);
                break;
            default:
                break;
        }
    }

    /**
     * 获取 sessionId
     * 获取 上报日志策略
     */
    private void postDeviceInfo() {
        // Blocks up to 15 seconds for the server's reply. A missing body, failure or timeout ends
        // the job without changing any stored state.
        RequestFuture<EventPostDeviceRestResponse> future = RequestFuture.newFuture();
        PostDeviceRequest request = new PostDeviceRequest(getApplicationContext());
        GsonRequest<EventPostDeviceRestResponse> gsonRequest = new GsonRequest<>(request, future, future);
        executeRequest(gsonRequest);

        try {
            EventPostDeviceRestResponse response = future.get(15, TimeUnit.SECONDS);

            if (response != null && response.getResponse() != null) {
                StatPostDeviceResponse deviceResponse = response.getResponse();

                if (deviceResponse != null) {
                    // The previous strategy is read before it is overwritten so the two can be
                    // compared.
                    String lastUploadStrategy = StatisticsPreferences.getUploadStrategy();
                    // A null strategy is stored as "", so later strategy parsing finds nothing and
                    // uploadLogsByStrategy uses the default strategy.
                    String strategy = deviceResponse.getUploadStrategy() == null ? "" : GsonHelper.toJson(deviceResponse.getUploadStrategy());
                    StatisticsPreferences.mmkv.encode(StatisticsPreferences.KEY_SESSION_ID, deviceResponse.getSessionId());
                    StatisticsPreferences.mmkv.encode(StatisticsPreferences.KEY_UPLOAD_STRATEGY, strategy);
                    //对比上报策略是否变化
                    //如果有变化，上报日志的时候都视为第一次上报
                    if (strategy == null || !lastUploadStrategy.equals(strategy)) {
                        // Writing an empty record drops every stored interval time and daily
                        // count.
                        StatisticsPreferences.mmkv.encode(StatisticsPreferences.KEY_LOG_UPLOAD_RECORD, "");
                    }

                    // Restarts the entry count that LogFileObserver compares with the maximum log
                    // count.
                    StatisticsPreferences.resetLogId();

                    StatisticsAgent.setSessionId(deviceResponse.getSessionId());

                    // The active log files are archived first so the upload that follows includes
                    // them.
                    archiveAllLogFile();

                    uploadLogsByStrategy(StatEventLogType.GENERAL_EVENT.getCode());
                }
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (TimeoutException e) {
            e.printStackTrace();
        }
    }

    private void archiveAllLogFile() {
        //日志文件归档
        File logFolder = new File(LoggerManager.getInstance().getLogFolder());
        // New archives are numbered after the latest existing one. Example: if the latest index is
        // 3, two log files become archives 4 and 5.
        File[] files = logFolder.listFiles(new LogFileFilter());
        if (null == files || files.length == 0) {
            return;
        }

        int index = StatisticsUtils.getLatestArchiveLogFileIndex();
        for (File file : files) {
            if (null == file || !file.exists()) {
                continue;
            }

            index++;
            StatisticsUtils.archiveLogFile(file, index);
        }
    }

    /**
     * 上报所有日志
     */
    private void uploadAllLogs() {
        // Runs the strategy upload once for each log type, in enum order.
        StatEventLogType[] types = StatEventLogType.values();
        for (StatEventLogType type : types) {
            uploadLogsByStrategy(type.getCode());
        }
    }

    /**
     * 根据上报策略上传日志
     * @param eventLogType 日志类型
     */
    private void uploadLogsByStrategy(byte eventLogType) {
        //当服务器下发的LogUploadStrategy有问题，使用默认策略
        List<StatLogUploadStrategyDTO> uploadStrategyDTOList = null;
        try {
            // A parse failure is caught and leaves the list null. A null or empty list then
            // switches to the generated default strategy.
            uploadStrategyDTOList = GsonHelper.fromJson(StatisticsPreferences.getUploadStrategy(),
                    new TypeToken<List<StatLogUploadStrategyDTO>>() {}.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (uploadStrategyDTOList == null || uploadStrategyDTOList.size() == 0) {
            uploadStrategyDTOList = StatisticsUtils.generateDefaultLogUploadStrategy();
        }

        for (StatLogUploadStrategyDTO uploadStrategyDTO : uploadStrategyDTOList) {
            // The log type is boxed, so null entries are skipped before the unboxed comparison.
            if (uploadStrategyDTO.getLogType() == null || uploadStrategyDTO.getLogType() != eventLogType) {
                continue;
            }


            //获取当前环境的策略
            List<StatLogUploadStrategyEnvironmentDTO> environmentList = uploadStrategyDTO.getEnvironments();
            if (environmentList == null || environmentList.size() == 0) {
                continue;
            }

            //根据每一个不同网络环境的上报策略做相应的上报操作
            for (StatLogUploadStrategyEnvironmentDTO enviromentStrategy : environmentList) {
                // Only environments whose access equals the current network type apply. Each
                // matching entry runs its own upload.
                if (enviromentStrategy == null || enviromentStrategy.getAccess() == null
                        || !enviromentStrategy.getAccess().equals(StatisticsUtils.getCurrentNetworkType())) {
                    continue;
                }

                // An unknown strategy code maps to null and that environment is skipped.
                StatLogUploadStrategy logUploadStrategy = StatLogUploadStrategy.fromCode(enviromentStrategy.getStrategy());
                if (null == logUploadStrategy) {
                    continue;
                }
                switch (logUploadStrategy) {
                    case IMMEDIATELY:
                        uploadEventLogs2();
                        break;
                    case INTERVAL:
                        //上报时间间隔
                        Integer intervalSeconds = enviromentStrategy.getIntervalSeconds();
                        if (null == intervalSeconds) {
                            break;
                        }
                        //获取上次上报时间
                        Map<String, String> logUploadRecord = StatisticsPreferences.getLogUploadRecord();
                        if (null == logUploadRecord) {
                            break;
                        }
                        // The record key combines the log type with the hash of the environment's
                        // toString, for example type 2 gives "2,<hash>". Each log type and
                        // environment entry therefore keeps its own record.
                        String key = eventLogType + "," + enviromentStrategy.toString().hashCode();
                        String lastUploadTimeStr = logUploadRecord.get(key);
                        // A missing or unparseable time counts as 0, so the first interval check
                        // always passes.
                        long lastUploadTime = 0;
                        try {
                            lastUploadTime = Long.parseLong(lastUploadTimeStr);
                        } catch (Exception ignore) {
                        }

                        // The interval is turned into milliseconds, so 3600 seconds means
                        // 3,600,000 ms must have passed. The time is saved only when some batch
                        // uploaded, so a failed attempt is retried on the next call.
                        long currentUploadTime = System.currentTimeMillis();
                        //判断上次上报时间和当前时间间隔
                        if (currentUploadTime - lastUploadTime >= intervalSeconds * 1000) {
                            if (uploadEventLogs2()) {
                                StatisticsPreferences.saveLogUploadRecord(key, String.valueOf(currentUploadTime));
                            }
                        }
                        break;
                    case TIMES_PER_DAY:
                        //上报次数
                        Integer timesPerDay = enviromentStrategy.getTimesPerDay();
                        if (null == timesPerDay) {
                            break;
                        }
                        //获取已上报次数
                        Map<String, String> logUploadRecord1 = StatisticsPreferences.getLogUploadRecord();
                        if (null == logUploadRecord1) {
                            break;
                        }

                        String key1 = eventLogType + "," + enviromentStrategy.toString().hashCode();
                        String dayKey1 = key1 + ",day";
                        // Today's date in yyyyMMdd form, using the default time zone. It is
                        // compared with the day stored next to the count.
                        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
                        String lastUploadTimesStr = logUploadRecord1.get(key1);
                        long lastUploadTimes = 0;
                        try {
                            lastUploadTimes = Long.parseLong(lastUploadTimesStr);
                        } catch (Exception ignore) {
                        }
                        // The count applies only to the day it was recorded on.
                        if (!today.equals(logUploadRecord1.get(dayKey1))) {
                            lastUploadTimes = 0;
                        }

                        //判断上报次数是否超过限制
                        if (lastUploadTimes < timesPerDay) {
                            //上报次数+1
                            if (uploadEventLogs2()) {
                                // The count and its day are saved together. A count left over from
                                // an earlier date therefore resets to 0 before the limit check.
                                // Example: with timesPerDay 3, counts 0, 1 and 2 allow an upload
                                // and 3 waits for a new date.
                                StatisticsPreferences.saveLogUploadRecord(key1, String.valueOf(lastUploadTimes + 1));
                                StatisticsPreferences.saveLogUploadRecord(dayKey1, today);
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Returns true when at least one batch from any file uploaded, and false when there are no
     * archived files.
     */
    private boolean uploadEventLogs2() {
        //从文件夹获取要上传的日志
        File folder = new File(LoggerManager.getInstance().getLogFolder());
        File[] files = folder.listFiles(new ArchiveLogFileFilter());
        if (null == files || files.length == 0) {
            return false;
        }

        boolean bAllUploaded;
        boolean bAnyUploaded = false;
        List<String> list = new ArrayList<>();
        // Each file is handled on its own, and the line list is reused for it.
        for (File file : files) {
            if (null == file  || !file.exists()) {
                continue;
            }

            list.clear();

            bAllUploaded = true;

            //读行
            try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
                String line;
                while (reader.ready()) {
                    line = reader.readLine();
                    if (null == line) {
                        break;
                    }

                    if (Utils.isNullString(line)) {
                        continue;
                    }

                    list.add(line);
                    // Sends every 100 non-empty lines as one request. Example: 250 lines go as
                    // 100, 100 and 50.
                    if (list.size() >= 100) {
                        boolean uploaded = postLogRequest(list);
                        //是否是全部上传完成
                        bAllUploaded &= uploaded;
                        //是否有任一次上传成功
                        bAnyUploaded |= uploaded;
                        list.clear();
                    }
                }
                if (list.size() > 0) {
                    boolean uploaded = postLogRequest(list);
                    //是否是全部上传完成
                    bAllUploaded &= uploaded;
                    //是否有任一次上传成功
                    bAnyUploaded |= uploaded;
                    list.clear();
                }

                // A file with any failed batch stays on disk, and all its lines are read again on
                // the next run.
                if (bAllUploaded) {
                    file.delete();
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return bAnyUploaded;
    }

    /**
     * Succeeds only when a response arrives within 15 seconds with error code 200. A null code,
     * another code, failure or timeout gives false.
     */
    private boolean postLogRequest(List<String> list) {
        StatPostLogCommand cmd = new StatPostLogCommand();
        cmd.setLogs(list);
        RequestFuture<StringRestResponse> future = RequestFuture.newFuture();
        PostLogRequest request = new PostLogRequest(getApplicationContext(),cmd);
        GsonRequest<StringRestResponse> gsonRequest = new GsonRequest<>(request, future, future);
        executeRequest(gsonRequest);

        try {
            StringRestResponse response = future.get(15, TimeUnit.SECONDS);
            if (response != null) {
                if (response.getErrorCode() != null && response.getErrorCode() == 200) {
                    return true;
                }
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (TimeoutException e) {
            e.printStackTrace();
        }

        return false;
    }
}
