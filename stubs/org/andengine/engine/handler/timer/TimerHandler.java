// Stand-in for the AndEngine game engine (no renderer here): adds up the seconds of the engine's ticks and calls its callback once they reach its time;
// reset() starts it over.
package org.andengine.engine.handler.timer;

import org.andengine.engine.handler.IUpdateHandler;

public class TimerHandler implements IUpdateHandler {
	private final float mTimerSeconds;
	private final ITimerCallback mTimerCallback;
	private float mSecondsPassed;
	private boolean mCallbackTriggered;

	public TimerHandler(float timerSeconds, ITimerCallback timerCallback) {
		mTimerSeconds = timerSeconds;
		mTimerCallback = timerCallback;
	}

	@Override
	public void onUpdate(float secondsElapsed) {
		if (!mCallbackTriggered) {
			mSecondsPassed += secondsElapsed;
			if (mSecondsPassed >= mTimerSeconds) {
				mCallbackTriggered = true;
				mTimerCallback.onTimePassed(this);
			}
		}
	}

	@Override
	public void reset() {
		mCallbackTriggered = false;
		mSecondsPassed = 0;
	}
}
