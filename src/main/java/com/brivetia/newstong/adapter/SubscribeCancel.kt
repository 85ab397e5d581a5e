package com.brivetia.newstong.adapter

/**
 * Called by the host with the cafe name once a subscription change went through.
 */
interface SubscribeCancel {
    fun OK(cafeName: String)
}
