/*
 * Links an Android DialogFragment to a managed .NET type through the Mono runtime. Loading the
 * class registers its one native method. The constructor activates the managed peer. When the
 * framework asks for a dialog, onCreateDialog passes the call to managed code, which builds and
 * returns the Dialog. The IGCUserPeer pair keeps extra objects reachable while this Java object
 * lives.
 */
package welnodex.helpers;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class DatePickerDialog extends DialogFragment implements IGCUserPeer {
	/**
	 * Each newline-ended entry pairs a native method name and its JNI signature with the managed
	 * handler that implements it; the register call below reads this string.
	 */
	static final String __md_methods;
	ArrayList refList;

	// Registers the native method bindings with the Mono runtime.
	static {
		__md_methods = "n_onCreateDialog:(Landroid/os/Bundle;)Landroid/app/Dialog;:GetOnCreateDialog_Landroid_os_Bundle_Handler\n";
		mono.android.Runtime.register("Welnodex.Helpers.DatePickerDialog, Welnodex, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
				DatePickerDialog.class, __md_methods);
	}

	public DatePickerDialog() throws Throwable {
		// The exact-class test skips activation for Java subclasses, which activate their own
		// managed type, so one object is not activated twice.
		if (getClass() == DatePickerDialog.class) {
			TypeManager.Activate("Welnodex.Helpers.DatePickerDialog, Welnodex, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
					"", this, new Object[0]);
		}
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		return n_onCreateDialog(savedInstanceState);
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

	private native Dialog n_onCreateDialog(Bundle savedInstanceState);
}
