/*
 * Shows a spinner ProgressDialog on its own daemon thread with a Looper and lets another thread
 * close it through stop. run prepares the looper, builds and shows the dialog under mLock unless
 * stop already ran, records the looper, then loops until stop quits it. stop marks the instance
 * stopped under the same lock, so a later run shows nothing, then dismisses the dialog, waits a
 * second for the looper to handle the dismissal, and quits the loop.
 */
package com.onegravity.rteditor.demo;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Looper;
import android.util.Log;

public class WaitDlg extends Thread
{
	
	ProgressDialog			mProgress;
	Looper					mLoop;
	
	boolean					mCancelable = true;
	
	String					mMsg;
	String					mTitle;
	
	Context					mContext;
	
	private final Object	mLock = new Object();
	private boolean			mStopped;

	public WaitDlg(Context context)
	{
		mContext = context;
		mMsg = "잠시만 기다려주십시오";
		setDaemon(true);
	}
	
	public WaitDlg(Context context, String title, String msg, boolean cancelable)
	{
		mContext = context;
		mTitle = title;
		mMsg = msg;
		mCancelable = cancelable;
		setDaemon(true);
	}
	
	public void run()
	{
		Looper.prepare();
		
		try {
			synchronized (mLock) {
				if (mStopped)
					return;
				mProgress = new ProgressDialog(mContext);
				mProgress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				if (mTitle != null)
					mProgress.setTitle(mTitle);
				mProgress.setMessage(mMsg);
				mProgress.setCancelable(mCancelable);
				mProgress.show();
				
				mLoop = Looper.myLooper();
			}
			Looper.loop();
		}
		catch (Exception e) {
			Log.e("WaitDlg", "Could not show the wait dialog", e);
		}
	}
	
	public static void stop(WaitDlg dlg)
	{
		if (dlg == null)
			return;
		
		ProgressDialog progress;
		Looper loop;
		synchronized (dlg.mLock) {
			dlg.mStopped = true;
			progress = dlg.mProgress;
			loop = dlg.mLoop;
		}
		// If run has not shown the dialog yet, the mStopped flag alone keeps it from appearing.
		if (progress == null || loop == null)
			return;
		
		progress.dismiss();
		
		try {
			Thread.sleep(1000);
		}
		catch (InterruptedException e) {
		}
		
		loop.quit();
	}
}
