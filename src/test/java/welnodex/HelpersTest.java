/*
 * Attaches each helper peer to the Android view or host that drives it, then compares the
 * "monodroid" log with the lines the Monodroid helpers build. A peer logs one line when it is
 * activated and one line for each call it hands on. The runtime answers each handed-on call with
 * the Java base implementation, or with null, 0 or false where there is none. The filter test
 * calls Android's real Filter.filter, so performFiltering runs on a worker thread. It then idles
 * the main looper until publishResults has run there.
 */
package welnodex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;
import static welnodex.Monodroid.activated;
import static welnodex.Monodroid.assertCalledOffMain;
import static welnodex.Monodroid.called;
import static welnodex.Monodroid.type;

import android.app.Activity;
import android.database.DataSetObserver;
import android.os.Looper;
import android.widget.ExpandableListView;
import android.widget.Filter;
import android.widget.Gallery;
import android.widget.ListView;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import welnodex.helpers.DatePickerDialog;
import welnodex.helpers.DocterListAdapter;
import welnodex.helpers.DocterListAdapter_NewsFilter;
import welnodex.helpers.DocterListAdapter_ViewHolder;
import welnodex.helpers.ExtendedGallery;
import welnodex.helpers.Food_Main_Custom_ExpandableListViewAdapter;
import welnodex.helpers.LeftMenu_Item_Adapter;

