/*
 * Each of the five levels (v, i, d, w, e) comes in two forms, with and without a Throwable, and
 * each maps one-to-one onto the android.util.Log method of the same name and arguments, so callers
 * get exactly what Log returns.
 */
package com.brivetia.newstong.photoview.log;

import android.util.Log;

/**
 * The default {@link Logger}: passes every call to android.util.Log, the category being the tag.
 */
public class LoggerDefault implements Logger {

	@Override
	public int v(String category, String message) {
		// The int passed back is Log's own result, the number of bytes written.
		return Log.v(category, message);
	}

	@Override
	public int v(String category, String message, Throwable t) {
		// Log appends the throwable's stack trace to the message.
		return Log.v(category, message, t);
	}

	@Override
	public int i(String category, String message) {
		return Log.i(category, message);
	}

	@Override
	public int i(String category, String message, Throwable t) {
		return Log.i(category, message, t);
	}

	@Override
	public int d(String category, String message) {
		return Log.d(category, message);
	}

	@Override
	public int d(String category, String message, Throwable t) {
		return Log.d(category, message, t);
	}

	@Override
	public int w(String category, String message) {
		return Log.w(category, message);
	}

	@Override
	public int w(String category, String message, Throwable tr) {
		return Log.w(category, message, tr);
	}

	@Override
	public int e(String category, String message) {
		return Log.e(category, message);
	}

	@Override
	public int e(String category, String message, Throwable t) {
		return Log.e(category, message, t);
	}
}
