package com.taltevo.rest.user;

import com.taltevo.util.StringHelper;

/**
 * Carries a signature with the appKey, timeStamp and randomNum returned alongside it.
 */
public class GetSignatureCommandResponse {
    private Long id;
    private String name;
    private String signature;
    private String appKey;
    /**
     * timeStamp is a boxed Long, so it may be null.
     */
    private Long timeStamp;
    /**
     * randomNum is a String, not a number, despite its name.
     */
    private String randomNum;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public Long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(Long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getRandomNum() {
        return randomNum;
    }

    public void setRandomNum(String randomNum) {
        this.randomNum = randomNum;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
