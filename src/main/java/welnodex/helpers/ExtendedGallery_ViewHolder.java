/*
 * Java peer for the view holder nested in the managed ExtendedGallery type. It carries no Android
 * callbacks, so it only lets instances of that managed type be created and referenced from Java.
 */
package welnodex.helpers;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class ExtendedGallery_ViewHolder implements IGCUserPeer {
	static final String __md_methods;
	ArrayList refList;

	// Registers the class with the Mono runtime.
	static {
		__md_methods = "";
		mono.android.Runtime.register("Welnodex.Helpers.ExtendedGallery/ViewHolder, Welnodex, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
				ExtendedGallery_ViewHolder.class, __md_methods);
	}

	public ExtendedGallery_ViewHolder() throws Throwable {
		// Only an exact instance of this class activates the managed peer; subclasses are left to
		// activate their own type.
		if (getClass() == ExtendedGallery_ViewHolder.class) {
			TypeManager.Activate("Welnodex.Helpers.ExtendedGallery/ViewHolder, Welnodex, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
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
