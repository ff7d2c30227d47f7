/*
 * Chooses and applies the app's display language. The user's choice is stored as a language tag in
 * local preferences. An empty entry means Simplified Chinese, and SYSTEM_LANGUAGE_TGA means follow
 * the device. init and setAppLocale push a locale into the given context's Resources
 * configuration. wrap instead returns a new context created from a configuration carrying the
 * locale. getCurrenAppLocale turns the follow-device case into the system locale.
 */
package com.taltevo.android.base.i18n;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.webkit.WebView;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.preferences.LocalPreferences;

import java.util.Locale;

public class LanguageUtils {

    private static final String TAG = LanguageUtils.class.getSimpleName();

    /**
     * 标记当前的语言跟随系统语言
     */
    public static final String SYSTEM_LANGUAGE_TGA = "systemLanguageTag";

    /**
     * 应初始化一次语言
     */
    public static void init(Context context){
        Locale appLocale = getPrefAppLocale(context);
        // Null means follow the system, so nothing is changed.
        if (appLocale != null){
            // Skips the configuration update when resources already use this locale.
            if (!isAppLanguage(context, appLocale)){
                setAppLocale(context, appLocale);
            }
        }
    }

    @SuppressWarnings("deprecation")
    public static void setAppLocale(Context context, Locale locale){
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            // Creates and discards a WebView before changing the locale, so WebView's first-time
            // setup happens before the change rather than after it.
            new WebView(context).destroy();
        }
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration config = resources.getConfiguration();
        // On N and later, a one-entry LocaleList is set both as the configuration's list and as
        // the process default, so list-based lookups agree with the single locale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            config.setLocale(locale);

            LocaleList localeList = new LocaleList(locale);
            LocaleList.setDefault(localeList);
            config.setLocales(localeList);
        } else {
            config.setLocale(locale);
        }
        // Updates this Resources instance in place, so everything sharing it sees the new locale.
        resources.updateConfiguration(config, dm);
    }

    /**
     * 构建应用语言环境
     */
    @SuppressWarnings("deprecation")
    public static ContextWrapper wrap(Context context, Locale newLocale) {
        Configuration configuration = context.getResources().getConfiguration();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.setLocale(newLocale);
            LocaleList localeList = new LocaleList(newLocale);
            LocaleList.setDefault(localeList);
            configuration.setLocales(localeList);
        } else {
            configuration.setLocale(newLocale);
        }

        // The returned context's resources resolve strings with newLocale; the context passed in
        // is not swapped.
        Context newContext = context.createConfigurationContext(configuration);
        return new ContextWrapper(newContext);
    }

    /**
     * 获取系统语言
     */
    @SuppressWarnings("deprecation")
    public static Locale getSystemLocale() {
        Locale locale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Resources.getSystem() reflects the device setting rather than this app's override;
            // below N the process default locale is read instead.
            locale = Resources.getSystem().getConfiguration().getLocales().get(0);
        } else {
            locale = Locale.getDefault();
        }
        return locale;
    }

    private static String getPrefAppLocaleLanguage(Context context) {
        return LocalPreferences.getString(context, "pref_key_app_language", "");
    }

    public static Locale getPrefAppLocale(Context context) {
        Locale locale = null;
        String language = getPrefAppLocaleLanguage(context);
        // Examples: "" gives SIMPLIFIED_CHINESE, "systemLanguageTag" gives null, and "en-US" gives
        // the en_US locale via forLanguageTag.
        if (!TextUtils.isEmpty(language)) {
            if (SYSTEM_LANGUAGE_TGA.equals(language)){
                locale = null;
            }else {
                locale = Locale.forLanguageTag(language);
            }
        } else {
            locale = Locale.SIMPLIFIED_CHINESE;
        }
        return locale;
    }

    /**
     * 获取当前APP语言
     */
    public static Locale getCurrenAppLocale(Context context){
        Locale locale = getPrefAppLocale(context);
        if (locale == null){
            locale = LanguageUtils.getSystemLocale();
        }
        return locale;
    }

    /**
     * 缓存用户选择的语言设置
     *
     * @see Locale#forLanguageTag(String)
     */
    public static void saveAppLocaleLanguage(String language) {
        if(language == null){
            // A null choice is stored as "", which getPrefAppLocale reads as the Simplified
            // Chinese default, not as follow-system.
            language = "";
        }
        LocalPreferences.saveString(TaltevoApp.getContext(), "pref_key_app_language", language);
    }

    public static boolean isAppLanguage(Context context, Locale locale) {
        // Compares against the primary locale field; equality covers language, country and
        // variant, so zh_CN and zh are different.
        return context.getResources().getConfiguration().locale.equals(locale);
    }

    public static String getAppLanguage() {
        Configuration config = TaltevoApp.getResources().getConfiguration();
        Locale sysLocale = config.locale;
        String lang = sysLocale.getLanguage();
        String country = sysLocale.getCountry();

        StringBuilder sb = new StringBuilder();
        // Example: en_US gives "en-US" and a language-only locale fr gives "fr". The value reads
        // the app's resources, so it reflects setAppLocale.
        if (!TextUtils.isEmpty(lang)){
            sb.append(lang);
        }
        if (!TextUtils.isEmpty(country)){
            sb.append("-");
            sb.append(country);
        }

        return sb.toString();
    }
}
