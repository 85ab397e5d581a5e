/*
 * Callbacks for PIN entry: a set-PIN click, an entered code, a wrong PIN.
 */
package com.kbeanie.pinscreenlibrary.views;

public interface PinEntryAuthenticationListener {
    void onClickSetPin();

    void onPinCode(String str);

    void onPinWrong();
}
