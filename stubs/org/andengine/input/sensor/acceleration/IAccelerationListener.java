// Stand-in for the AndEngine game engine (no renderer here): what is told of each accelerometer reading.
package org.andengine.input.sensor.acceleration;

public interface IAccelerationListener {
	void onAccelerationChanged(AccelerationData accelerationData);

	void onAccelerationAccuracyChanged(AccelerationData accelerationData);
}
