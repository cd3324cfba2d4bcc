/*
 * Support-library activity that forwards creation, options-item selection and legacy
 * numbered-dialog creation to native handlers. The class registers those three handlers when first
 * loaded, and the constructor creates the managed counterpart. monodroidAddReference and
 * monodroidClearReferences manage the list of Java objects that this peer pins.
 */
package welnodex.activities;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.MenuItem;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class ActivityMain_Activity extends FragmentActivity implements IGCUserPeer
{
	// Overrides forwarded to the managed type, registered with the Mono runtime
	static final String __md_methods;
	ArrayList refList;

	static
	{
		__md_methods = "n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\nn_onOptionsItemSelected:(Landroid/view/MenuItem;)Z:GetOnOptionsItemSelected_Landroid_view_MenuItem_Handler\nn_onCreateDialog:(I)Landroid/app/Dialog;:GetOnCreateDialog_IHandler\n";
		mono.android.Runtime.register("Welnodex.Activities.ActivityMain_Activity, Welnodex, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
				ActivityMain_Activity.class, __md_methods);
	}

	public ActivityMain_Activity() throws Throwable
	{
		if (getClass() == ActivityMain_Activity.class)
		{
			TypeManager.Activate("Welnodex.Activities.ActivityMain_Activity, Welnodex, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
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
		// The boolean comes from native code, and true tells the framework the item was handled.
		return n_onOptionsItemSelected(item);
	}

	@Override
	public Dialog onCreateDialog(int id)
	{
		// Android shows the Dialog returned here for this id, and the choice of dialog for each id
		// is made natively.
		return n_onCreateDialog(id);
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

	private native void n_onCreate(Bundle bundle);

	private native Dialog n_onCreateDialog(int id);

	private native boolean n_onOptionsItemSelected(MenuItem item);
}
