/*
 * Checks what all peers have in common. It loads every compiled top-level class in the welnodex
 * package and checks each peer's methods table against its native methods. It then checks that
 * only the exact peer class logs an activation, and how the collector's reference list behaves.
 */
package welnodex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static welnodex.Monodroid.activated;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import mono.android.IGCUserPeer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import welnodex.helpers.ExtendedGallery_ViewHolder;

/** What every peer shares: its methods table, its activation and its references for the collector. */
@RunWith(RobolectricTestRunner.class)
public class PeersTest
{
	@Before
	public void clearLog()
	{
		ShadowLog.clear();
	}

	@Test
	public void everyPeerBindsItsMethodsTableAtLoad() throws Exception
	{
		// Redirection.class sits in welnodex/, so two getParent calls reach the root of the
		// compiled test classes.
		Path classes = Paths.get(getClass().getClassLoader().getResource("welnodex/Redirection.class").toURI()).getParent().getParent();
		List<String> names;
		try (Stream<Path> files = Files.walk(classes.resolve("welnodex")))
		{
			// Each relative path becomes a binary class name. Names containing '$' are skipped, so
			// nested and anonymous classes are not loaded.
			names = files.map(p -> classes.relativize(p).toString())
					.filter(n -> n.endsWith(".class") && !n.contains("$"))
					.map(n -> n.substring(0, n.length() - ".class".length()).replace('/', '.'))
					.collect(Collectors.toList());
		}
		int peers = 0;
		for (String name : names)
		{
			// Loading runs the static block; a table line that matches no native fails it.
			Class<?> peer = Class.forName(name, true, getClass().getClassLoader());
			if (!IGCUserPeer.class.isAssignableFrom(peer))
			{
				continue;
			}
			peers++;
			Field table = peer.getDeclaredField("__md_methods");
			table.setAccessible(true);
			// Each table line binds one native, so equal counts, with loading having succeeded,
			// leave no native without a line unless some line repeats.
			long lines = ((String) table.get(null)).lines().count();
			long natives = Stream.of(peer.getDeclaredMethods()).filter(m -> Modifier.isNative(m.getModifiers())).count();
			assertEquals(name, natives, lines);
		}
		// The number of peer classes found; adding or removing a peer changes it.
		assertEquals(27, peers);
	}

	@Test
	public void onlyTheExactClassActivatesItsPeer() throws Throwable
	{
		// An anonymous subclass logs no activation line, so activation is tied to the exact class.
		new ExtendedGallery_ViewHolder() {};
		assertEquals(List.of(), Monodroid.log());

		new ExtendedGallery_ViewHolder();
		assertEquals(List.of(activated("Helpers.ExtendedGallery/ViewHolder", "")), Monodroid.log());
	}

	@Test
	public void referencesStayUntilCleared() throws Throwable
	{
		Redirection_WaitingProcess peer = new Redirection_WaitingProcess();
		// Clearing before anything was added is tolerated and leaves the list null.
		peer.monodroidClearReferences();
		assertNull(peer.refList);

		Object kept = new Object();
		peer.monodroidAddReference(kept);
		assertSame(kept, peer.refList.get(0));
		peer.monodroidClearReferences();
		// Clearing empties the list but keeps it, so the field is no longer null.
		assertTrue(peer.refList.isEmpty());
	}
}
