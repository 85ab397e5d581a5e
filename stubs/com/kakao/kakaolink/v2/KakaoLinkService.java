/*
 * Stand-in for the Kakao SDK v1 KakaoLinkService (the Kakao SDK is not served by the registry
 * here). Sharing to KakaoTalk is not rebuilt: sendScrap answers every request, on the main
 * thread, with ResponseCallback.onFailure saying that the service is not available here.
 */
package com.kakao.kakaolink.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.kakao.network.ErrorResult;
import com.kakao.network.callback.ResponseCallback;

import java.util.Map;

/** Entry point for sharing a page (a "scrap" of a URL) to KakaoTalk. */
public class KakaoLinkService {

    /** Error code reported for every request: the service does not exist in this build. */
    static final int ERROR_SERVICE_UNAVAILABLE = -1;

    private static final KakaoLinkService INSTANCE = new KakaoLinkService();

    private KakaoLinkService() {
    }

    public static KakaoLinkService getInstance() {
        return INSTANCE;
    }

    /**
     * Would share the page at {@code url} to KakaoTalk. Here it always reports a failure, posted
     * to the main thread so the caller sees it after this method returns, as with a real request.
     *
     * @param context            the caller's context (may be null; it is not used)
     * @param url                the page to share
     * @param serverCallbackArgs arguments for the sender's server callback (not used)
     * @param callback           receives the failure; may be null
     */
    public void sendScrap(Context context, String url, Map<String, String> serverCallbackArgs,
                          final ResponseCallback<KakaoLinkResponse> callback) {
        if (callback == null) {
            return;
        }
        final ErrorResult error = new ErrorResult(ERROR_SERVICE_UNAVAILABLE,
                "KakaoLink service is not available here (url=" + url + ")");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(error);
            }
        });
    }
}
