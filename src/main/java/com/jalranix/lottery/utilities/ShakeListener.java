/*
 * Registers itself for accelerometer readings at game rate as soon as it is constructed. On each
 * reading it divides the acceleration's magnitude by standard gravity and calls the
 * OnShakeListener when that ratio exceeds the threshold. stoplistener unregisters it.
 */
package com.jalranix.lottery.utilities;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Listens to the accelerometer from construction until stoplistener(), and calls the
 * OnShakeListener when the force, in multiples of gravity, passes the threshold.
 */
public class ShakeListener implements SensorEventListener {

	public interface OnShakeListener {
		void onShake();
	}

	private final SensorManager sensorManager;
	private OnShakeListener shakeListener;
	/**
	 * Stays 0.0 until setForceThreshHold is called, so until then any reading with a nonzero
	 * magnitude fires the listener.
	 */
	private double forceThreshHold;

	public ShakeListener(SensorManager theSensorManager) {
		sensorManager = theSensorManager;
		sensorManager.registerListener(this,
				sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_GAME);
	}

	public void setForceThreshHold(double theForceThreshHold) {
		forceThreshHold = theForceThreshHold;
	}

	public void setOnShakeListener(OnShakeListener theListener) {
		shakeListener = theListener;
	}

	public void stoplistener() {
		sensorManager.unregisterListener(this);
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		float x = event.values[0];
		float y = event.values[1];
		float z = event.values[2];
		// A device at rest reading (0, 0, 9.81) gives 9.81 / 9.80665, about 1.0; a reading of (20,
		// 5, 9.81) gives sqrt(521.24), about 22.83, which divided by gravity is about 2.33.
		double force = Math.sqrt(x * x + y * y + z * z) / SensorManager.GRAVITY_EARTH;
		// With no listener set, the force is still computed but nothing is called.
		if (force > forceThreshHold && shakeListener != null) {
			shakeListener.onShake();
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
