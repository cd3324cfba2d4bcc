/*
 * Plain, non-fragment activity that sends creation and options-menu item selection to native
 * handlers registered in the static block.
 */
package welnodex.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class Clinic_Detail extends Activity implements IGCUserPeer
{
	// Overrides forwarded to the managed type, registered with the Mono runtime
	static final String __md_methods;
	ArrayList refList;

	static
	{
		// Two entries, each in name:signature:handler form and newline-terminated. The Z in the
		// second signature marks the boolean return.
		__md_methods = "n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\nn_onOptionsItemSelected:(Landroid/view/MenuItem;)Z:GetOnOptionsItemSelected_Landroid_view_MenuItem_Handler\n";
		mono.android.Runtime.register("Welnodex.Activities.Clinic_Detail, Welnodex, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
				Clinic_Detail.class, __md_methods);
	}

	public Clinic_Detail() throws Throwable
	{
		if (getClass() == Clinic_Detail.class)
		{
			// The empty signature string and empty argument array select the managed constructor
			// that takes no arguments.
			TypeManager.Activate("Welnodex.Activities.Clinic_Detail, Welnodex, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
					"", this, new Object[0]);
		}
	}

	@Override
	public void onCreate(Bundle bundle)
	{
		n_onCreate(bundle);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// Returning true ends the framework's handling of the selected item.
		return n_onOptionsItemSelected(item);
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
			// If the list was never created, nothing is held, so there is nothing to clear.
			refList.clear();
		}
	}

	private native void n_onCreate(Bundle bundle);

	private native boolean n_onOptionsItemSelected(MenuItem item);
}
