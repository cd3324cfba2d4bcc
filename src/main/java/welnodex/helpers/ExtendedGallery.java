/*
 * Is a BaseAdapter, not a view. It answers getCount, getItem, getItemId and getView by forwarding
 * each call to a native method bound when the class loads. Two constructors exist: the no-argument
 * one activates the managed parameterless constructor, and the Context one passes that context to
 * the matching managed constructor. The IGCUserPeer pair keeps a list of extra references that
 * stay reachable while this adapter does.
 */
package welnodex.helpers;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class ExtendedGallery extends BaseAdapter implements IGCUserPeer {
	static final String __md_methods;
	ArrayList refList;

	// Registers the native method bindings with the Mono runtime.
	static {
		__md_methods = "n_getCount:()I:GetGetCountHandler\nn_getItem:(I)Ljava/lang/Object;:GetGetItem_IHandler\nn_getItemId:(I)J:GetGetItemId_IHandler\nn_getView:(ILandroid/view/View;Landroid/view/ViewGroup;)Landroid/view/View;:GetGetView_ILandroid_view_View_Landroid_view_ViewGroup_Handler\n";
		mono.android.Runtime.register("Welnodex.Helpers.ExtendedGallery, Welnodex, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
				ExtendedGallery.class, __md_methods);
	}

	public ExtendedGallery() throws Throwable {
		if (getClass() == ExtendedGallery.class) {
			// An empty signature string selects the managed constructor with no parameters.
			TypeManager.Activate("Welnodex.Helpers.ExtendedGallery, Welnodex, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
					"", this, new Object[0]);
		}
	}

	public ExtendedGallery(Context context) throws Throwable {
		if (getClass() == ExtendedGallery.class) {
			// The second argument names the managed Context type so the one-parameter constructor
			// is chosen, and the context travels in the Object array at the same position.
			TypeManager.Activate("Welnodex.Helpers.ExtendedGallery, Welnodex, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
					"Android.Content.Context, Mono.Android, Version=0.0.0.0, Culture=neutral, PublicKeyToken=84e04ff9cfb79065",
					this, new Object[]{context});
		}
	}

	@Override
	public int getCount() {
		return n_getCount();
	}

	@Override
	public Object getItem(int position) {
		return n_getItem(position);
	}

	@Override
	public long getItemId(int position) {
		// The id comes from managed code for the given position; nothing in Java checks its range.
		return n_getItemId(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The row view is built entirely in managed code; parent is the widget that requests it.
		return n_getView(position, convertView, parent);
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
		// Calling before any add is harmless because the list is still null.
		if (refList != null) {
			refList.clear();
		}
	}

	private native int n_getCount();

	private native Object n_getItem(int position);

	private native long n_getItemId(int position);

	private native View n_getView(int position, View convertView, ViewGroup parent);
}
