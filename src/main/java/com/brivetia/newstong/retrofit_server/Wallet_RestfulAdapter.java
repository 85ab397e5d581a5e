package com.brivetia.newstong.retrofit_server;

import com.brivetia.newstong.config.Urls;

/** Retrofit client of the wallet API (Wallet_PassTong_Interface) at the current Urls.WALLET_URL. */
public class Wallet_RestfulAdapter {

    public static Wallet_PassTong_Interface getInstance() {
        return PassTong_RestfulAdapter.create(Urls.WALLET_URL, Wallet_PassTong_Interface.class);
    }
}
