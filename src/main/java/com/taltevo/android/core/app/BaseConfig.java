/*
 * One shared configuration object, built through AssetsProperties from the "base_config" asset,
 * with @Property fields naming the keys they read. Build values such as application id, build
 * type, version, debug flag and git revision carry no annotation and are filled in through setters
 * that return this, so calls can be chained. Most endpoint and locale getters swap a null or empty
 * value for a fixed default. setVersionName also splits the name into numeric major, minor and
 * revision parts.
 */
package com.taltevo.android.core.app;

import android.content.Context;
import android.text.TextUtils;

import com.taltevo.android.core.property.AssetsProperties;
import com.taltevo.android.core.property.Property;

public class BaseConfig extends AssetsProperties {
    /**
     * Asset name handed to the superclass constructor.
     */
    private static final String CONFIG_PATH = "base_config";
    /**
     * Created lazily by getInstance and then returned to every caller.
     */
    private static BaseConfig sConfigs;

    private String applicationId;
    private String buildType;

    private int versionCode;
    private String versionName;
    private int major;//major version
    private int minor;//minor version
    private int revision;//revision

    /**
     * False until setDebug(true) is called.
     */
    private boolean isDebug = false;

    @Property("test_server")
    private String testServer;
    @Property("beta_server")
    private String betaServer;
    @Property("core_server")
    private String coreServer;
    @Property("prefix")
    private String prefix;
    @Property("zl_pay")
    private String zlPay;
    @Property("zl_pay_test")
    private String zlPayTest;
    @Property("zl_pay_beta")
    private String zlPayBeta;
    @Property("zl_pay_record")
    private String zlPayRecord;
    @Property("zl_pay_style")
    private String zlPayStyle;
    @Property("namespace")
    private int namespace;
    @Property("realm")
    private String realm;
    @Property("combos")
    private String combos;
    @Property("copyright_insert_year")
    private boolean copyrightInsertYear;
    @Property("copyright_text")
    private String copyrightText;
    @Property("support_copyright")
    private boolean supportCopyright;
    @Property("support_foreign_phone")
    private boolean supportForeignPhone;
    @Property("support_beacon")
    private boolean supportBeacon;
    @Property("aclink_lingling")
    private boolean aclinkLingling;
    @Property("aclink_wanglong")
    private boolean aclinkWanglong;
    @Property("locale")
    private String locale;
    /**
     * Not annotated; set only through setGitRevision, so it may be null.
     */
    private String gitRevision;

    /**
     * Double-checked locking builds the object once; only the context from the first call is used,
     * and later context arguments are ignored.
     */
    public static BaseConfig getInstance(Context context) {
        if (null == sConfigs) {
            synchronized (BaseConfig.class) {
                if (null == sConfigs) {
                    sConfigs = new BaseConfig(context);
                }
            }
        }

        return sConfigs;
    }

    /**
     * Private, so instances come only from getInstance.
     */
    private BaseConfig(Context context) {
        super(context, CONFIG_PATH);
    }

    //  ApplicationId
    public String getApplicationId() {
        return applicationId;
    }

    public BaseConfig setApplicationId(String applicationId) {
        this.applicationId = applicationId;
        return this;
    }

    //  BuildType
    public String getBuildType() {
        return buildType;
    }

    public BaseConfig setBuildType(String buildType) {
        this.buildType = buildType;
        return this;
    }

    // VersionCode
    public int getVersionCode() {
        return versionCode;
    }

    public BaseConfig setVersionCode(int versionCode) {
        this.versionCode = versionCode;
        return this;
    }

    //  VersionName
    public String getVersionName() {
        return versionName;
    }
    //  major version
    public int getMajor() {
        return major;
    }
    //  minor version
    public int getMinor() {
        return minor;
    }
    //  revision
    public int getRevision() {
        return revision;
    }

