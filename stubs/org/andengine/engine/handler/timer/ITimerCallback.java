// Stand-in for the AndEngine game engine (no renderer here): what a TimerHandler calls once its time has passed.
package org.andengine.engine.handler.timer;

public interface ITimerCallback {
	void onTimePassed(TimerHandler timerHandler);
}
