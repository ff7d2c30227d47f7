package com.taltevo.android.app;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Process;
import android.util.Log;

import androidx.multidex.MultiDexApplication;

import com.taltevo.android.base.i18n.LanguageUtils;
import com.taltevo.android.core.app.BaseConfig;
import com.taltevo.android.core.app.IModuleApplication;
import com.taltevo.android.core.app.ModuleManager;

import java.util.List;
import java.util.Locale;

public class TaltevoApplication extends MultiDexApplication {
    private List<IModuleApplication> mModuleApplications = ModuleManager.getModuleApplications();
    private boolean isMainProcess = false;

    public static String LogStr = "";

    @Override
    public void onCreate() {
        super.onCreate();
        isMainProcess = isMainProcess();
        if (isMainProcess) {
            BaseConfig baseConfig = BaseConfig.getInstance(getApplicationContext())
                    .setApplicationId("com.taltevo.android.smartrongjiang")
                    .setBuildType("release")
                    .setDebug(false)
                    .setVersionCode(2020051214)
                    .setVersionName("7.4.0")
                    .setGitRevision("5d9b95750190831726ab21e7d897437dce561b38");

            LanguageUtils.init(this);

            for (IModuleApplication mModuleApplication : mModuleApplications) {
                long beforeTime = System.currentTimeMillis();

                mModuleApplication.onCreate(this, baseConfig);

                //计算每个moduleApplication加载时间的日志
                long afterTime = System.currentTimeMillis();
                long spendTime = afterTime - beforeTime;
                LogStr += "\n" + mModuleApplication.getClass().getSimpleName() + " spend:" + spendTime + "ms";

            }

            //计算每个moduleApplication加载时间的日志
            Log.d(TaltevoApplication.class.getSimpleName(), LogStr);
        }
    }

    @Override
    public void onLowMemory() {
        if (isMainProcess) {
            for (IModuleApplication mModuleApplication : mModuleApplications) {
                mModuleApplication.onLowMemory();
            }
        }
        super.onLowMemory();
    }

    @Override
    public void onTerminate() {
        if (isMainProcess) {
            for (IModuleApplication mModuleApplication : mModuleApplications) {
                mModuleApplication.onTerminate();
            }
        }
        super.onTerminate();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Locale locale = LanguageUtils.getPrefAppLocale(this);
        if (locale != null) {
            super.onConfigurationChanged(LanguageUtils.wrap(this, locale).getResources().getConfiguration());
        } else {
            super.onConfigurationChanged(newConfig);
        }
    }

    private boolean isMainProcess() {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null) {
            List<ActivityManager.RunningAppProcessInfo> runningAppProcessInfoList = manager.getRunningAppProcesses();
            if (runningAppProcessInfoList != null) {
                String mainProcessName = getPackageName();
                int myPid = Process.myPid();
                for (ActivityManager.RunningAppProcessInfo info : runningAppProcessInfoList) {
                    if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                        return true;
                    }
                }
            }
        }

        return false;
    }
}
