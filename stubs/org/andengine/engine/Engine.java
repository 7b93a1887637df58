// Stand-in for the AndEngine game engine (no renderer here): while started it ticks on the main thread's Looper about 60 times a second
// and passes the seconds since the last tick to its update handlers and its scene; it hands touches on the
// render view to the scene and accelerometer readings to the listener.
package org.andengine.engine;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.audio.music.MusicManager;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.sensor.acceleration.AccelerationData;
import org.andengine.input.sensor.acceleration.IAccelerationListener;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Engine implements View.OnTouchListener, SensorEventListener {
	private static final long TICK_MILLIS = 1000 / 60;

	private final EngineOptions mEngineOptions;
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private final MusicManager mMusicManager = new MusicManager();
	private final List<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	/**
	 * Ticks run through a Handler on the main thread's Looper, so Robolectric's idleFor drives
	 * them; in AndEngine, updates run on the engine's own update thread.
	 */
	private final Runnable mTick = new Runnable() {
		public void run() {
			long now = SystemClock.uptimeMillis();
			float secondsElapsed = (now - mLastTickMillis) / 1000f;
			mLastTickMillis = now;
			onUpdate(secondsElapsed);
			mHandler.postDelayed(this, TICK_MILLIS);
		}
	};
	private boolean mRunning;
	private long mLastTickMillis;
	private Scene mScene;
	private IAccelerationListener mAccelerationListener;
	private AccelerationData mAccelerationData = new AccelerationData(new float[3]);

	public Engine(EngineOptions engineOptions) {
		mEngineOptions = engineOptions;
	}

	public void start() {
		if (!mRunning) {
			mRunning = true;
			mLastTickMillis = SystemClock.uptimeMillis();
			mHandler.postDelayed(mTick, TICK_MILLIS);
		}
	}

	public void stop() {
		mRunning = false;
		mHandler.removeCallbacks(mTick);
	}

	/** Handlers may register or unregister others while they are told of a tick. */
	void onUpdate(float secondsElapsed) {
		for (IUpdateHandler updateHandler : new ArrayList<IUpdateHandler>(mUpdateHandlers)) {
			updateHandler.onUpdate(secondsElapsed);
		}
		if (mScene != null) {
			mScene.onUpdate(secondsElapsed);
		}
	}

	public void registerUpdateHandler(IUpdateHandler updateHandler) {
		mUpdateHandlers.add(updateHandler);
	}

	public void unregisterUpdateHandler(IUpdateHandler updateHandler) {
		mUpdateHandlers.remove(updateHandler);
	}

	public void setScene(Scene scene) {
		mScene = scene;
	}

	public TextureManager getTextureManager() {
		return mTextureManager;
	}

	public FontManager getFontManager() {
		return mFontManager;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mVertexBufferObjectManager;
	}

	public MusicManager getMusicManager() {
		if (!mEngineOptions.getAudioOptions().needsMusic()) {
			throw new IllegalStateException("To enable the MusicManager, check the EngineOptions!");
		}
		return mMusicManager;
	}

	/** The camera is the screen, so the view's pixels are the scene's. */
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		if (!mRunning) {
			return false;
		}
		// The scene gets the touch at once on the calling thread, and its answer is returned;
		// AndEngine instead passes the event to its touch controller and returns true while
		// running.
		return mScene.onSceneTouchEvent(new TouchEvent(event.getActionMasked(), event.getX(), event.getY()));
	}

	/** Returns false where the device has no accelerometer. */
	public boolean enableAccelerationSensor(Context context, IAccelerationListener accelerationListener) {
		SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		if (accelerometer == null) {
			return false;
		}
		mAccelerationListener = accelerationListener;
		sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
		return true;
	}

	public void disableAccelerationSensor(Context context) {
		((SensorManager) context.getSystemService(Context.SENSOR_SERVICE)).unregisterListener(this);
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		mAccelerationData = new AccelerationData(event.values);
		mAccelerationListener.onAccelerationChanged(mAccelerationData);
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
		mAccelerationListener.onAccelerationAccuracyChanged(mAccelerationData);
	}
}
