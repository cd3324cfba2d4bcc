/*
 * Exposes an Android activity whose lifecycle, menu and back-key callbacks are each passed
 * straight to a native method, which the static block registers against a managed type when the
 * class loads. The constructor then activates the matching managed object, and refList keeps Java
 * objects reachable for as long as this peer holds them.
 */
package welnodex;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.MenuItem;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class MainActivity extends FragmentActivity implements IGCUserPeer
{
	// Overrides forwarded to the managed type, registered with the Mono runtime
	static final String __md_methods;
	/**
	 * Stays null until the first monodroidAddReference call, because only that method creates it.
	 */
	ArrayList refList;

	static
	{
		// Each newline-ended entry names a native method, its JNI signature and the handler lookup
		// for it. For example, onBackPressed takes no arguments and returns void, which the
		// signature shows as ()V.
		__md_methods = "n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\nn_onPostCreate:(Landroid/os/Bundle;)V:GetOnPostCreate_Landroid_os_Bundle_Handler\nn_onOptionsItemSelected:(Landroid/view/MenuItem;)Z:GetOnOptionsItemSelected_Landroid_view_MenuItem_Handler\nn_onDestroy:()V:GetOnDestroyHandler\nn_onBackPressed:()V:GetOnBackPressedHandler\n";
		mono.android.Runtime.register("Welnodex.MainActivity, Welnodex, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
				MainActivity.class, __md_methods);
	}

	public MainActivity() throws Throwable
	{
		// Only an exact MainActivity instance activates this managed type, and an instance of a
		// subclass skips this step.
		if (getClass() == MainActivity.class)
		{
			TypeManager.Activate("Welnodex.MainActivity, Welnodex, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
					"", this, new Object[0]);
		}
	}

	@Override
	public void onCreate(Bundle bundle)
	{
		n_onCreate(bundle);
	}

	@Override
	public void onPostCreate(Bundle bundle)
	{
		n_onPostCreate(bundle);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		return n_onOptionsItemSelected(item);
	}

	@Override
	public void onDestroy()
	{
		n_onDestroy();
	}

	@Override
	public void onBackPressed()
	{
		n_onBackPressed();
	}

	@Override
	public void monodroidAddReference(Object o)
	{
		if (refList == null)
		{
			refList = new ArrayList<>();
		}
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

	private native void n_onBackPressed();

	private native void n_onCreate(Bundle bundle);

	private native void n_onDestroy();

	private native boolean n_onOptionsItemSelected(MenuItem item);

	private native void n_onPostCreate(Bundle bundle);
}
