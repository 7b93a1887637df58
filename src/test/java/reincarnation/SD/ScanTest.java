/*
 * A Robolectric test of the scan. Holding the press button shows both lasers and vibrates, and
 * once the hold is long enough the result text shows a word that the sign of the accelerometer's x
 * tilt chooses. A release that comes too early shows ERROR! in a colour of its own instead.
 */
package reincarnation.SD;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;
import android.view.MotionEvent;

import org.andengine.entity.text.Text;
import org.andengine.util.color.Color;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVibrator;

@RunWith(RobolectricTestRunner.class)
public class ScanTest {
	private GameScene scene;

	private static ShadowVibrator vibrator() {
		return shadowOf((Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE));
	}

	/**
	 * Checks the text, that it is shown in the given colour (each channel from 0 to 1) and centred
	 * across the panel's scaled width, and that vibration has stopped; for example, a 400-wide
	 * panel at x 10 and a 100-wide text put the text at 10 + (400 - 100) / 2 = 160.
	 */
	private void assertResult(String text, float red, float green, float blue) {
		Text result = scene.centerText;
		assertEquals(text, result.getText().toString());
		assertTrue(result.isVisible());
		Color color = result.getColor();
		assertEquals(red, color.getRed(), 1e-4);
		assertEquals(green, color.getGreen(), 1e-4);
		assertEquals(blue, color.getBlue(), 1e-4);
		float panelWidth = scene.textSprite.getWidth() * scene.textSprite.getScaleX();
		assertEquals(scene.textSprite.getX() + (panelWidth - result.getWidth()) / 2, result.getX(), 1e-3);
		assertFalse(vibrator().isVibrating());
	}

	@Test
	public void heldScanAnswersByTiltAndEarlyReleaseGivesError() throws Exception {
		AppStart.addAccelerometer();
		AppStart.launch();
		scene = GameScene._main;

		// The tilt of +3 is set before the press, so this scan must read "male".
		AppStart.tilt(3);
		AppStart.touchButton(MotionEvent.ACTION_DOWN);
		AppStart.runFor(1);
		assertTrue(scene.laserFirstSprite.isVisible());
		assertTrue(scene.laserSecondSprite.isVisible());
		// The two lasers must be at least 1 apart in y.
		assertNotEquals(scene.laserFirstSprite.getY(), scene.laserSecondSprite.getY(), 1);
		assertTrue(vibrator().isVibrating());
		assertFalse(scene.centerText.isVisible());
		// After 1 + 4.1 = 5.1 s of holding, the result shows while the finger is still down;
		// lifting the finger then hides the lasers.
		AppStart.runFor(4.1);
		assertResult("male", 1, 1, 1);
		AppStart.touchButton(MotionEvent.ACTION_UP);
		assertFalse(scene.laserFirstSprite.isVisible());

		AppStart.tilt(-3);
		AppStart.touchButton(MotionEvent.ACTION_DOWN);
		// A tilt of -3 gives "female"; this time the finger is lifted after the result appears.
		AppStart.runFor(5.1);
		AppStart.touchButton(MotionEvent.ACTION_UP);
		assertResult("female", 1, 1, 1);

		AppStart.tilt(3);
		AppStart.touchButton(MotionEvent.ACTION_DOWN);
		// Letting go after only 2 s gives ERROR!, and it stays unchanged through five more
		// seconds.
		AppStart.runFor(2);
		AppStart.touchButton(MotionEvent.ACTION_UP);
		assertResult("ERROR!", 0xf3 / 255f, 0x62 / 255f, 0x02 / 255f);
		AppStart.runFor(5);
		assertResult("ERROR!", 0xf3 / 255f, 0x62 / 255f, 0x02 / 255f);
	}
}
