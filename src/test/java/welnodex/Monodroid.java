package welnodex;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.robolectric.shadows.ShadowLog;

/** Reads the lines that the Mono runtime's stand-in logs under its tag. */
public final class Monodroid
{
	public static List<String> log()
	{
		List<String> lines = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("monodroid"))
		{
			lines.add(item.msg);
		}
		return lines;
	}

	public static String type(String name)
	{
		return "Welnodex." + name + ", Welnodex, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null";
	}

	public static String activated(String name, String signature, Object... args)
	{
		return "Activate " + type(name) + " (" + signature + ") " + Arrays.toString(args);
	}

	/** A call handed on from the thread that runs the test, Android's main thread. */
	public static String called(String name, String call)
	{
		return type(name) + " " + call + " on " + Thread.currentThread().getName();
	}

	/** Asserts that the line logs this call, handed on from a thread other than Android's main thread. */
	public static void assertCalledOffMain(String name, String call, String line)
	{
		assertTrue(line, line.startsWith(type(name) + " " + call + " on "));
		assertNotEquals(called(name, call), line);
	}
}
