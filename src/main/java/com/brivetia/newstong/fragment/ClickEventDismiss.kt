/*
 * Takes a message string, ignores it and does nothing.
 */
package com.brivetia.newstong.fragment

object ClickEventDismiss : (String) -> Unit {
    override fun invoke(_message: String) {}
}
