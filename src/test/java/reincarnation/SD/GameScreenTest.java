/*
 * Robolectric tests of the game activity that the launcher starts: the sizes of its screen and
 * textures, which scene shows, where the ad banner sits, what happens when the GLES2 check fails,
 * and which scene gets touches. Each test first runs AppStart.launch(), which opens the launcher
 * and then the game it starts, so StartActivity._main and the MainState scenes are set before the
 * asserts read them.
 */
package reincarnation.SD;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Process;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {

	@Test
	public void gameScreenIsBuiltAfterTheLauncher() throws Exception {
		// The sensor is added before launch so that it already exists when the game starts; the
		// tilt at the end then expects its x reading in StartActivity.ORACUL.
		AppStart.addAccelerometer();
		AppStart.launch();
		StartActivity game = StartActivity._main;

		assertFalse(game.isFinishing());
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, game.getRequestedOrientation());
		DisplayMetrics screen = game.getResources().getDisplayMetrics();
		// The camera must measure exactly the display's pixels, so a point in the scene is the
		// same point in the render view.
		assertEquals(screen.widthPixels, StartActivity.CAMERA_WIDTH);
		assertEquals(screen.heightPixels, StartActivity.CAMERA_HEIGHT);

		// Each texture region must have exactly these pixel sizes, as the delta of 0 lets no
		// difference pass.
		assertEquals(783, StartActivity.mainTR.getWidth(), 0);
		assertEquals(1024, StartActivity.mainTR.getHeight(), 0);
		assertEquals(246, StartActivity.helperPressedTR.getWidth(), 0);
		assertEquals(80, StartActivity.helperPressedTR.getHeight(), 0);
		assertEquals(409, StartActivity.helperTextTR.getWidth(), 0);
		assertEquals(142, StartActivity.helperTextTR.getHeight(), 0);
		assertEquals(512, StartActivity.laserTR.getWidth(), 0);
		assertEquals(142, StartActivity.laserTR.getHeight(), 0);

		assertTrue(MainState._GameScene.isVisible());
		assertFalse(MainState._MainMenuScene.isVisible());

		View render = AppStart.renderView();
		ViewGroup layout = (ViewGroup) render.getParent();
		assertSame(render, layout.getChildAt(0));
		// The layout holds the render view first and the banner second; the banner is pinned to
		// the parent's bottom and must end at the same bottom edge as the render view.
		AdView banner = (AdView) layout.getChildAt(1);
		int[] rules = ((RelativeLayout.LayoutParams) banner.getLayoutParams()).getRules();
		assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_BOTTOM]);
		assertEquals(render.getBottom(), banner.getBottom());

		// The x value of the reading, 4.5, must land unchanged in StartActivity.ORACUL.
		AppStart.tilt(4.5f);
		assertEquals(4.5f, StartActivity.ORACUL, 0);
	}

	@Test
	public void withoutGles2TheGameToastsFinishesAndEndsTheProcessLater() throws Exception {
		int sdk = Build.VERSION.SDK_INT;
		// Setting SDK_INT to ECLAIR_MR1, API 7, makes AndEngine.isDeviceSupported() false, since
		// it needs 8 or more; the finally puts the real level back so later tests run normally.
		ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.ECLAIR_MR1);
		try {
			AppStart.launch();
		} finally {
			ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
		}

		assertTrue(ShadowToast.getTextOfLatestToast().toString().contains("does not support AndEngine GLES2"));
		assertTrue(StartActivity._main.isFinishing());
		// The kill must come after launch, not during it: the loop checks every 100 ms for up to 6
		// s of wall-clock time, so it must happen within that time.
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));
		long end = System.currentTimeMillis() + 6000;
		while (!ShadowProcess.wasKilled(Process.myPid()) && System.currentTimeMillis() < end) {
			Thread.sleep(100);
		}
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void touchesGoToTheShownScene() throws Exception {
		AppStart.launch();

		// While the menu is shown, the game scene ignores updates and a press on the button's spot
		// must leave GameScene.flag false; once ShowGameScene runs, the same press sets it. Each
		// DOWN is followed by an UP so the next press starts with the finger lifted.
		MainState.ShowMainScene();
		assertTrue(MainState._MainMenuScene.isVisible());
		assertFalse(MainState._GameScene.isVisible());
		assertTrue(MainState._GameScene.isIgnoreUpdate());
		AppStart.touchButton(MotionEvent.ACTION_DOWN);
		assertFalse(GameScene.flag);
		AppStart.touchButton(MotionEvent.ACTION_UP);

		MainState.ShowGameScene();
		assertFalse(MainState._MainMenuScene.isVisible());
		assertTrue(MainState._GameScene.isVisible());
		AppStart.touchButton(MotionEvent.ACTION_DOWN);
		assertTrue(GameScene.flag);
		AppStart.touchButton(MotionEvent.ACTION_UP);
	}
}
