// Stand-in for the Mono for Android runtime: the interface through which its garbage collector
// bridge keeps and drops a Java peer's references.
package mono.android;

public interface IGCUserPeer
{
	void monodroidAddReference(Object obj);

	void monodroidClearReferences();
}
