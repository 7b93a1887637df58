// Stand-in for the AndEngine game engine (no renderer here): a piece of music that keeps whether it plays and loops (no sound device here).
package org.andengine.audio.music;

public class Music {
	private boolean mPlaying;
	private boolean mLooping;

	Music() {
	}

	public void play() {
		mPlaying = true;
	}

	public void pause() {
		mPlaying = false;
	}

	public boolean isPlaying() {
		return mPlaying;
	}

	public void setLooping(boolean looping) {
		mLooping = looping;
	}

	public boolean isLooping() {
		return mLooping;
	}
}
