// Stand-in for the AndEngine game engine (no renderer here): tells whether the engine can run on this device.
package org.andengine;

import android.os.Build;

public final class AndEngine {
	private AndEngine() {
	}

	/** The engine draws with OpenGL ES 2.0, which Android has from API level 8 (Froyo). */
	public static boolean isDeviceSupported() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO;
	}
}
