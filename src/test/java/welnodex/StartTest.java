/*
 * Reads the source manifest to find the activity that answers MAIN with LAUNCHER. It then runs
 * that activity through create and pause and checks which callbacks it hands on.
 */
package welnodex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static welnodex.Monodroid.activated;
import static welnodex.Monodroid.called;

import android.content.Intent;

import java.nio.file.Paths;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.manifest.ActivityData;
import org.robolectric.manifest.AndroidManifest;
import org.robolectric.manifest.IntentFilterData;
import org.robolectric.shadows.ShadowLog;

/** The start: the manifest's launcher, created, started, resumed and then paused, as a launch would. */
@RunWith(RobolectricTestRunner.class)
public class StartTest
{
	@Before
	public void clearLog()
	{
		ShadowLog.clear();
	}

	@Test
	public void launcherIsRedirection()
	{
		// The path is relative to the working directory, so the test must run from the module
		// root.
		AndroidManifest manifest = new AndroidManifest(Paths.get("src/main/AndroidManifest.xml"), null, null);
		String launcher = null;
		for (ActivityData activity : manifest.getActivityDatas().values())
		{
			for (IntentFilterData filter : activity.getIntentFilters())
			{
				// A later match overwrites an earlier one, so a second launcher would be reported
				// instead of the first.
				if (filter.getActions().contains(Intent.ACTION_MAIN) && filter.getCategories().contains(Intent.CATEGORY_LAUNCHER))
				{
					launcher = activity.getName();
				}
			}
		}
		assertEquals(Redirection.class.getName(), launcher);
	}

	@Test
	public void redirectionActivatesAndHandsOnItsLifecycle()
	{
		// setup() resumes the activity, and pause() then takes it back out of the resumed state.
		Redirection activity = Robolectric.buildActivity(Redirection.class).setup().pause().get();

		assertFalse(activity.isResumed());
		// No start or resume lines appear, so only onCreate and onPause are handed on.
		assertEquals(List.of(activated("Redirection", ""),
				called("Redirection", "n_onCreate(null)"),
				called("Redirection", "n_onPause()")), Monodroid.log());
	}
}
