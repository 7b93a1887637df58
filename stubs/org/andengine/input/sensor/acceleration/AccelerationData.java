// Stand-in for the AndEngine game engine (no renderer here): one accelerometer reading (x, y, z in m/s²).
package org.andengine.input.sensor.acceleration;

public class AccelerationData {
	private final float[] mValues;

	public AccelerationData(float[] values) {
		mValues = values.clone();
	}

	public float getX() {
		return mValues[0];
	}
}
