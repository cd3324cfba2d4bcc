/*
 * An Activity whose creation and result handling run in managed code: onCreate and
 * onActivityResult pass their arguments straight to native methods bound when the class loads.
 * Android creates the activity through the no-argument constructor, which activates the managed
 * peer before onCreate is delivered.
 */
package welnodex.helpers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class FacebookShare extends Activity implements IGCUserPeer {
	static final String __md_methods;
	ArrayList refList;

	// Registers the native method bindings with the Mono runtime.
	static {
		__md_methods = "n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\nn_onActivityResult:(IILandroid/content/Intent;)V:GetOnActivityResult_IILandroid_content_Intent_Handler\n";
		mono.android.Runtime.register("Welnodex.Helpers.FacebookShare, Welnodex, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
				FacebookShare.class, __md_methods);
	}

	public FacebookShare() throws Throwable {
		if (getClass() == FacebookShare.class) {
			TypeManager.Activate("Welnodex.Helpers.FacebookShare, Welnodex, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
					"", this, new Object[0]);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// savedInstanceState is null on a first launch and holds saved state when the activity is
		// being recreated.
		n_onCreate(savedInstanceState);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// requestCode is the code given when the child activity was started and resultCode its
		// outcome; data may be null if the child returned no Intent, and all three pass unchanged.
		n_onActivityResult(requestCode, resultCode, data);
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

	private native void n_onActivityResult(int requestCode, int resultCode, Intent data);

	private native void n_onCreate(Bundle savedInstanceState);
}
