/*
 * Ignores its message; UsableCoinListCallback hands it to its success dialog.
 */
package com.brivetia.newstong.fragment

object CoinListSuccessDismiss : (String) -> Unit {
    override fun invoke(_message: String) {}
}