    /**
     * Worked cases: "2.5.10" gives 2, 5, 10; "4.1" gives 4, 1, 0; "1.x.4" gives 1, 0, 4; "3" has
     * no dot and gives 0, 0, 0.
     */
    public BaseConfig setVersionName(String versionName) {
        this.versionName = versionName;
        // Reset first so parts from an earlier name don't remain when the new one has fewer parts,
        // no dot or is null.
        this.major=0;
        this.minor=0;
        this.revision=0;

        // 版本名称中有"."则根据"."将版本名称拆分为major、minor及revision
        if(null != versionName && versionName.contains(".")) {
            // split takes a regex, so the dot is escaped; segments after the third are ignored.
            String[] split = versionName.split("\\.");
            if(split.length > 0) {
                // A non-numeric part prints its stack trace and stays 0, while the other parts are
                // still parsed.
                try {
                    this.major = Integer.parseInt(split[0]);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            if(split.length > 1) {
                try {
                    this.minor = Integer.parseInt(split[1]);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            if(split.length > 2) {
                try {
                    this.revision = Integer.parseInt(split[2]);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
        return this;
    }

    public BaseConfig setDebug(boolean isDebug) {
        this.isDebug = isDebug;
        return this;
    }

    public boolean isDebug() {
        return isDebug;
    }

    public String getTestServer() {
        // TextUtils.isEmpty treats null and "" alike, so a missing or blank key yields the fixed
        // default URL.
        if(TextUtils.isEmpty(testServer)){
            return "http://dev.server.example";
        }
        return testServer;
    }

    public String getBetaServer() {
        if(TextUtils.isEmpty(betaServer)){
            return "http://beta.server.example";
        }
        return betaServer;
    }

    public String getCoreServer() {
        if(TextUtils.isEmpty(coreServer)){
            return "https://core.server.example";
        }
        return coreServer;
    }

    public String getPrefix() {
        if(TextUtils.isEmpty(prefix)){
            return "/evh";
        }
        return prefix;
    }

    public String getZlPay() {
        if (TextUtils.isEmpty(zlPay)) {
            return "https://pay.server.example/EDS_PAY";
        }
        return zlPay;
    }

    public String getZlPayTest() {
        if (TextUtils.isEmpty(zlPayTest)) {
            return "http://testpay.server.example/EDS_PAY";
        }
        return zlPayTest;
    }

    public String getZlPayBeta() {
        if (TextUtils.isEmpty(zlPayBeta)) {
            return "http://pay-beta.server.example/EDS_PAY";
        }
        return zlPayBeta;
    }

    public String getZlPayRecord() {
        if (TextUtils.isEmpty(zlPayRecord)) {
            // Default is a path rather than a full URL.
            return "/rest/pay_common/payInfo_record/save_payInfo_record";
        }
        return zlPayRecord;
    }

    public String  getZlPayStyle() {
        if (TextUtils.isEmpty(zlPayStyle)) {
            return "/rest/pay_common/payInfo_record/listPayStyle";
        }
        return zlPayStyle;
    }

    public String getRealm() {
        // Never null: an unset realm comes back as "".
        return (null == realm ? "" : realm);
    }

    public int getNamespace() {
        return namespace;
    }

    /**
     * Built from the int namespace, e.g. 3 gives "zl-3"; an int field never assigned reads 0 and
     * gives "zl-0".
     */
    public String getScheme() {
        return "zl"+ "-" + namespace;
    }

    public String getCombos() {
        // Never null: "" when unset.
        return combos == null ? "" : combos;
    }

    public boolean isCopyrightInsertYear() {
        return copyrightInsertYear;
    }

    /**
     * Unlike the defaulted getters above, this one may return null.
     */
    public String getCopyrightText() {
        return copyrightText;
    }

    public boolean isSupportCopyright() {
        return supportCopyright;
    }

    public boolean isSupportForeignPhone() { return supportForeignPhone; }

    public boolean isSupportBeacon() { return supportBeacon; }

    public boolean isAclinkLingling() { return aclinkLingling; }

    public boolean isAclinkWanglong() { return aclinkWanglong; }

    public String getLocale() {
        if (TextUtils.isEmpty(locale)) {
            // Fixed default when the key is missing or blank.
            return "zh_CN";
        }
        return locale;
    }

    public String getGitRevision() {
        return gitRevision;
    }

    public BaseConfig setGitRevision(String gitRevision) {
        this.gitRevision = gitRevision;
        return this;
    }

}
