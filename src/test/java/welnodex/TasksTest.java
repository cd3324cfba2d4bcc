/*
 * Runs each server-loading AsyncTask peer through Android's real AsyncTask. doInBackground must
 * run on a worker thread. onPostExecute, or onCancelled after a cancel, must run only once the
 * main looper is idled. Each step is checked in the "monodroid" log.
 */
package welnodex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static welnodex.Monodroid.assertCalledOffMain;
import static welnodex.Monodroid.called;

import android.os.AsyncTask;
import android.os.Looper;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import welnodex.activities.ActivityMain_Activity_WaitingFromServer;
import welnodex.activities.Diabetes_Graph_Activity_WaitingFromServer;
import welnodex.activities.Diabetes_Information_History_Main_Activity_WaitingFromServer;

/** Loading from the server in the background: the app's AsyncTasks as Android runs them. */
@RunWith(RobolectricTestRunner.class)
public class TasksTest
{
	@Before
	public void clearLog()
	{
		ShadowLog.clear();
	}

	@Test
	public void workRunsOnAWorkerAndItsResultReachesTheMainThread() throws Throwable
	{
		// Each task is paired with the managed type name used in its log lines.
		List<Object[]> tasks = List.of(
				new Object[]{new Redirection_WaitingProcess(), "Redirection/WaitingProcess"},
				new Object[]{new ActivityMain_Activity_WaitingFromServer(), "Activities.ActivityMain_Activity/WaitingFromServer"},
				new Object[]{new Diabetes_Graph_Activity_WaitingFromServer(), "Activities.Diabetes_Graph_Activity/WaitingFromServer"},
				new Object[]{new Diabetes_Information_History_Main_Activity_WaitingFromServer(), "Activities.Diabetes_Information_History_Main_Activity/WaitingFromServer"});
		for (Object[] task : tasks)
		{
			ShadowLog.clear();
			// The varargs arrive as one array, which the log shows as [user, 7].
			AsyncTask running = ((AsyncTask) task[0]).execute("user", 7);
			// get() waits only for the background work. The result is posted to the paused main
			// looper, so only one line exists yet.
			running.get();
			List<String> log = Monodroid.log();
			assertEquals(1, log.size());
			String work = log.get(0);
			assertCalledOffMain((String) task[1], "n_doInBackground([user, 7])", work);

			// Idling runs the posted result, and onPostExecute gets null because doInBackground
			// answered null.
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(List.of(work, called((String) task[1], "n_onPostExecute(null)")), Monodroid.log());
		}
	}

	@Test
	public void cancelledTaskEndsInOnCancelled() throws Throwable
	{
		ActivityMain_Activity_WaitingFromServer task = new ActivityMain_Activity_WaitingFromServer();
		task.execute("user");
		task.get();
		// The work is already done, but cancel still sets the cancelled flag. When the posted
		// result runs, AsyncTask then calls onCancelled instead of onPostExecute.
		task.cancel(false);
		assertTrue(task.isCancelled());
		shadowOf(Looper.getMainLooper()).idle();

		List<String> log = Monodroid.log();
		assertEquals(called("Activities.ActivityMain_Activity/WaitingFromServer", "n_onCancelled()"), log.get(log.size() - 1));
		assertFalse(String.join("\n", log).contains("n_onPostExecute"));
	}
}