/** The date picker, the adapters and the doctor filter, on the views that Android drives them from. */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest
{
	/**
	 * Built again before each test, and used as the Context or Activity that the adapters, views
	 * and fragment manager need.
	 */
	private Activity activity;

	/**
	 * Robolectric's reflector binds this interface to Filter, so the method must keep the exact
	 * name and parameters of Filter.filter(CharSequence, FilterListener).
	 */
	@ForType(Filter.class)
	interface FilterReflector
	{
		@Direct
		void filter(CharSequence constraint, Filter.FilterListener listener);
	}

	@Before
	public void setUp()
	{
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		// Clearing after the activity is built keeps whatever its setup logs out of the lines that
		// each test compares.
		ShadowLog.clear();
	}

	@Test
	public void datePickerShowsThePeersDialog() throws Throwable
	{
		DatePickerDialog picker = new DatePickerDialog();
		picker.show(activity.getFragmentManager(), "date");
		// show() only commits a fragment transaction, so without running it here getDialog() is
		// still null.
		activity.getFragmentManager().executePendingTransactions();

		assertTrue(picker.getDialog().isShowing());
		assertSame(ShadowDialog.getLatestDialog(), picker.getDialog());
		// The empty signature is the no-argument constructor. onCreateDialog gets null because
		// there is no saved state, and the base DialogFragment builds the dialog that is now
		// showing.
		assertEquals(List.of(activated("Helpers.DatePickerDialog", ""),
				called("Helpers.DatePickerDialog", "n_onCreateDialog(null)")), Monodroid.log());
	}

	@Test
	public void doctorListHandsOnItsCallsAndFiltersOnAWorker() throws Throwable
	{
		DocterListAdapter adapter = new DocterListAdapter();
		ListView list = new ListView(activity);
		list.setAdapter(adapter);
		// getCount is handed on with no base to call, so the runtime answers 0 and the list is
		// empty.
		assertEquals(0, list.getCount());
		assertNull(adapter.getItem(2));
		assertEquals(0, adapter.getItemId(2));
		assertNull(adapter.getView(2, null, list));
		assertNull(adapter.getFilter());
		// Only constructed so that its activation line lands last in the log.
		new DocterListAdapter_ViewHolder();
		List<String> log = Monodroid.log();
		// Checked with contains, because setAdapter and getCount may each ask for the count, so
		// its position and number vary.
		assertTrue(log.contains(called("Helpers.DocterListAdapter", "n_getCount()")));
		// The last five lines match the direct calls above, in order: the two nulls, the 0 and the
		// activation.
		assertEquals(List.of(called("Helpers.DocterListAdapter", "n_getItem(2)"),
				called("Helpers.DocterListAdapter", "n_getItemId(2)"),
				called("Helpers.DocterListAdapter", "n_getView(2, null, " + list + ")"),
				called("Helpers.DocterListAdapter", "n_getFilter()"),
				activated("Helpers.DocterListAdapter/ViewHolder", "")), log.subList(log.size() - 5, log.size()));

		// Cleared again so that the filter's three lines are the whole log.
		ShadowLog.clear();
		// Passing the adapter logs an activation whose signature is the adapter's managed type and
		// whose argument is the adapter itself.
		DocterListAdapter_NewsFilter filter = new DocterListAdapter_NewsFilter(adapter);
		AtomicBoolean done = new AtomicBoolean();
		// Android's own Filter.filter, not Robolectric's shadow, which filters on the calling thread.
		reflector(FilterReflector.class, filter).filter("ngoc", count -> done.set(true));
		// Polls for up to 10 seconds at 5 ms steps. publishResults and the listener are posted to
		// the paused main looper, so each idle() gives them a chance to run. On timeout the
		// assertions below fail.
		for (long end = System.currentTimeMillis() + 10_000; !done.get() && System.currentTimeMillis() < end; Thread.sleep(5))
		{
			shadowOf(Looper.getMainLooper()).idle();
		}
		log = Monodroid.log();
		assertEquals(3, log.size());
		assertEquals(activated("Helpers.DocterListAdapter/NewsFilter", type("Helpers.DocterListAdapter"), adapter), log.get(0));
		// The worker thread's name differs from the test thread's, which assertCalledOffMain
		// checks.
		assertCalledOffMain("Helpers.DocterListAdapter/NewsFilter", "n_performFiltering(ngoc)", log.get(1));
		// publishResults runs on the main thread and gets null, the answer that performFiltering
		// returned.
		assertEquals(called("Helpers.DocterListAdapter/NewsFilter", "n_publishResults(ngoc, null)"), log.get(2));
	}

	@Test
	public void galleryBuiltWithAContext() throws Throwable
	{
		ExtendedGallery adapter = new ExtendedGallery(activity);
		Gallery gallery = new Gallery(activity);
		// setAdapter asks for the count at once, which gives the second log line.
		gallery.setAdapter(adapter);

		// The signature is the managed Context type and the argument is the activity. Only the
		// first two lines are compared, since the gallery may ask again.
		assertEquals(List.of(activated("Helpers.ExtendedGallery",
				"Android.Content.Context, Mono.Android, Version=0.0.0.0, Culture=neutral, PublicKeyToken=84e04ff9cfb79065", activity),
				called("Helpers.ExtendedGallery", "n_getCount()")), Monodroid.log().subList(0, 2));
	}

	@Test
	public void foodMenuOnAnExpandableList() throws Throwable
	{
		ExpandableListView list = new ExpandableListView(activity);
		// The list wraps the adapter, and the wrapper asks for the group count and stable ids.
		// Both answers are handed on, and a group count of 0 leaves the list empty.
		list.setAdapter(new Food_Main_Custom_ExpandableListViewAdapter());

		assertEquals(0, list.getCount());
		List<String> log = Monodroid.log();
		assertTrue(log.contains(called("Helpers.Food_Main_Custom_ExpandableListViewAdapter", "n_getGroupCount()")));
		assertTrue(log.contains(called("Helpers.Food_Main_Custom_ExpandableListViewAdapter", "n_hasStableIds()")));
	}

	@Test
	public void leftMenuNotifiesObserversThroughThePeer() throws Throwable
	{
		LeftMenu_Item_Adapter adapter = new LeftMenu_Item_Adapter(activity);
		AtomicBoolean changed = new AtomicBoolean();
		adapter.registerDataSetObserver(new DataSetObserver()
		{
			@Override
			public void onChanged()
			{
				changed.set(true);
			}
		});
		assertFalse(changed.get());
		// The call is handed on, and the runtime then runs BaseAdapter's notifyDataSetChanged,
		// which reaches the observer registered above.
		adapter.notifyDataSetChanged();

		assertTrue(changed.get());
		// Taking an Activity makes the managed Activity type the signature and the activity the
		// argument.
		assertEquals(List.of(activated("Helpers.LeftMenu_Item_Adapter",
				"Android.App.Activity, Mono.Android, Version=0.0.0.0, Culture=neutral, PublicKeyToken=84e04ff9cfb79065", activity),
				called("Helpers.LeftMenu_Item_Adapter", "n_notifyDataSetChanged()")), Monodroid.log());
	}
}
