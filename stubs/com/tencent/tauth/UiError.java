// Stand-in for the QQ Open SDK (com.tencent.tauth): not on Maven Central. Written from the app's callers.
package com.tencent.tauth;

/** Why a QQ share or login failed. */
public class UiError {

    public int errorCode;
    public String errorMessage;
    public String errorDetail;

    public UiError(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }

    @Override
    public String toString() {
        return "code:" + errorCode + ", msg:" + errorMessage + ", detail:" + errorDetail;
    }
}
