/*
 * Robolectric tests of the rating dialog that Back opens in the game: the install time and rated
 * flag kept in shared preferences, and the activities each button starts. The file name and every
 * key are AppRater's names with the package in front.
 */
package reincarnation.SD;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.KeyEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import test.reklama.BrowserActivity;

@RunWith(RobolectricTestRunner.class)
public class RateTest {
	private static final String PACKAGE = "reincarnation.SD";
	private StartActivity game;
	private SharedPreferences prefs;

	@Before
	public void launch() throws Exception {
		AppStart.launch();
		game = StartActivity._main;
		prefs = game.getSharedPreferences(PACKAGE + AppRater.ALL_PREFS, Context.MODE_PRIVATE);
	}

	private void pressBack() {
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// Idling the main Looper runs what the key press posted, so the dialog is up before the
		// asserts run.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static Dialog shownDialog() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Gives null when no dialog was shown or the latest one was closed, so a test can check
		// that the dialog is gone.
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	private void click(int buttonId) {
		// Throws NullPointerException when no dialog is showing.
		shownDialog().findViewById(buttonId).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static Intent nextStarted() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	private boolean rated() {
		return prefs.getBoolean(PACKAGE + AppRater.HAS_RATED, false);
	}

	@Test
	public void backShowsTheDialogAndStoresTheInstallTimeOnce() {
		pressBack();
		assertTrue(shownDialog().isShowing());
		// The first Back stores the install time, which must be above 0.
		long installed = prefs.getLong(PACKAGE + AppRater.INSTALL_DATE, 0);
		assertTrue(installed > 0);

		click(R.id.btnMaybe);
		// After Maybe and a minute of ticks, a second Back must leave the stored time unchanged,
		// so it is written only once.
		AppStart.runFor(60);
		pressBack();
		assertEquals(installed, prefs.getLong(PACKAGE + AppRater.INSTALL_DATE, 0));
	}

	@Test
	public void yesMarksRatedAndOpensTheMarket() {
		pressBack();
		click(R.id.btnYes);

		// Yes must set the rated flag, open a view intent for the package's store page and close
		// the dialog.
		assertTrue(rated());
		Intent market = nextStarted();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://details?id=" + PACKAGE, market.getDataString());
		assertNull(shownDialog());
	}

	@Test
	public void noMarksRatedAndOpensTheFinaleAndAnEmailChooser() {
		pressBack();
		click(R.id.btnNo);

		// No sets the rated flag and starts two activities: a chooser that wraps a SENDTO email
		// whose subject is the app name, and the finale browser.
		assertTrue(rated());
		Intent chooser = nextStarted(); // the latest first
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SENDTO, email.getAction());
		assertEquals("support@mail.example", email.getData().getSchemeSpecificPart());
		assertEquals(game.getString(R.string.app_name), email.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(BrowserActivity.class.getName(), nextStarted().getComponent().getClassName());
	}

	@Test
	public void maybeOpensTheFinaleAndTheDialogComesAgain() {
		pressBack();
		click(R.id.btnMaybe);

		// Maybe leaves the rated flag unset, and that is why the next Back shows the dialog again.
		assertFalse(rated());
		assertEquals(BrowserActivity.class.getName(), nextStarted().getComponent().getClassName());
		assertNull(shownDialog());
		pressBack();
		assertTrue(shownDialog().isShowing());
	}

	@Test
	public void onceRatedBackOpensTheFinaleWithoutTheDialog() {
		// commit() writes at once, so the flag is set before Back is handled.
		prefs.edit().putBoolean(PACKAGE + AppRater.HAS_RATED, true).commit();
		pressBack();

		assertNull(shownDialog());
		assertEquals(BrowserActivity.class.getName(), nextStarted().getComponent().getClassName());
	}

	@Test
	public void increaseAppUsedWritesNoCount() {
		// increaseAppUsed must leave the preference file with no entries at all.
		AppRater.increaseAppUsed(game);

		assertTrue(prefs.getAll().isEmpty());
	}
}
