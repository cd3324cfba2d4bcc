/*
 * Java peer for a managed model type: the class is registered with the Mono runtime when loaded,
 * and the constructor activates the managed object only when the runtime type is exactly this
 * class.
 */
package welnodex.model;

import java.io.Serializable;
import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class NguoiDungModel implements IGCUserPeer, Serializable {
    static final String __md_methods;
    transient ArrayList refList;

    public NguoiDungModel() throws Throwable {
        super();
        if (this.getClass() == NguoiDungModel.class)
            TypeManager.Activate("Welnodex.Model.NguoiDungModel, Welnodex, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", "", this, new Object[0]);
    }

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
        // Left empty because no Java methods of this type are routed to managed code.
        __md_methods = "";
        mono.android.Runtime.register("Welnodex.Model.NguoiDungModel, Welnodex, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", NguoiDungModel.class, __md_methods);
    }
}
