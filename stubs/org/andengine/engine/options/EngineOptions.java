// Stand-in for the AndEngine game engine (no renderer here): what the game activity asks of the engine and its window.
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;

public class EngineOptions {
	private final boolean mFullscreen;
	private final ScreenOrientation mScreenOrientation;
	private final AudioOptions mAudioOptions = new AudioOptions();

	/**
	 * The resolution policy and camera are dropped here, unlike AndEngine, which keeps them.
	 */
	public EngineOptions(boolean fullscreen, ScreenOrientation screenOrientation,
			RatioResolutionPolicy resolutionPolicy, Camera camera) {
		mFullscreen = fullscreen;
		mScreenOrientation = screenOrientation;
	}

	public boolean isFullscreen() {
		return mFullscreen;
	}

	/** The ActivityInfo orientation that the activity requests. */
	public int getRequestedOrientation() {
		return mScreenOrientation.mActivityInfoOrientation;
	}

	public AudioOptions getAudioOptions() {
		return mAudioOptions;
	}
}
