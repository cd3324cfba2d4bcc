/*
 * Raw AsyncTask with its background step and completion step implemented natively. It has no
 * cancellation handler, so cancelling falls back to AsyncTask's own behaviour.
 */
package welnodex.activities;

import android.os.AsyncTask;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class Diabetes_Graph_Activity_WaitingFromServer extends AsyncTask implements IGCUserPeer
{
	// Overrides forwarded to the managed type, registered with the Mono runtime
	static final String __md_methods;
	ArrayList refList;

	static
	{
		// Two entries: the worker step takes an Object array and returns Object, and the
		// completion step takes Object and returns void.
		__md_methods = "n_doInBackground:([Ljava/lang/Object;)Ljava/lang/Object;:GetDoInBackground_arrayLjava_lang_Object_Handler\nn_onPostExecute:(Ljava/lang/Object;)V:GetOnPostExecute_Ljava_lang_Object_Handler\n";
		mono.android.Runtime.register("Welnodex.Activities.Diabetes_Graph_Activity/WaitingFromServer, Welnodex, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
				Diabetes_Graph_Activity_WaitingFromServer.class, __md_methods);
	}

	public Diabetes_Graph_Activity_WaitingFromServer() throws Throwable
	{
		if (getClass() == Diabetes_Graph_Activity_WaitingFromServer.class)
		{
			TypeManager.Activate("Welnodex.Activities.Diabetes_Graph_Activity/WaitingFromServer, Welnodex, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
					"", this, new Object[0]);
		}
	}

	@Override
	public Object doInBackground(Object[] params)
	{
		// Executes off the main thread, so the native side must not touch views here.
		return n_doInBackground(params);
	}

	@Override
	public void onPostExecute(Object result)
	{
		// Receives the doInBackground return value on the main thread.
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
			// Clearing leaves refList non-null, so a later add goes straight to the existing list.
			refList.clear();
		}
	}

	private native Object n_doInBackground(Object[] params);

	private native void n_onPostExecute(Object result);
}
