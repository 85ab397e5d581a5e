/*
 * Ignores its message; NavigationTopWalletCallback hands it to its mismatch dialog.
 */
package com.brivetia.newstong.fragment

object NavigationTopMismatchDismiss : (String) -> Unit {
    override fun invoke(_message: String) {}
}
