/*
 * Process-wide singleton that keeps payment settings (realm, server base, style, record,
 * application id and a debug flag) for other code to read through its getters. Its pay overloads
 * turn an order object into JSON and start the matching payment activity. init sets five of the
 * values in one chained call.
 */
package com.taltevo.android.pay;

import android.app.Activity;

import com.taltevo.android.pay.v2.ZlPayV2Activity;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.promotion.order.PreOrderDTO;

public class ZlPayManager {
    /**
     * Created lazily by getInstance and kept for the life of the process.
     */
    private static ZlPayManager mInstance;
    /**
     * Off by default, and init does not change it; only setDebuggable does.
     */
    private boolean debuggable = false;
    private String payServerBase;
    private String zlPayStyle;
    private String zlPayRecord;
    private String realm;
    private String applicationId;

    private ZlPayManager() {

    }

    public static ZlPayManager getInstance() {
        // The first call creates the instance under the class lock, with a second check inside so
        // two racing callers still share one instance.
        if (mInstance == null) {
            synchronized (ZlPayManager.class) {
                if (mInstance == null) {
                    mInstance = new ZlPayManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * 初始化，设置支付服务器等参数
     */
    public ZlPayManager init(String realm, String serverBase, String payStyle, String payRecord, String applicationId) {
        // No value is checked, and returning this allows a chained call.
        setRealm(realm);
        setPayServerBase(serverBase);
        setZlPayStyle(payStyle);
        setZlPayRecord(payRecord);
        setApplicationId(applicationId);
        return this;
    }

    /**
     * 发起支付请求
     */
    public void pay(Activity activity, ZlPayOrderInfoDTO orderInfoDTO) {
        // A null activity or order does nothing and reports nothing.
        if (activity == null || orderInfoDTO == null) {
            return;
        }
        // ZlPayOrderInfoDTO orders open ZLPayActivity; both PreOrderDTO overloads open
        // ZlPayV2Activity instead.
        ZLPayActivity.actionActivity(activity, GsonHelper.toJson(orderInfoDTO));
    }

    /**
     * 发起支付请求，使用新版支付
     */
    public void pay(Activity activity, PreOrderDTO preOrderDTO) {
        if (activity == null || preOrderDTO == null) {
            return;
        }
        ZlPayV2Activity.actionActivity(activity, GsonHelper.toJson(preOrderDTO));
    }

    /**
     * Same flow as the overload above, but for the PreOrderDTO class in the rest.order package
     * rather than rest.promotion.order.
     */
    public void pay(Activity activity, com.taltevo.rest.order.PreOrderDTO preOrderDTO) {
        if (activity == null || preOrderDTO == null) {
            return;
        }
        ZlPayV2Activity.actionActivity(activity, GsonHelper.toJson(preOrderDTO));
    }

    public boolean isDebuggable() {
        return debuggable;
    }

    public void setDebuggable(boolean debuggable) {
        this.debuggable = debuggable;
    }

    public String getPayServerBase() {
        return payServerBase;
    }

    public void setPayServerBase(String payServerBase) {
        this.payServerBase = payServerBase;
    }

    public String getZlPayStyle() {
        return zlPayStyle;
    }

    public void setZlPayStyle(String zlPayStyle) {
        this.zlPayStyle = zlPayStyle;
    }

    public String getZlPayRecord() {
        return zlPayRecord;
    }

    public void setZlPayRecord(String zlPayRecord) {
        this.zlPayRecord = zlPayRecord;
    }

    public String getRealm() {
        return realm;
    }

    public void setRealm(String realm) {
        this.realm = realm;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }
}
