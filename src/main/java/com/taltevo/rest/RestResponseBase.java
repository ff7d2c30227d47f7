package com.taltevo.rest;

import com.taltevo.util.StringHelper;

/**
 * The common REST envelope: every response carries a version, an error scope, an error code
 * (200 on success) and an error description; subclasses add a typed "response" payload.
 */
public class RestResponseBase {
    private String version;
    private String errorScope;
    /**
     * Boxed so that an unset code stays null and can be told apart from every real code, 200
     * included.
     */
    private Integer errorCode;
    private String errorDescription;
    private Object errorDetails;

    /**
     * Leaves every field null, errorCode included, and a null code does not equal 200.
     */
    public RestResponseBase() {
    }

    /**
     * Sets only scope, code and description, leaving version and errorDetails null. The int
     * argument is boxed, so errorCode is never null after this constructor.
     */
    public RestResponseBase(String errorScope, int errorCode, String errorDescription) {
        this.errorScope = errorScope;
        this.errorCode = errorCode;
        this.errorDescription = errorDescription;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getErrorScope() {
        return errorScope;
    }

    public void setErrorScope(String errorScope) {
        this.errorScope = errorScope;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }

    public Object getErrorDetails() {
        return errorDetails;
    }

    public void setErrorDetails(Object errorDetails) {
        this.errorDetails = errorDetails;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
