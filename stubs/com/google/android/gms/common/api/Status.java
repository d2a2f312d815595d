// Stand-in for Play Services' Status: a status code and its message (null when it has none).
package com.google.android.gms.common.api;

public class Status {
    final int code;
    private final String message;

    public Status(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getStatusMessage() {
        return message;
    }
}
