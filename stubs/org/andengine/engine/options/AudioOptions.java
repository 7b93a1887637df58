// Stand-in for the AndEngine game engine (no renderer here): whether the engine is to give music and sound.
package org.andengine.engine.options;

public class AudioOptions {
	boolean mNeedsMusic;
	boolean mNeedsSound;

	public AudioOptions setNeedsMusic(boolean needsMusic) {
		mNeedsMusic = needsMusic;
		return this;
	}

	public AudioOptions setNeedsSound(boolean needsSound) {
		mNeedsSound = needsSound;
		return this;
	}

	public boolean needsMusic() {
		return mNeedsMusic;
	}
}
