package com.brivetia.newstong.retrofit_server;

/** Retrofit client of the One-ID API (OneLogin_Interface) at the given base URL. */
public class OneLogin_RestfulAdapter {

    public static OneLogin_Interface getInstance(String baseUrl) {
        return PassTong_RestfulAdapter.create(baseUrl, OneLogin_Interface.class);
    }
}
