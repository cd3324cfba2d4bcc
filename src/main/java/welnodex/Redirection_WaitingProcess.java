/*
 * Raw AsyncTask whose worker-thread step and result step both run in native code registered under
 * a nested managed type name. Because the task is raw, params and result are plain Object values
 * chosen by the managed side.
 */
package welnodex;

import android.os.AsyncTask;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class Redirection_WaitingProcess extends AsyncTask implements IGCUserPeer
{
	// Overrides forwarded to the managed type, registered with the Mono runtime
	static final String __md_methods;
	ArrayList refList;

	static
	{
		__md_methods = "n_doInBackground:([Ljava/lang/Object;)Ljava/lang/Object;:GetDoInBackground_arrayLjava_lang_Object_Handler\nn_onPostExecute:(Ljava/lang/Object;)V:GetOnPostExecute_Ljava_lang_Object_Handler\n";
		mono.android.Runtime.register("Welnodex.Redirection/WaitingProcess, Welnodex, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
				Redirection_WaitingProcess.class, __md_methods);
	}

	public Redirection_WaitingProcess() throws Throwable
	{
		if (getClass() == Redirection_WaitingProcess.class)
		{
			TypeManager.Activate("Welnodex.Redirection/WaitingProcess, Welnodex, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
					"", this, new Object[0]);
		}
	}

	@Override
	public Object doInBackground(Object[] params)
	{
		// Runs on the AsyncTask worker thread, and whatever it returns is what onPostExecute
		// receives.
		return n_doInBackground(params);
	}

	@Override
	public void onPostExecute(Object result)
	{
		// Called on the main thread after doInBackground completes, unless the task was cancelled.
		n_onPostExecute(result);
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
			// Empties the list but keeps it allocated, so the next add reuses it.
			refList.clear();
		}
	}

	private native Object n_doInBackground(Object[] params);

	private native void n_onPostExecute(Object result);
}
