/*
 * Android activity that hands only onCreate and onPause to native code bound by the static
 * registration, while every other lifecycle step keeps the framework behaviour.
 */
package welnodex;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class Redirection extends Activity implements IGCUserPeer
{
	// Overrides forwarded to the managed type, registered with the Mono runtime
	static final String __md_methods;
	ArrayList refList;

	static
	{
		// Two entries, one per overridden callback, each ending in a newline.
		__md_methods = "n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\nn_onPause:()V:GetOnPauseHandler\n";
		mono.android.Runtime.register("Welnodex.Redirection, Welnodex, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
				Redirection.class, __md_methods);
	}

	public Redirection() throws Throwable
	{
		// The exact-class check stops TypeManager.Activate from running for subclass instances.
		if (getClass() == Redirection.class)
		{
			TypeManager.Activate("Welnodex.Redirection, Welnodex, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
					"", this, new Object[0]);
		}
	}

	@Override
	public void onCreate(Bundle bundle)
	{
		n_onCreate(bundle);
	}

	@Override
	public void onPause()
	{
		n_onPause();
	}

	@Override
	public void monodroidAddReference(Object o)
	{
		if (refList == null)
		{
			refList = new ArrayList<>();
		}
		// The list allows duplicates, so adding the same object twice holds it twice until the
		// next clear.
		refList.add(o);
	}

	@Override
	public void monodroidClearReferences()
	{
		if (refList != null)
		{
			refList.clear();
		}
	}

	private native void n_onCreate(Bundle bundle);

	private native void n_onPause();
}
