/*
 * Stand-in for the Kakao SDK v1 KakaoLink response (the Kakao SDK is not served by the registry
 * here): the success type of KakaoLinkService.sendScrap. This stand-in never succeeds, so no
 * instance is ever handed to the app.
 */
package com.kakao.kakaolink.v2;

/** Result of a successful KakaoLink share. */
public class KakaoLinkResponse {

    KakaoLinkResponse() {
    }
}
