/*
 * Ignores its message; NavigationTopWalletCallback hands it to its success dialog.
 */
package com.brivetia.newstong.fragment

object NavigationTopSuccessDismiss : (String) -> Unit {
    override fun invoke(_message: String) {}
}
