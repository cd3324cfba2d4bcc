/*
 * Background task whose three callbacks, the worker step, the completion step and the cancellation
 * step, all run in native code. The static block registers them once per class load, and the
 * constructor ties each instance to its managed twin.
 */
package welnodex.activities;

import android.os.AsyncTask;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class ActivityMain_Activity_WaitingFromServer extends AsyncTask implements IGCUserPeer
{
	// Overrides forwarded to the managed type, registered with the Mono runtime
	static final String __md_methods;
	ArrayList refList;

	static
	{
		// The third entry registers onCancelled with a no-argument, void signature.
		__md_methods = "n_doInBackground:([Ljava/lang/Object;)Ljava/lang/Object;:GetDoInBackground_arrayLjava_lang_Object_Handler\nn_onPostExecute:(Ljava/lang/Object;)V:GetOnPostExecute_Ljava_lang_Object_Handler\nn_onCancelled:()V:GetOnCancelledHandler\n";
		mono.android.Runtime.register("Welnodex.Activities.ActivityMain_Activity/WaitingFromServer, Welnodex, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
				ActivityMain_Activity_WaitingFromServer.class, __md_methods);
	}

	public ActivityMain_Activity_WaitingFromServer() throws Throwable
	{
		if (getClass() == ActivityMain_Activity_WaitingFromServer.class)
		{
			TypeManager.Activate("Welnodex.Activities.ActivityMain_Activity/WaitingFromServer, Welnodex, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
					"", this, new Object[0]);
		}
	}

	@Override
	public Object doInBackground(Object[] params)
	{
		return n_doInBackground(params);
	}

	@Override
	public void onPostExecute(Object result)
	{
		n_onPostExecute(result);
	}

	@Override
	public void onCancelled()
	{
		// AsyncTask calls this on the main thread instead of onPostExecute when the task was
		// cancelled.
		n_onCancelled();
	}

	@Override
	public void monodroidAddReference(Object o)
	{
		if (refList == null)
		{
			// Created lazily, so a task that never pins an object never allocates a list.
			refList = new ArrayList<>();
		}
		refList.add(o);
	}

	@Override
	public void monodroidClearReferences()
	{
		if (refList != null)
		{
			refList.clear();
		}
	}

	private native Object n_doInBackground(Object[] params);

	private native void n_onCancelled();

	private native void n_onPostExecute(Object result);
}
