/*
 * Sends broadcasts through the application and starts the reminder service through Robolectric.
 * This checks that each one reaches the right peer as Android would deliver it. Broadcast delivery
 * is queued on the paused main looper, so each check idles it before reading the log.
 */
package welnodex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static welnodex.Monodroid.activated;
import static welnodex.Monodroid.called;
import static welnodex.Monodroid.type;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import welnodex.services.ReminderReceiver;
import welnodex.services.ReminderService;

/** The manifest's receivers and the reminder service, reached as Android reaches them. */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest
{
	/**
	 * Broadcasts are sent through the application so that the receivers declared in the manifest
	 * are the ones found.
	 */
	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void clearLog()
	{
		ShadowLog.clear();
	}

	/** Only the named receiver gets the broadcast, with the intent sent, on the main thread. */
	private void assertOnlyReceiver(String type, Intent intent)
	{
		app.sendBroadcast(intent);
		// sendBroadcast only queues delivery; idle() runs it on the main looper.
		shadowOf(Looper.getMainLooper()).idle();
		List<String> log = Monodroid.log();
		// A single line means no other receiver was reached.
		assertEquals(1, log.size());
		// The receiver's Context argument sits in the middle of the line, so only the start and
		// end are compared. The end ties the call to the intent sent and to the test thread.
		assertTrue(log.get(0), log.get(0).startsWith(type(type) + " n_onReceive(")
				&& log.get(0).endsWith(", " + intent + ") on " + Thread.currentThread().getName()));
	}

	@Test
	public void connectivityChangeReachesOnlineChecker()
	{
		// An implicit action, reached through the receiver's manifest intent filter.
		assertOnlyReceiver("Services.OnlineChecker", new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
	}

	@Test
	public void explicitBroadcastReachesReminderReceiver()
	{
		// An explicit component, so no intent filter is involved.
		assertOnlyReceiver("Services.ReminderReceiver", new Intent(app, ReminderReceiver.class));
	}

	@Test
	public void reminderServiceAnswersStartAndBind()
	{
		Intent intent = new Intent(app, ReminderService.class);
		ReminderService service = Robolectric.buildService(ReminderService.class, intent).create().get();

		// START_FLAG_REDELIVERY is 1 and the start id is 3, which gives the ", 1, 3" in the log.
		// START_STICKY comes from Service's own onStartCommand.
		assertEquals(Service.START_STICKY, service.onStartCommand(intent, Service.START_FLAG_REDELIVERY, 3));
		// onBind is abstract in Service, so nothing is called and the answer is null.
		assertNull(service.onBind(intent));
		assertEquals(List.of(activated("Services.ReminderService", ""),
				called("Services.ReminderService", "n_onStartCommand(" + intent + ", 1, 3)"),
				called("Services.ReminderService", "n_onBind(" + intent + ")")), Monodroid.log());
	}
}
