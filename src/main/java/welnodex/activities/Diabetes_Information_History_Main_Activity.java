/*
 * Fragment activity that passes creation, numbered-dialog creation, options-menu setup and item
 * selection to native code. The four handlers are registered when the class loads, and the
 * constructor activates the managed object for exact instances. refList holds the Java objects
 * that the managed side asks this activity to keep alive.
 */
package welnodex.activities;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Menu;
import android.view.MenuItem;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class Diabetes_Information_History_Main_Activity extends FragmentActivity implements IGCUserPeer
{
	// Overrides forwarded to the managed type, registered with the Mono runtime
	static final String __md_methods;
	ArrayList refList;

	static
	{
		// Entries follow the override order below, so each handler name sits beside the method it
		// serves.
		__md_methods = "n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\nn_onCreateDialog:(I)Landroid/app/Dialog;:GetOnCreateDialog_IHandler\nn_onCreateOptionsMenu:(Landroid/view/Menu;)Z:GetOnCreateOptionsMenu_Landroid_view_Menu_Handler\nn_onOptionsItemSelected:(Landroid/view/MenuItem;)Z:GetOnOptionsItemSelected_Landroid_view_MenuItem_Handler\n";
		mono.android.Runtime.register("Welnodex.Activities.Diabetes_Information_History_Main_Activity, Welnodex, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
				Diabetes_Information_History_Main_Activity.class, __md_methods);
	}

	public Diabetes_Information_History_Main_Activity() throws Throwable
	{
		if (getClass() == Diabetes_Information_History_Main_Activity.class)
		{
			TypeManager.Activate("Welnodex.Activities.Diabetes_Information_History_Main_Activity, Welnodex, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
					"", this, new Object[0]);
		}
	}

	@Override
	public void onCreate(Bundle bundle)
	{
		n_onCreate(bundle);
	}

	@Override
	public Dialog onCreateDialog(int id)
	{
		// The int id is passed through unchanged, and the Dialog built for it comes back from
		// native code.
		return n_onCreateDialog(id);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		return n_onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// A true result stops further handling of the selected item.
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
			// Empties the pinned objects without discarding the list.
			refList.clear();
		}
	}

	private native void n_onCreate(Bundle bundle);

	private native Dialog n_onCreateDialog(int id);

	private native boolean n_onCreateOptionsMenu(Menu menu);

	private native boolean n_onOptionsItemSelected(MenuItem item);
}
