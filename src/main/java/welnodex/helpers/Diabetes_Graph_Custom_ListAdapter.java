/*
 * Backs a BaseAdapter with a managed .NET adapter. Each of the four callbacks the list view makes
 * (count, item, item id and row view) passes its arguments unchanged to a native method bound when
 * the class loads, and returns what managed code gives back. The Java class holds no list data of
 * its own, so counts, positions and view reuse are all decided on the managed side. The
 * constructor activates the managed peer that answers those callbacks.
 */
package welnodex.helpers;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

/**
 * Adapter for populating list item views.
 */
public class Diabetes_Graph_Custom_ListAdapter extends BaseAdapter implements IGCUserPeer {
	static final String __md_methods;
	/**
	 * Created on first use; it holds objects the runtime adds through monodroidAddReference so
	 * they stay reachable from Java for as long as this adapter does.
	 */
	ArrayList refList;

	// Registers the native method bindings with the Mono runtime.
	static {
		__md_methods = "n_getItemId:(I)J:GetGetItemId_IHandler\nn_getView:(ILandroid/view/View;Landroid/view/ViewGroup;)Landroid/view/View;:GetGetView_ILandroid_view_View_Landroid_view_ViewGroup_Handler\nn_getCount:()I:GetGetCountHandler\nn_getItem:(I)Ljava/lang/Object;:GetGetItem_IHandler\n";
		mono.android.Runtime.register("Welnodex.Helpers.Diabetes_Graph_Custom_ListAdapter, Welnodex, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
				Diabetes_Graph_Custom_ListAdapter.class, __md_methods);
	}

	public Diabetes_Graph_Custom_ListAdapter() throws Throwable {
		// Activation runs only for an exact instance of this class; a Java subclass is left to
		// activate its own managed type.
		if (getClass() == Diabetes_Graph_Custom_ListAdapter.class) {
			TypeManager.Activate("Welnodex.Helpers.Diabetes_Graph_Custom_ListAdapter, Welnodex, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
					"", this, new Object[0]);
		}
	}

	@Override
	public long getItemId(int position) {
		return n_getItemId(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is null when the list has no recycled row to offer; it is passed through as
		// is, and managed code decides whether to reuse it.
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

	@Override
	public void monodroidAddReference(Object reference) {
		if (refList == null) {
			refList = new ArrayList<>();
		}
		refList.add(reference);
	}

	@Override
	public void monodroidClearReferences() {
		// Clearing empties the list but keeps it allocated; before any add, refList is still null
		// and the call does nothing.
		if (refList != null) {
			refList.clear();
		}
	}

	private native int n_getCount();

	private native Object n_getItem(int position);

	private native long n_getItemId(int position);

	private native View n_getView(int position, View convertView, ViewGroup parent);
}
