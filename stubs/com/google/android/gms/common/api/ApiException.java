// Stand-in for Play Services' ApiException: a failed call's status.
package com.google.android.gms.common.api;

public class ApiException extends Exception {
    private final int statusCode;

    public ApiException(Status status) {
        super(status.code + ": " + status.getStatusMessage());
        this.statusCode = status.code;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
