/*
 * Serializable Java peer for a managed model type, whose static block registers it with the Mono
 * runtime and whose constructor activates the managed object for exact instances of this class.
 */
package welnodex.model;

import java.io.Serializable;
import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class PhongkhamModel implements IGCUserPeer, Serializable {
    static final String __md_methods;
    transient ArrayList refList;

    public PhongkhamModel() throws Throwable {
        super();
        if (this.getClass() == PhongkhamModel.class)
            TypeManager.Activate("Welnodex.Model.PhongkhamModel, Welnodex, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", "", this, new Object[0]);
    }

    @Override
    public void monodroidAddReference(Object o)
    {
        // The list is created lazily, so an instance that never receives a reference allocates
        // none; clearing is skipped while it is still null.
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
        __md_methods = "";
        mono.android.Runtime.register("Welnodex.Model.PhongkhamModel, Welnodex, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", PhongkhamModel.class, __md_methods);
    }
}
