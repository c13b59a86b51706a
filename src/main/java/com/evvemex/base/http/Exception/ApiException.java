package com.evvemex.base.http.Exception;

/**
 * A failed API call: the server's error code and message, or a client code ("1001" the response
 * could not be parsed, "1002" the network failed).
 */
public class ApiException extends Exception {
    public final String code;
    public final String displayMessage;

    public ApiException(String code, String msg) {
        super(code + ": " + msg);
        this.code = code;
        this.displayMessage = msg;
    }

    public String getCode() {
        return code;
    }

    public String getDisplayMessage() {
        return displayMessage;
    }
}
