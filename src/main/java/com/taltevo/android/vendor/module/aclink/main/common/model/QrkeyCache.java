package com.taltevo.android.vendor.module.aclink.main.common.model;

import com.taltevo.util.StringHelper;

import java.util.ArrayList;

/**
 * The cached QR keys of one user (userId tells whose they are) with the screen's intro URL.
 */
public class QrkeyCache {
    private long userId;
    private String introUrl;
    private ArrayList<QrKey> dataList;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getIntroUrl() {
        return introUrl;
    }

    public void setIntroUrl(String introUrl) {
        this.introUrl = introUrl;
    }

    public ArrayList<QrKey> getDataList() {
        return dataList;
    }

    public void setDataList(ArrayList<QrKey> dataList) {
        this.dataList = dataList;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
