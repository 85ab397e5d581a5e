/*
 * Stand-in for the Kakao SDK v1 error result (the Kakao SDK is not served by the registry here):
 * the failure handed to ResponseCallback.onFailure. The app only logs it through toString().
 */
package com.kakao.network;

/** An error code and a message describing why a Kakao request failed. */
public class ErrorResult {

    private final int errorCode;
    private final String errorMessage;

    public ErrorResult(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    @Override
    public String toString() {
        return "ErrorResult{errorCode=" + errorCode + ", errorMessage='" + errorMessage + "'}";
    }
}
