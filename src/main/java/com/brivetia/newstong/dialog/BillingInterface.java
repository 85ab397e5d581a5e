/*
 * Callbacks a host implements to open billing and report billing state.
 */
package com.brivetia.newstong.dialog;

public interface BillingInterface {
	void showBillingDialog(String deskId, String name);
	void showBillingDialog();
	void sendBillingState();
}
