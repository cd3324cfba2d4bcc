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
            TypeManager.Activate("Welnodex.Services.ReminderService, Welnodex, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", "", this, new java.lang.Object[] {  });
    }

    @Override
    public IBinder onBind(Intent p0)
    {
        // Whatever managed code returns, including null, goes straight to the caller; null means
        // clients cannot bind.
        return n_onBind(p0);
    }

    private native IBinder n_onBind(Intent p0);


    @Override
    public int onStartCommand(Intent p0, int p1, int p2)
    {
        // The managed result is returned unchanged, so it must be one of the Service START_*
        // constants Android expects.
        return n_onStartCommand(p0, p1, p2);
    }

    private native int n_onStartCommand(Intent p0, int p1, int p2);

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
        // Both natives need an entry here; a native without one has no implementation when called.
        __md_methods = 
            "n_onBind:(Landroid/content/Intent;)Landroid/os/IBinder;:GetOnBind_Landroid_content_Intent_Handler\n" +
            "n_onStartCommand:(Landroid/content/Intent;II)I:GetOnStartCommand_Landroid_content_Intent_IIHandler\n" +
            "";
        mono.android.Runtime.register("Welnodex.Services.ReminderService, Welnodex, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", ReminderService.class, __md_methods);
    }
}
