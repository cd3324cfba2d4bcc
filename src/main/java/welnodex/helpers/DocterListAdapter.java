/*
 * Drives a BaseAdapter from managed code and also implements Filterable, so a text constraint can
 * narrow the rows shown. getCount, getItem, getItemId and getView forward to native methods as in
 * the other adapters, and getFilter returns whatever Filter managed code supplies. Registration at
 * class load binds all five native methods. Activation in the constructor creates the managed peer
 * that serves them.
 */
package welnodex.helpers;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class DocterListAdapter extends BaseAdapter implements IGCUserPeer, Filterable {
	static final String __md_methods;
	ArrayList refList;

	// Registers the native method bindings with the Mono runtime.
	static {
		// The getFilter entry carries a fourth field that names the Filterable interface invoker,
		// because that method comes from an interface rather than from BaseAdapter; the other four
		// entries have only three fields.
		__md_methods = "n_getItemId:(I)J:GetGetItemId_IHandler\nn_getView:(ILandroid/view/View;Landroid/view/ViewGroup;)Landroid/view/View;:GetGetView_ILandroid_view_View_Landroid_view_ViewGroup_Handler\nn_getCount:()I:GetGetCountHandler\nn_getItem:(I)Ljava/lang/Object;:GetGetItem_IHandler\nn_getFilter:()Landroid/widget/Filter;:GetGetFilterHandler:Android.Widget.IFilterableInvoker, Mono.Android, Version=0.0.0.0, Culture=neutral, PublicKeyToken=null\n";
		mono.android.Runtime.register("Welnodex.Helpers.DocterListAdapter, Welnodex, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
				DocterListAdapter.class, __md_methods);
	}

	public DocterListAdapter() throws Throwable {
		// Only an exact DocterListAdapter activates here, so a subclass does not trigger a second
		// activation.
		if (getClass() == DocterListAdapter.class) {
			TypeManager.Activate("Welnodex.Helpers.DocterListAdapter, Welnodex, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
					"", this, new Object[0]);
		}
	}

	@Override
	public long getItemId(int position) {
		return n_getItemId(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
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
	public Filter getFilter() {
		// The Filter comes from managed code; DocterListAdapter_NewsFilter is a registered Filter
		// type whose constructor accepts this adapter.
		return n_getFilter();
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
		if (refList != null) {
			// The list object survives the clear, so later adds reuse it.
			refList.clear();
		}
	}

	private native int n_getCount();

	private native Filter n_getFilter();

	private native Object n_getItem(int position);

	private native long n_getItemId(int position);

	private native View n_getView(int position, View convertView, ViewGroup parent);
}
