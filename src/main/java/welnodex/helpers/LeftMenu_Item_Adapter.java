/*
 * Drives a BaseAdapter from managed code and also routes notifyDataSetChanged there. The four data
 * callbacks forward unchanged to native methods bound when the class loads. One constructor takes
 * no arguments, and the other passes an Activity to the matching managed constructor. Callers that
 * refresh the menu therefore go through the managed override.
 */
package welnodex.helpers;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class LeftMenu_Item_Adapter extends BaseAdapter implements IGCUserPeer {
	static final String __md_methods;
	ArrayList refList;

	// Registers the native method bindings with the Mono runtime.
	static {
		// Five entries: the four standard adapter methods plus notifyDataSetChanged, whose handler
		// the managed type supplies.
		__md_methods = "n_getItemId:(I)J:GetGetItemId_IHandler\nn_getView:(ILandroid/view/View;Landroid/view/ViewGroup;)Landroid/view/View;:GetGetView_ILandroid_view_View_Landroid_view_ViewGroup_Handler\nn_getCount:()I:GetGetCountHandler\nn_getItem:(I)Ljava/lang/Object;:GetGetItem_IHandler\nn_notifyDataSetChanged:()V:GetNotifyDataSetChangedHandler\n";
		mono.android.Runtime.register("Welnodex.Helpers.LeftMenu_Item_Adapter, Welnodex, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
				LeftMenu_Item_Adapter.class, __md_methods);
	}

	public LeftMenu_Item_Adapter() throws Throwable {
		if (getClass() == LeftMenu_Item_Adapter.class) {
			TypeManager.Activate("Welnodex.Helpers.LeftMenu_Item_Adapter, Welnodex, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
					"", this, new Object[0]);
		}
	}

	/**
	 * The Activity is sent as the managed constructor's single argument, with its type named in
	 * the signature string so the right overload is chosen.
	 */
	public LeftMenu_Item_Adapter(Activity context) throws Throwable {
		if (getClass() == LeftMenu_Item_Adapter.class) {
			TypeManager.Activate("Welnodex.Helpers.LeftMenu_Item_Adapter, Welnodex, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
					"Android.App.Activity, Mono.Android, Version=0.0.0.0, Culture=neutral, PublicKeyToken=84e04ff9cfb79065",
					this, new Object[]{context});
		}
	}

	@Override
	public long getItemId(int position) {
		return n_getItemId(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The row view comes from managed code; convertView may be null or a row from an earlier
		// call.
		return n_getView(position, convertView, parent);
	}

	@Override
	public int getCount() {
		return n_getCount();
	}

	@Override
	public Object getItem(int position) {
		return n_getItem(position);
	}

	/**
	 * No super call happens in Java; BaseAdapter's own version is what notifies registered
	 * observers, so the attached list learns of a change only through whatever the managed handler
	 * does.
	 */
	@Override
	public void notifyDataSetChanged() {
		n_notifyDataSetChanged();
	}

	@Override
	public void monodroidAddReference(Object reference) {
		if (refList == null) {
			refList = new ArrayList<>();
		}
		refList.add(reference);
	}

	@Override
	public void monodroidClearReferences() {
		// Guarded against null because the list is created only on the first add.
		if (refList != null) {
			refList.clear();
		}
	}

	private native int n_getCount();

	private native Object n_getItem(int position);

	private native long n_getItemId(int position);

	private native View n_getView(int position, View convertView, ViewGroup parent);

	private native void n_notifyDataSetChanged();
}
