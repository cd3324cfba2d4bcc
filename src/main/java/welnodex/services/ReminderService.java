/*
 * Android service whose binding and start handling live in managed code: onBind and onStartCommand
 * each pass their arguments to a native counterpart and return its result unchanged. The static
 * block registers both bindings with the Mono runtime, and the constructor activates the managed
 * peer for exact instances.
 */
package welnodex.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class ReminderService extends Service implements IGCUserPeer {
    static final String __md_methods;
    ArrayList refList;

    public ReminderService() throws Throwable {
        super();
        if (this.getClass() == ReminderService.class)
            TypeManager.Activate("Welnodex.Services.ReminderService, Welnodex, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", "", this, new Object[0]);
    }

    @Override
    public IBinder onBind(Intent intent)
    {
        return n_onBind(intent);
    }

    private native IBinder n_onBind(Intent intent);


    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        // The returned int is the start mode Android applies if the process is killed, so that
        // choice comes entirely from the managed handler.
        return n_onStartCommand(intent, flags, startId);
    }

    private native int n_onStartCommand(Intent intent, int flags, int startId);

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
        // Two newline-terminated entries, one for each native method declared above.
        __md_methods = 
            "n_onBind:(Landroid/content/Intent;)Landroid/os/IBinder;:GetOnBind_Landroid_content_Intent_Handler\n" +
            "n_onStartCommand:(Landroid/content/Intent;II)I:GetOnStartCommand_Landroid_content_Intent_IIHandler\n";
        mono.android.Runtime.register("Welnodex.Services.ReminderService, Welnodex, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", ReminderService.class, __md_methods);
    }
}
