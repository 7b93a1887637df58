/*
 * Wraps android.util.Log so that each message is prefixed with "[Class:method:line]: " for the
 * code that called it, found by walking the current thread's stack trace. Calls without a tag log
 * under "reklama".
 */
package tests;

import android.text.TextUtils;

public class Log {
	final static String TAG = "reklama";
	public static void v(final String msg) {
		android.util.Log.d(TAG, getLocation()+msg);
	}
	public static void e(final String msg) {
		android.util.Log.e(TAG, getLocation()+msg);
	}
	public static void d(final String msg) {
		android.util.Log.d(TAG, getLocation()+msg);
	}
	public static void d(final float msg) {
		android.util.Log.d(TAG, getLocation()+msg);
	}
	public static void d(final String tag, final String msg) {
		android.util.Log.d(tag, getLocation()+msg);
	}
	public static void e(final String tag, final String msg) {
		android.util.Log.e(tag, getLocation()+msg);
	}
	public static void e(final String tag, final Exception e) {
		android.util.Log.e(tag, getLocation()+e.toString());
	}
	public static void e(final Exception e) {
		android.util.Log.e(TAG, getLocation()+e.toString());
	}

	private static String getLocation() {
		final String className = Log.class.getName();
		final StackTraceElement[] traces = Thread.currentThread().getStackTrace();
		boolean found = false;
		for (int i = 0; i < traces.length; i++) {
			final StackTraceElement trace = traces[i];
			try {
				if (found) {
					if (!trace.getClassName().startsWith(className)) {
						final Class<?> clazz = Class.forName(trace.getClassName());
						return "[" + getClassName(clazz)
								+ ":" + trace.getMethodName()
								+ ":" + trace.getLineNumber() + "]: ";
					}
				} else {
					if (trace.getClassName().startsWith(className)) {
						found = true;
						continue;
					}
				}
			}
			catch (final ClassNotFoundException e) {
			}
		}

		return "[]: ";
	}

	/**
	 * Anonymous classes have an empty simple name, so the method recurses to the enclosing class;
	 * a null class yields "".
	 */
	private static String getClassName(final Class<?> clazz) {
		if (clazz != null) {
			if (!TextUtils.isEmpty(clazz.getSimpleName())) {
				return clazz.getSimpleName();
			}

			return getClassName(clazz.getEnclosingClass());
		}

		return "";
	}
}
