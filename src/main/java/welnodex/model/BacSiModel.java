/*
 * Java-side peer for a managed model type that overrides no methods: the static block registers
 * the class with the Mono runtime, the constructor activates the managed object, and the two
 * reference methods keep Java objects reachable for that runtime.
 */
package welnodex.model;

import java.io.Serializable;
import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class BacSiModel implements IGCUserPeer, Serializable {
    static final String __md_methods;
    /**
     * Transient, so held references are dropped when an instance is serialized; the list stays
     * null until the first add.
     */
    transient ArrayList refList;

    public BacSiModel() throws Throwable {
        super();
        if (this.getClass() == BacSiModel.class)
            TypeManager.Activate("Welnodex.Model.BacSiModel, Welnodex, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", "", this, new Object[0]);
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
        __md_methods = "";
        mono.android.Runtime.register("Welnodex.Model.BacSiModel, Welnodex, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", BacSiModel.class, __md_methods);
    }
}
