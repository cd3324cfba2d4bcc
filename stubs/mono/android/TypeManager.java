// Stand-in for the Mono for Android runtime: activating a Java peer's managed object only logs
// the activation, since no managed assembly runs here.
package mono.android;

import android.util.Log;

import java.util.Arrays;

public class TypeManager
{
	public static void Activate(String typeName, String signature, Object instance, Object[] args)
	{
		Log.i(Runtime.TAG, "Activate " + typeName + " (" + signature + ") " + Arrays.toString(args));
	}
}
