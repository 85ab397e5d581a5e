package com.brivetia.newstong.account

/** Events of the account screens, posted on EventBus. */
class AccountEvent {

    /** A received verification code, to be entered into the code field. */
    class EnterNumberEvent(val number: String)
}
