/*
 * Broadcast receiver that passes each onReceive call, with its context and intent, to a native
 * method implemented in managed code and registered with the Mono runtime when the class loads.
 */
package welnodex.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class ReminderReceiver extends BroadcastReceiver implements IGCUserPeer {
    static final String __md_methods;
    ArrayList refList;

    public ReminderReceiver() throws Throwable {
        super();
        // The managed peer is activated only for exact instances, so a subclass is left to bind
        // its own type.
        if (this.getClass() == ReminderReceiver.class)
            TypeManager.Activate("Welnodex.Services.ReminderReceiver, Welnodex, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", "", this, new Object[0]);
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        // Whatever the receiver does with the broadcast happens in the managed handler bound
        // through the registration string below.
        n_onReceive(context, intent);
    }

    private native void n_onReceive(Context context, Intent intent);

    @Override
    public void monodroidAddReference(Object o)
    {
        if (refList == null)
            refList = new ArrayList<>();
        refList.add(o);
    }

    @Override
    public void monodroidClearReferences()
    {
        if (refList != null)
            refList.clear();
    }

    static {
        __md_methods = 
            "n_onReceive:(Landroid/content/Context;Landroid/content/Intent;)V:GetOnReceive_Landroid_content_Context_Landroid_content_Intent_Handler\n";
        mono.android.Runtime.register("Welnodex.Services.ReminderReceiver, Welnodex, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", ReminderReceiver.class, __md_methods);
    }
}
