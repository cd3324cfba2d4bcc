/*
 * Java peer for a managed view-holder type nested in DocterListAdapter. It overrides no Android
 * method, so its method table is empty. Its behaviour is limited to activating the managed object
 * and holding references the runtime adds.
 */
package welnodex.helpers;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class DocterListAdapter_ViewHolder implements IGCUserPeer {
	static final String __md_methods;
	ArrayList refList;

	// Registers the class with the Mono runtime.
	static {
		// Empty because no Java method is routed to managed code; the registration still ties this
		// class to its managed type.
		__md_methods = "";
		mono.android.Runtime.register("Welnodex.Helpers.DocterListAdapter/ViewHolder, Welnodex, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
				DocterListAdapter_ViewHolder.class, __md_methods);
	}

	public DocterListAdapter_ViewHolder() throws Throwable {
		if (getClass() == DocterListAdapter_ViewHolder.class) {
			TypeManager.Activate("Welnodex.Helpers.DocterListAdapter/ViewHolder, Welnodex, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
					"", this, new Object[0]);
		}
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
}
