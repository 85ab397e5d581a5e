package com.brivetia.newstong.adapter

/**
 * EventBus event posted after a cafe (newsbook) subscription changed, naming that cafe.
 */
class SubStatus {
    var cafeName: String? = null
}
