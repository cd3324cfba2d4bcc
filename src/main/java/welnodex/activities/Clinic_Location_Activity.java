/*
 * Fragment-capable activity that hands creation, resumption, options-menu setup and item selection
 * to native code. Registration in the static block ties each of the four callbacks to a handler on
 * the managed type. The constructor creates that managed object, and the reference list pins the
 * Java objects it asks to keep.
 */
package welnodex.activities;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Menu;
import android.view.MenuItem;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class Clinic_Location_Activity extends FragmentActivity implements IGCUserPeer
{
	// Overrides forwarded to the managed type, registered with the Mono runtime
	static final String __md_methods;
	ArrayList refList;

	static
	{
		// Four entries, in the same order as the overrides below.
		__md_methods = "n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\nn_onResume:()V:GetOnResumeHandler\nn_onCreateOptionsMenu:(Landroid/view/Menu;)Z:GetOnCreateOptionsMenu_Landroid_view_Menu_Handler\nn_onOptionsItemSelected:(Landroid/view/MenuItem;)Z:GetOnOptionsItemSelected_Landroid_view_MenuItem_Handler\n";
		mono.android.Runtime.register("Welnodex.Activities.Clinic_Location_Activity, Welnodex, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
				Clinic_Location_Activity.class, __md_methods);
	}

	public Clinic_Location_Activity() throws Throwable
	{
		if (getClass() == Clinic_Location_Activity.class)
		{
			TypeManager.Activate("Welnodex.Activities.Clinic_Location_Activity, Welnodex, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
					"", this, new Object[0]);
		}
	}

	@Override
	public void onCreate(Bundle bundle)
	{
		n_onCreate(bundle);
	}

	@Override
	public void onResume()
	{
		// Runs each time the activity returns to the foreground, not just once after onCreate.
		n_onResume();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Android shows the options menu only when this returns true.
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
		// Objects added here stay strongly reachable from this activity until
		// monodroidClearReferences runs.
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

	private native void n_onResume();
}
