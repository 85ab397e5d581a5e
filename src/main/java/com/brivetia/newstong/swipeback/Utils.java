package com.brivetia.newstong.swipeback;

import android.app.Activity;
import android.app.ActivityOptions;
import android.os.Build;

import java.lang.reflect.Method;

/**
 * Static helpers only. The private constructor blocks instantiation.
 */
public class Utils {

	private Utils(){}

	/**
	 * Convert a translucent themed Activity 
	 * {@link android.R.attr#windowIsTranslucent} to a fullscreen opaque
	 * Activity, by calling the hidden Activity.convertFromTranslucent()
	 * through reflection. Any failure is ignored.
	 */
	public static void convertActivityFromTranslucent(Activity activity) {
		try {
			Method method = Activity.class.getDeclaredMethod("convertFromTranslucent");
			method.setAccessible(true);
			method.invoke(activity);
		} catch (Throwable t) {
		}
	}

	/**
	 * Convert a translucent themed Activity
	 * {@link android.R.attr#windowIsTranslucent} back from opaque to
	 * translucent, by calling the hidden Activity.convertToTranslucent()
	 * through reflection. Any failure is ignored.
	 */
	public static void convertActivityToTranslucent(Activity activity) {
		try {
			Class<?>[] classes = Activity.class.getDeclaredClasses();
			Class<?> translucentConversionListenerClazz = null;
			// There is no break, so the last nested class whose simple name contains the text
			// wins. If none matches, the parameter type stays null and any resulting error is
			// swallowed by the catch.
			for (Class clazz : classes) {
				if (clazz.getSimpleName().contains("TranslucentConversionListener")) {
					translucentConversionListenerClazz = clazz;
				}
			}
			Method method;
			Object[] args;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				method = Activity.class.getDeclaredMethod("convertToTranslucent",
						translucentConversionListenerClazz, ActivityOptions.class);
				args = new Object[] {
						null, null
				};
			} else {
				method = Activity.class.getDeclaredMethod("convertToTranslucent",
						translucentConversionListenerClazz);
				args = new Object[] {
						null
				};
			}
			method.setAccessible(true);
			// The listener argument is null, so no conversion callback is registered.
			method.invoke(activity, args);
		} catch (Throwable t) {
		}
	}

}
