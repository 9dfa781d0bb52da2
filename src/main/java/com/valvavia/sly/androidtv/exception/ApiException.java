package com.valvavia.sly.androidtv.exception;

/**
 * A reply whose envelope reports failure: its message, error code and data.
 */
public class ApiException extends Exception {
    private final int errorCode;
    private final Object data;

    public ApiException(String message, int errorCode, Object data) {
        super(message);
        this.errorCode = errorCode;
        this.data = data;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public Object getData() {
        return data;
    }
}
