/*
 * Broadcast receiver whose handling runs in managed code: Android calls onReceive, which passes
 * the context and intent unchanged to a native method bound to a managed handler. The static block
 * registers the class and that binding with the Mono runtime before any instance exists.
 */
package welnodex.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class OnlineChecker extends BroadcastReceiver implements IGCUserPeer {
    static final String __md_methods;
    ArrayList refList;

    public OnlineChecker() throws Throwable {
        super();
        // Only an exact OnlineChecker activates a managed peer here, so subclasses are not
        // bound under this type name.
        if (this.getClass() == OnlineChecker.class)
            TypeManager.Activate("Welnodex.Services.OnlineChecker, Welnodex, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", "", this, new Object[0]);
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        n_onReceive(context, intent);
    }

    /**
     * Implemented by the runtime; the registration string below maps this name and JNI signature
     * to the managed handler getter.
     */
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
        // Each newline-terminated entry holds a method name, its JNI signature and a handler
        // getter, separated by colons; the single entry here is for n_onReceive.
        __md_methods = 
            "n_onReceive:(Landroid/content/Context;Landroid/content/Intent;)V:GetOnReceive_Landroid_content_Context_Landroid_content_Intent_Handler\n";
        mono.android.Runtime.register("Welnodex.Services.OnlineChecker, Welnodex, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", OnlineChecker.class, __md_methods);
    }
}
