// Stand-in for the AndEngine game engine (no renderer here): the orientation that the game activity asks for.
package org.andengine.engine.options;

import android.content.pm.ActivityInfo;

public enum ScreenOrientation {
	PORTRAIT_FIXED(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

	final int mActivityInfoOrientation;

	ScreenOrientation(int activityInfoOrientation) {
		mActivityInfoOrientation = activityInfoOrientation;
	}
}
