/*
 * Generic envelope that pairs an error code and message with a payload of type T, so one class
 * carries any response body, for example T set to CrlandPmTaskAddressThirdResponse for address
 * trees. toString renders it as JSON.
 */
package com.taltevo.rest.dingzhi.crland;

import com.taltevo.util.StringHelper;

public class CrlandPmTaskThirdResponse<T> {
    private Integer ErrorCode;
    private String ErrorMessage;
    private T Data;

    public CrlandPmTaskThirdResponse() {
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    public Integer getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(Integer errorCode) {
        ErrorCode = errorCode;
    }

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        ErrorMessage = errorMessage;
    }

    public T getData() {
        return Data;
    }

    public void setData(T data) {
        Data = data;
    }
}
