/*
 * Drives each screen peer through Robolectric's activity controller and Android's own dispatch:
 * options items, the options panel, showDialog and activity results. It then compares the
 * "monodroid" log with the expected activation and handed-on calls. Which lifecycle callbacks
 * appear shows which ones each peer binds. Callbacks that are not bound leave no line.
 */
package welnodex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static welnodex.Monodroid.activated;
import static welnodex.Monodroid.called;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.widget.ListView;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLog;
import welnodex.activities.ActivityMain_Activity;
import welnodex.activities.Clinic_Detail;
import welnodex.activities.Clinic_Location_Activity;
import welnodex.activities.Diabetes_Graph_Activity;
import welnodex.activities.Diabetes_Information_History_Main_Activity;
import welnodex.helpers.Diabetes_Graph_Custom_ListAdapter;
import welnodex.helpers.FacebookShare;

/** The app's screens, driven through Android's lifecycle, menus, dialogs and results. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest
{
	/**
	 * One item, id 42, shared by every test; its toString is part of the expected
	 * onOptionsItemSelected lines.
	 */
	private final MenuItem item = new RoboMenuItem(42);

	@Before
	public void clearLog()
	{
		ShadowLog.clear();
	}

	/** Android's dispatch of an options item; the answer false leaves it unhandled. */
	private boolean select(Activity activity)
	{
		// Android routes the options panel feature to onOptionsItemSelected. Activity's own
		// version answers false for this item, which the peer passes back.
		return activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item);
	}

	@Test
	public void mainActivity()
	{
		// setup() runs create, start, post-create, resume and makes the activity visible.
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity activity = controller.get();
		assertTrue(activity.isResumed());
		assertFalse(select(activity));
		// The handed-on call runs Activity.onBackPressed, which finishes the activity.
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
		// Pause and stop leave no line, so only onDestroy is bound among these.
		controller.pause().stop().destroy();
		assertTrue(activity.isDestroyed());

		assertEquals(List.of(activated("MainActivity", ""),
				called("MainActivity", "n_onCreate(null)"),
				called("MainActivity", "n_onPostCreate(null)"),
				called("MainActivity", "n_onOptionsItemSelected(" + item + ")"),
				called("MainActivity", "n_onBackPressed()"),
				called("MainActivity", "n_onDestroy()")), Monodroid.log());
	}

	@Test
	public void activityMainAnswersNoDialog()
	{
		ActivityMain_Activity activity = Robolectric.buildActivity(ActivityMain_Activity.class).setup().get();
		assertFalse(select(activity));
		// showDialog calls onCreateDialog(7). Its null answer makes showDialog return false and
		// stores no dialog for id 7.
		assertFalse(activity.showDialog(7, null));
		assertNull(shadowOf(activity).getDialogById(7));

		assertEquals(List.of(activated("Activities.ActivityMain_Activity", ""),
				called("Activities.ActivityMain_Activity", "n_onCreate(null)"),
				called("Activities.ActivityMain_Activity", "n_onOptionsItemSelected(" + item + ")"),
				called("Activities.ActivityMain_Activity", "n_onCreateDialog(7)")), Monodroid.log());
	}

	@Test
	public void clinicDetail()
	{
		// Only onCreate and onOptionsItemSelected appear for this screen, so resume and the menu
		// leave no line.
		Clinic_Detail activity = Robolectric.buildActivity(Clinic_Detail.class).setup().get();
		assertTrue(activity.isResumed());
		assertFalse(select(activity));

		assertEquals(List.of(activated("Activities.Clinic_Detail", ""),
				called("Activities.Clinic_Detail", "n_onCreate(null)"),
				called("Activities.Clinic_Detail", "n_onOptionsItemSelected(" + item + ")")), Monodroid.log());
	}

	/** The peer's answer true to onCreateOptionsMenu shows the options panel. */
	private void assertMenuShown(Activity activity, String type)
	{
		Menu menu = new RoboMenu();
		// Android's onCreatePanelMenu for the options panel calls onCreateOptionsMenu, whose
		// answer is returned.
		assertTrue(activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu));
		assertTrue(Monodroid.log().contains(called(type, "n_onCreateOptionsMenu(" + menu + ")")));
	}

	@Test
	public void clinicLocation()
	{
		Clinic_Location_Activity activity = Robolectric.buildActivity(Clinic_Location_Activity.class).setup().get();
		assertTrue(activity.isResumed());
		assertMenuShown(activity, "Activities.Clinic_Location_Activity");
		assertFalse(select(activity));

		List<String> log = Monodroid.log();
		// The first three lines show that this screen also binds onResume. The menu lines fall in
		// between, so only the last line is checked against the item.
		assertEquals(List.of(activated("Activities.Clinic_Location_Activity", ""),
				called("Activities.Clinic_Location_Activity", "n_onCreate(null)"),
				called("Activities.Clinic_Location_Activity", "n_onResume()")), log.subList(0, 3));
		assertEquals(called("Activities.Clinic_Location_Activity", "n_onOptionsItemSelected(" + item + ")"), log.get(log.size() - 1));
	}

	@Test
	public void diabetesGraphWithItsListAdapter() throws Throwable
	{
		Diabetes_Graph_Activity activity = Robolectric.buildActivity(Diabetes_Graph_Activity.class).setup().get();
		assertMenuShown(activity, "Activities.Diabetes_Graph_Activity");
		assertFalse(select(activity));
		ListView list = new ListView(activity);
		list.setAdapter(new Diabetes_Graph_Custom_ListAdapter());
		// Setting the list as content attaches it to the activity's window before its count is
		// read.
		activity.setContentView(list);
		assertEquals(0, list.getCount());

		List<String> log = Monodroid.log();
		// Index 1, just after the activation line.
		assertEquals(called("Activities.Diabetes_Graph_Activity", "n_onCreate(null)"), log.get(1));
		// Checked with contains, since the list's count queries and the activation may interleave
		// with the screen's lines in no fixed order.
		assertTrue(log.contains(called("Activities.Diabetes_Graph_Activity", "n_onOptionsItemSelected(" + item + ")")));
		assertTrue(log.contains(activated("Helpers.Diabetes_Graph_Custom_ListAdapter", "")));
		assertTrue(log.contains(called("Helpers.Diabetes_Graph_Custom_ListAdapter", "n_getCount()")));
	}

	@Test
	public void diabetesHistoryAnswersNoDialogAndShowsItsMenu()
	{
		Diabetes_Information_History_Main_Activity activity =
				Robolectric.buildActivity(Diabetes_Information_History_Main_Activity.class).setup().get();
		assertMenuShown(activity, "Activities.Diabetes_Information_History_Main_Activity");
		assertFalse(select(activity));
		// Android's showDialog asks onCreateDialog(3), and the null answer leaves nothing shown.
		assertFalse(activity.showDialog(3, null));

		List<String> log = Monodroid.log();
		assertEquals(called("Activities.Diabetes_Information_History_Main_Activity", "n_onCreate(null)"), log.get(1));
		assertEquals(List.of(called("Activities.Diabetes_Information_History_Main_Activity", "n_onOptionsItemSelected(" + item + ")"),
				called("Activities.Diabetes_Information_History_Main_Activity", "n_onCreateDialog(3)")), log.subList(log.size() - 2, log.size()));
	}

	@Test
	public void facebookShareGetsTheResultOfWhatItStarted()
	{
		FacebookShare activity = Robolectric.buildActivity(FacebookShare.class).setup().get();
		Intent share = new Intent(Intent.ACTION_SEND);
		// Request code 5 is recorded with the intent, so receiveResult below can find it.
		activity.startActivityForResult(share, 5);
		Intent data = new Intent().putExtra("post_id", "1");
		// Robolectric matches the intent to its request and delivers onActivityResult with code 5
		// and RESULT_OK, which is -1 in the log line.
		shadowOf(activity).receiveResult(share, Activity.RESULT_OK, data);

		assertEquals(List.of(activated("Helpers.FacebookShare", ""),
				called("Helpers.FacebookShare", "n_onCreate(null)"),
				called("Helpers.FacebookShare", "n_onActivityResult(5, -1, " + data + ")")), Monodroid.log());
	}
}
