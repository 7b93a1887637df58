package reincarnation.SD;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.util.color.Color;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

/**
 * The app's start (README): opens the launcher activity through the manifest's launcher intent, then each
 * activity that it starts in turn, lets the game run a second and prints what shows. With -Dtilt=X the phone
 * has an accelerometer that reads X; with -Dhold=S a finger holds the press button for S seconds.
 * Left out of the plain test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	/** Starts the launcher activity, then each activity that is started in turn; returns their controllers in order. */
	static List<ActivityController<? extends Activity>> launch() throws ClassNotFoundException {
		Application app = RuntimeEnvironment.getApplication();
		List<ActivityController<? extends Activity>> started = new ArrayList<>();
		// Null when the manifest names no launcher activity, and then nothing is started.
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		while (intent != null) {
			Class<? extends Activity> activityClass = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			// setup() takes each activity through create, start and resume before the next is
			// looked for.
			started.add(Robolectric.buildActivity(activityClass, intent).setup());
			// Runs work the activity posted to the main Looper, such as the ad stub's load
			// callback, so an activity started from there shows up below.
			shadowOf(Looper.getMainLooper()).idle();
			// Takes the latest started intent off the list; null ends the loop.
			intent = shadowOf(app).getNextStartedActivity();
		}
		return started;
	}

	/** Gives the phone an accelerometer; its readings come through tilt(). */
	static void addAccelerometer() {
		// Must come before launch(): Engine.enableAccelerationSensor registers no listener when it
		// finds no accelerometer.
		shadowOf(sensorManager()).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
	}

	static void tilt(float x) {
		SensorManager sensorManager = sensorManager();
		Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		// Only x varies; 9.8 on z is gravity for a phone lying flat.
		shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] { x, 0, 9.8f }).build());
	}

	private static SensorManager sensorManager() {
		return (SensorManager) RuntimeEnvironment.getApplication().getSystemService(SensorManager.class);
	}

	/** The view that the game is drawn in, under the banner. */
	static View renderView() {
		// The content view's first child is the layout that holds the render view (child 0) and
		// the banner (child 1).
		ViewGroup content = StartActivity._main.findViewById(android.R.id.content);
		return ((ViewGroup) content.getChildAt(0)).getChildAt(0);
	}

	/** Puts a finger on (action DOWN) or lifts it from (UP) the middle of the press button. */
	static void touchButton(int action) {
		Sprite button = GameScene._main.pressSprite;
		// This is the middle of the scaled sprite. For example, x 100, width 246 and scale 0.5
		// give 100 + 61.5 = 161.5. The engine stub takes view pixels as scene pixels, so this
		// point is also a point on the view.
		float x = button.getX() + button.getWidth() * button.getScaleX() / 2;
		float y = button.getY() + button.getHeight() * button.getScaleX() / 2;
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		renderView().dispatchTouchEvent(event);
		// The event goes back to the pool once dispatched and must not be used after this.
		event.recycle();
	}

	static void runFor(double seconds) {
		// Advances the main Looper's clock, so the engine's ticks and delayed posts run within it;
		// the cast drops any part of a millisecond.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	@Test
	public void start() throws Exception {
		String tilt = System.getProperty("tilt");
		String hold = System.getProperty("hold");
		if (tilt != null) {
			addAccelerometer();
		}
		launch();
		// Sent after launch, once the game's listener is registered.
		if (tilt != null) {
			tilt(Float.parseFloat(tilt));
		}
		// One second lets the engine tick and its timers fire before the screen is printed.
		runFor(1);
		show();
		if (hold != null) {
			touchButton(MotionEvent.ACTION_DOWN);
			runFor(Double.parseDouble(hold));
			touchButton(MotionEvent.ACTION_UP);
			runFor(1);
			System.out.println("After holding the button " + hold + " s:");
			show();
		}
	}

	private static void show() {
		GameScene scene = GameScene._main;
		System.out.println("On screen: " + StartActivity._main.getClass().getSimpleName());
		System.out.println("  press button: " + describe(scene.pressSprite));
		System.out.println("  text panel: " + describe(scene.textSprite));
		Color color = scene.centerText.getColor();
		// Channels run from 0 to 1; red 0.953 × 255 rounds to 243 and prints as f3.
		System.out.println("  result text \"" + scene.centerText.getText() + "\": " + describe(scene.centerText)
				+ ", colour " + String.format("#%02x%02x%02x", Math.round(color.getRed() * 255),
						Math.round(color.getGreen() * 255), Math.round(color.getBlue() * 255)));
		System.out.println("  laser 1: " + describe(scene.laserFirstSprite));
		System.out.println("  laser 2: " + describe(scene.laserSecondSprite));
		View banner = ((ViewGroup) renderView().getParent()).getChildAt(1);
		System.out.println("  banner: " + banner.getClass().getSimpleName() + " " + banner.getWidth() + "x" + banner.getHeight()
				+ " at (" + banner.getLeft() + ", " + banner.getTop() + ") of a " + renderView().getWidth() + "x"
				+ renderView().getHeight() + " render view");
	}

	private static String describe(Entity entity) {
		// Text and Sprite each have their own getWidth, so anything that is not Text is cast to
		// Sprite and must be one.
		float width = entity instanceof Text ? ((Text) entity).getWidth() : ((Sprite) entity).getWidth();
		float height = entity instanceof Text ? ((Text) entity).getHeight() : ((Sprite) entity).getHeight();
		return (entity.isVisible() ? "shown" : "hidden") + " at (" + entity.getX() + ", " + entity.getY() + "), "
				+ width + "x" + height + " scaled " + entity.getScaleX();
	}
}
