/*
 * Fragment activity whose creation, options-menu construction and item selection are all decided
 * in native code. The static block registers those three handlers against the managed type name,
 * and the constructor activates the managed object for exact instances. The other two methods let
 * that object pin or release Java references.
 */
package welnodex.activities;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Menu;
import android.view.MenuItem;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class Diabetes_Graph_Activity extends FragmentActivity implements IGCUserPeer
{
	// Overrides forwarded to the managed type, registered with the Mono runtime
	static final String __md_methods;
	ArrayList refList;

	static
	{
		// Both menu entries have a Z in their signatures, matching the boolean results of the two
		// menu overrides.
		__md_methods = "n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\nn_onCreateOptionsMenu:(Landroid/view/Menu;)Z:GetOnCreateOptionsMenu_Landroid_view_Menu_Handler\nn_onOptionsItemSelected:(Landroid/view/MenuItem;)Z:GetOnOptionsItemSelected_Landroid_view_MenuItem_Handler\n";
		mono.android.Runtime.register("Welnodex.Activities.Diabetes_Graph_Activity, Welnodex, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
				Diabetes_Graph_Activity.class, __md_methods);
	}

	public Diabetes_Graph_Activity() throws Throwable
	{
		if (getClass() == Diabetes_Graph_Activity.class)
		{
			// Activation runs during Java construction, before Android calls onCreate on this
			// instance.
			TypeManager.Activate("Welnodex.Activities.Diabetes_Graph_Activity, Welnodex, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
					"", this, new Object[0]);
		}
	}

	@Override
	public void onCreate(Bundle bundle)
	{
		n_onCreate(bundle);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		return n_onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		return n_onOptionsItemSelected(item);
	}

	@Override
	public void monodroidAddReference(Object o)
	{
		if (refList == null)
		{
			refList = new ArrayList<>();
		}
		// ArrayList accepts null, so a null entry would be kept like any other object.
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

	private native boolean n_onCreateOptionsMenu(Menu menu);

	private native boolean n_onOptionsItemSelected(MenuItem item);
}
