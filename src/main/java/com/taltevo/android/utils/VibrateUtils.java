package com.taltevo.android.utils;

import android.app.Application;
import android.content.Context;
import android.os.Vibrator;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 简单方便快速使用的震动工具类。
 *
 * <p/>
 * 该工具类中能使用 {@link Vibrator#vibrate(long)}和 {@link Vibrator#vibrate(long[], int)}
 * 方法的都传入 Application 或是 Context.getApplicationContext() 的类对象就可以。
 * <p/>
 * 使用震动必须在声明文件中添加：
 * <pre class="prettyprint">
 *     &lt;uses-permission android:name="android.permission.VIBRATE" /&gt;
 * </pre>
 */
public class VibrateUtils {

    private static VibrateUtils mVibrateUtils;
    private Application mApplication;
    private Vibrator mVibrator;

    /**
     * 指定震动强度
     * <p/>
     * <pre>
     *     int
     *     Light = 1
     *     Medium = 2
     *     Heave = 3
     * </pre>
     */
    @IntDef({Strength.Light, Strength.Medium, Strength.Heave})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Strength {
        /**
         * 轻度震动
         */
        int Light = 1;
        /**
         * 中度震动
         */
        int Medium = 2;
        /**
         * 重度震动
         */
        int Heave = 3;
    }

    private VibrateUtils(Application application) {
        mApplication = application;
    }

    /**
     * 获取 VibrateUtils 单例。
     *
     * @param application 传入的参数可以是 Application，也可以是 Context.getApplicationContext()的值。
     * @return VibrateUtils
     */
    public static VibrateUtils getInstance(Application application) {
        // Only the Application from the first call is kept. Arguments on later calls are ignored
        // for the life of the process.
        if (mVibrateUtils == null) {
            synchronized (VibrateUtils.class) {
                if (mVibrateUtils == null)
                    mVibrateUtils = new VibrateUtils(application);
            }
        }
        return mVibrateUtils;
    }

    /**
     * 震动 milliseconds 毫秒的时间。
     *
     * @param milliseconds 震动的时间，单位为毫秒。
     */
    public void vibrate(long milliseconds) {
        Vibrator vibrator = getVibrator();
        if (vibrator == null)
            return;
        vibrator.vibrate(milliseconds);
    }

    /**
     * 按照指定模式来振动。
     *
     * @param pattern 它的数组结构为[等待，震动，等待，震动……等]
     * @param repeat  为 pattern 的索引，表示从第几位上的参数开始重复震动。
     */
    public void vibrate(long[] pattern, int repeat) {
        Vibrator vibrator = getVibrator();
        if (vibrator == null)
            return;
        vibrator.vibrate(pattern, repeat);
    }

    /**
     * 标准三级震动强度。单次震动。
     *
     * @param strength {@link Strength}
     */
    public void vibrate(@Strength int strength) {
        // An unknown strength leaves the pattern empty, so nothing vibrates.
        long[] pattern = {};
        switch (strength) {
            case Strength.Light:
                // The pattern means no initial wait, then 10 ms of vibration. Passing repeat -1
                // below plays it once.
                pattern = new long[] {0, 10};
                break;
            case Strength.Medium:
                pattern = new long[] {0, 100};
                break;
            case Strength.Heave:
                pattern = new long[] {0, 200};
                break;
        }
        if (pattern.length > 0)
            vibrate(pattern, -1);
    }

    /**
     * 取消震动。
     */
    public void cancel() {
        Vibrator vibrator = getVibrator();
        if (vibrator == null)
            return;
        vibrator.cancel();
    }

    /**
     * The service is looked up on first use and cached. It can be null, and every caller then
     * returns silently.
     */
    private Vibrator getVibrator() {
        if (mVibrator == null) {
            mVibrator = (Vibrator) mApplication.getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
        }
        return mVibrator;
    }


}
