package com.brivetia.newstong.retrofit_server;

/**
 * Retrofit client of the research API (Research_Interface) at the given base URL; callers hold
 * it under this name.
 */
public interface Research_RestfulAdapter extends Research_Interface {

    static Research_RestfulAdapter getInstance(String baseUrl) {
        return PassTong_RestfulAdapter.create(baseUrl, Research_RestfulAdapter.class);
    }
}
