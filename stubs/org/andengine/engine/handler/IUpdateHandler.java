// Stand-in for the AndEngine game engine (no renderer here): what the engine tells of each tick.
package org.andengine.engine.handler;

public interface IUpdateHandler {
	void onUpdate(float secondsElapsed);

	void reset();
}
