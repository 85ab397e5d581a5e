/*
 * Stand-in for the Kakao SDK v1 network callback (the Kakao SDK is not served by the registry
 * here): the abstract callback the app subclasses (Java anonymous classes and Kotlin
 * `object : ResponseCallback<T>()`) to learn the outcome of a Kakao request.
 */
package com.kakao.network.callback;

import com.kakao.network.ErrorResult;

/**
 * Outcome of one request: exactly one of the two methods is called, on the main thread.
 *
 * @param <T> the result type of a successful request
 */
public abstract class ResponseCallback<T> {

    public ResponseCallback() {
    }

    /** Called with the result when the request succeeded. */
    public abstract void onSuccess(T result);

    /** Called with the reason when the request failed. */
    public abstract void onFailure(ErrorResult errorResult);
}
