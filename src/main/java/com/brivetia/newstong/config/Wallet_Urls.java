/*
 * Holds wallet server hosts; getDomain chooses the real or test host using only the isRealServer
 * flag, not DOMAIN.
 */
package com.brivetia.newstong.config;

public class Wallet_Urls {
	public static String DOMAIN = "https://twallet.coinwallet.example";
	public static boolean isRealServer = true;

	public static String getDomain() {
		String str;

		if (isRealServer)
			str = "https://wallet.coinwallet.example";
		else
			str = "https://twallet.coinwallet.example";

		return str;
	}
}
