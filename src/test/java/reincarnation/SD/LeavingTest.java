/*
 * Robolectric tests of leaving the game: which activity opens, when the process is killed, and
 * that a restart gives a game that still works. StartActivity.flag_finish is static and outlives
 * each test's activities, so the @Before sets it before every launch.
 */
package reincarnation.SD;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Process;
import android.view.MotionEvent;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowProcess;

import test.reklama.BrowserActivity;

@RunWith(RobolectricTestRunner.class)
public class LeavingTest {
	private ActivityController<? extends Activity> launcher;
	private ActivityController<? extends Activity> game;

	@Before
	public void launch() throws Exception {
		StartActivity.flag_finish = true; // as a new process has it
		// launch() returns the activities in the order they started, so the launcher is first and
		// the game second.
		List<ActivityController<? extends Activity>> started = AppStart.launch();
		launcher = started.get(0);
		game = started.get(1);
	}

	private static Intent nextStarted() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	private static boolean killed() {
		return ShadowProcess.wasKilled(Process.myPid());
	}

	@Test
	public void destroyingTheGameOpensTheFinale() {
		// Destroying the game must start the finale browser activity.
		game.pause().stop().destroy();

		assertEquals(BrowserActivity.class.getName(), nextStarted().getComponent().getClassName());
	}

	@Test
	public void pausingEndsTheProcessUnlessBackOpenedTheFinale() {
		game.pause();
		// With flag_finish true, a pause alone is enough to kill the process.
		assertTrue(killed());

		// The kill record is cleared so that the second pause is judged on its own.
		ShadowProcess.clearKilledProcesses();
		game.resume();
		StartActivity.flag_finish = false; // as Back sets it once the user has rated
		game.pause();
		assertFalse(killed());
	}

	@Test
	public void restartRecreatesTheGame() {
		// flag_finish is false here so the pause inside the restart does not kill the process, as
		// shown in the test above.
		StartActivity.flag_finish = false;
		StartActivity before = StartActivity._main;
		game.pause().stop().restart();
		AppStart.runFor(1);

		assertNotSame(before, StartActivity._main);
		// The press must reach the new scene through GameScene._main, and one second of ticks must
		// bring up the first laser.
		AppStart.touchButton(MotionEvent.ACTION_DOWN);
		AppStart.runFor(1);
		assertTrue(GameScene._main.laserFirstSprite.isVisible());
	}

	@Test
	public void destroyingTheLauncherGoesHomeAndEndsTheProcess() {
		// Destroying the launcher must open the home screen and kill the process.
		launcher.pause().stop().destroy();

		Intent home = nextStarted();
		assertEquals(Intent.ACTION_MAIN, home.getAction());
		assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
		assertTrue(killed());
	}
}
