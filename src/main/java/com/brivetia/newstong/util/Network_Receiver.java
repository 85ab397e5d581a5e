/*
 * Broadcast receiver holding a context and an optional OnStatusNetworkListener set through
 * setOnStatusNetworkListener; onReceive returns at once when no listener is set.
 */
package com.brivetia.newstong.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class Network_Receiver extends BroadcastReceiver {
	Context mContext;
	boolean alert_On = true;

	OnStatusNetworkListener onStatusNetworkListener = null;

	public interface OnStatusNetworkListener {
		public void OnStatusResult(String result);
	}

	public Network_Receiver(Context context){
		mContext=context;
	}

	public void setOnStatusNetworkListener(OnStatusNetworkListener listener){
		onStatusNetworkListener = listener;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if(onStatusNetworkListener == null) return;

		intent.getAction();
	}


}
