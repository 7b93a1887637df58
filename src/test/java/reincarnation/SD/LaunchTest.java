/*
 * Robolectric tests of the app's start: the order of the activities and ad callbacks at launch,
 * the tag that tests.Log uses when given none, and that the menu activity opens on its own.
 */
package reincarnation.SD;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	/** What tests.Log wrote under the tag, with the line numbers of its prefixes taken out. */
	private static List<String> prefixedLogs(String tag) {
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			// Only messages that begin with '[' are kept, and the number after the method name
			// becomes '#', so '[A:b:42]: x' turns into '[A:b:#]: x' and the expected lists still
			// match when lines move.
			if (item.msg.startsWith("[")) {
				messages.add(item.msg.replaceFirst(":\\d+\\]: ", ":#]: "));
			}
		}
		return messages;
	}

	@Test
	public void launcherShowsTheStartAdThenOpensTheGameAndLoadsTheFinaleAd() throws Exception {
		List<ActivityController<? extends Activity>> started = AppStart.launch();

		assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
		// The launcher must start exactly one more activity, the game, and nothing after it.
		assertEquals(2, started.size());
		assertEquals(ApiReklam.class, started.get(0).get().getClass());
		assertEquals(StartActivity.class, started.get(1).get().getClass());
		// The start ad loads, opens and closes before the finale ad loads; because the stub ad
		// opens and closes at once in show(), all five lines are logged during launch.
		assertEquals(Arrays.asList(
				"[ApiReklam:checkServer:#]: checkServer() false",
				"[ApiReklam:onAdLoaded:#]: onAdLoaded() START",
				"[ApiReklam:onAdOpened:#]: onAdOpened() START",
				"[ApiReklam:onAdClosed:#]: onAdClosed() START",
				"[ApiReklam:onAdLoaded:#]: onAdLoaded() FINAL"), prefixedLogs("mylogs"));
	}

	@Test
	public void logWithoutTagGoesUnderReklama() {
		tests.Log.e("no tag");

		assertEquals(Arrays.asList("[LaunchTest:logWithoutTagGoesUnderReklama:#]: no tag"), prefixedLogs("reklama"));
	}

	@Test
	public void menuScreenOpens() {
		Activity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();

		assertFalse(menu.isFinishing());
	}
}
