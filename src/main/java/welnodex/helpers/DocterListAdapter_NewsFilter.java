/*
 * Exposes a managed filter type, registered as nested inside DocterListAdapter, as an
 * android.widget.Filter. Android calls performFiltering with the constraint on a background thread
 * and then publishResults with the returned FilterResults on the UI thread; both calls pass
 * straight to managed code. The second constructor hands the owning DocterListAdapter to the
 * managed constructor, so the filter receives the adapter whose rows it works on.
 */
package welnodex.helpers;

import android.widget.Filter;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class DocterListAdapter_NewsFilter extends Filter implements IGCUserPeer {
	static final String __md_methods;
	ArrayList refList;

	// Registers the native method bindings with the Mono runtime.
	static {
		__md_methods = "n_performFiltering:(Ljava/lang/CharSequence;)Landroid/widget/Filter$FilterResults;:GetPerformFiltering_Ljava_lang_CharSequence_Handler\nn_publishResults:(Ljava/lang/CharSequence;Landroid/widget/Filter$FilterResults;)V:GetPublishResults_Ljava_lang_CharSequence_Landroid_widget_Filter_FilterResults_Handler\n";
		// The slash in the registered name marks a nested managed type, while the Java class name
		// joins the two parts with an underscore instead.
		mono.android.Runtime.register("Welnodex.Helpers.DocterListAdapter/NewsFilter, Welnodex, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
				DocterListAdapter_NewsFilter.class, __md_methods);
	}

	public DocterListAdapter_NewsFilter() throws Throwable {
		if (getClass() == DocterListAdapter_NewsFilter.class) {
			// The empty signature selects the managed parameterless constructor.
			TypeManager.Activate("Welnodex.Helpers.DocterListAdapter/NewsFilter, Welnodex, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
					"", this, new Object[0]);
		}
	}

	public DocterListAdapter_NewsFilter(DocterListAdapter adapter) throws Throwable {
		if (getClass() == DocterListAdapter_NewsFilter.class) {
			// The signature string names the managed parameter type, and the array carries the
			// matching argument in the same position, so the constructor taking a
			// DocterListAdapter is chosen.
			TypeManager.Activate("Welnodex.Helpers.DocterListAdapter/NewsFilter, Welnodex, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
					"Welnodex.Helpers.DocterListAdapter, Welnodex, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
					this, new Object[]{adapter});
		}
	}

	@Override
	public Filter.FilterResults performFiltering(CharSequence constraint) {
		// This runs on a filter worker thread, so the managed handler should not touch views here;
		// the constraint may be null or empty.
		return n_performFiltering(constraint);
	}

	@Override
	public void publishResults(CharSequence constraint, Filter.FilterResults results) {
		// Runs on the UI thread after performFiltering returns, with the same constraint and its
		// results, so this is where view-facing changes belong.
		n_publishResults(constraint, results);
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
			refList.clear();
		}
	}

	private native Filter.FilterResults n_performFiltering(CharSequence constraint);

	private native void n_publishResults(CharSequence constraint, Filter.FilterResults results);
}
