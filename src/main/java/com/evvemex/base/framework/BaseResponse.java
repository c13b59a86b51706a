package com.evvemex.base.framework;

/**
 * The server's envelope: code "200" or "0" is success, message, and the payload.
 */
public class BaseResponse<T> {
    public String code;
    public String message;
    public T data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
