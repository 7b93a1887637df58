// Stand-in for the AndEngine game engine (no renderer here): writes the engine's errors to the Android log.
package org.andengine.util.debug;

import android.util.Log;

public final class Debug {
	private Debug() {
	}

	public static void e(String message, Throwable throwable) {
		Log.e("AndEngine", message, throwable);
	}
}
