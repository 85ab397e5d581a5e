package com.brivetia.newstong.adapter

/**
 * Actions that News_adapter's cafe (my page) header hands to the screen hosting the list.
 */
interface NewsAdapterListener {
    // Asks to cancel the paid subscription of the given cafe.
    fun paySubcriptionCancel(cafeName: String?, cafeID: String?)

    // Opens the paid-writer registration.
    fun paySubcriptionSeller()

    // Subscribes to (or unsubscribes from) the cafe; the host calls callback.OK when done.
    fun subscribe(cafeName: String?, isSubscribe: Boolean, callback: SubscribeCancel)

    // Opens the owner's cafe settings.
    fun settingProfile()

    // Opens the follower ("1") or following ("2") list.
    fun followerInfo(type: String)
}
