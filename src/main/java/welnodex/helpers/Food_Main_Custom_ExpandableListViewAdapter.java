/*
 * Feeds an ExpandableListView from managed code by extending BaseExpandableListAdapter and
 * forwarding each of its ten overridden callbacks to a matching native method. Groups are
 * addressed by groupPosition, and children by the pair of groupPosition and childPosition. The
 * widget asks for group counts and per-group child counts, then for group and child views as rows
 * appear. hasStableIds and the two id methods tell the widget whether ids can track rows across
 * data changes.
 */
package welnodex.helpers;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class Food_Main_Custom_ExpandableListViewAdapter extends BaseExpandableListAdapter implements IGCUserPeer {
	static final String __md_methods;
	ArrayList refList;

	// Registers the native method bindings with the Mono runtime.
	static {
		// Ten entries, one for each overridden adapter method, each naming the managed handler
		// that backs the native method.
		__md_methods = "n_getChildId:(II)J:GetGetChildId_IIHandler\nn_getChildrenCount:(I)I:GetGetChildrenCount_IHandler\nn_getChildView:(IIZLandroid/view/View;Landroid/view/ViewGroup;)Landroid/view/View;:GetGetChildView_IIZLandroid_view_View_Landroid_view_ViewGroup_Handler\nn_getGroupId:(I)J:GetGetGroupId_IHandler\nn_getGroupView:(IZLandroid/view/View;Landroid/view/ViewGroup;)Landroid/view/View;:GetGetGroupView_IZLandroid_view_View_Landroid_view_ViewGroup_Handler\nn_getGroupCount:()I:GetGetGroupCountHandler\nn_hasStableIds:()Z:GetHasStableIdsHandler\nn_isChildSelectable:(II)Z:GetIsChildSelectable_IIHandler\nn_getChild:(II)Ljava/lang/Object;:GetGetChild_IIHandler\nn_getGroup:(I)Ljava/lang/Object;:GetGetGroup_IHandler\n";
		mono.android.Runtime.register("Welnodex.Helpers.Food_Main_Custom_ExpandableListViewAdapter, Welnodex, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
				Food_Main_Custom_ExpandableListViewAdapter.class, __md_methods);
	}

	public Food_Main_Custom_ExpandableListViewAdapter() throws Throwable {
		if (getClass() == Food_Main_Custom_ExpandableListViewAdapter.class) {
			// Activates the managed peer only when this exact class is being built.
			TypeManager.Activate("Welnodex.Helpers.Food_Main_Custom_ExpandableListViewAdapter, Welnodex, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
					"", this, new Object[0]);
		}
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// BaseExpandableListAdapter combines this with the group id through getCombinedChildId, so
		// the child id only needs to be unique within its group.
		return n_getChildId(groupPosition, childPosition);
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Called for a group when its children are needed; a result of zero leaves an expanded
		// group with no child rows.
		return n_getChildrenCount(groupPosition);
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		// isLastChild is true for the final child of the group, so managed code can style that row
		// differently; convertView may be null when no recycled row is available.
		return n_getChildView(groupPosition, childPosition, isLastChild, convertView, parent);
	}

	@Override
	public long getGroupId(int groupPosition) {
		// Group ids must differ from one another, or combined child ids from different groups
		// could clash.
		return n_getGroupId(groupPosition);
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		// isExpanded reports the group's current state, so managed code can draw an open or closed
		// indicator.
		return n_getGroupView(groupPosition, isExpanded, convertView, parent);
	}

	@Override
	public int getGroupCount() {
		// The widget uses this count to bound every groupPosition it passes to the other methods.
		return n_getGroupCount();
	}

	@Override
	public boolean hasStableIds() {
		// When this returns true, the ids from getGroupId and getChildId must keep referring to
		// the same data after a change.
		return n_hasStableIds();
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// If this returns false, tapping that child produces no child click.
		return n_isChildSelectable(groupPosition, childPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// Returns the data object for one child; the widget does not need it to draw rows, since
		// getChildView builds them.
		return n_getChild(groupPosition, childPosition);
	}

	@Override
	public Object getGroup(int groupPosition) {
		return n_getGroup(groupPosition);
	}

	@Override
	public void monodroidAddReference(Object reference) {
		if (refList == null) {
			refList = new ArrayList<>();
		}
		refList.add(reference);
	}

	@Override
	public void monodroidClearReferences() {
		if (refList != null) {
			// Empties the list without discarding it; a null list means nothing was ever added.
			refList.clear();
		}
	}

	private native Object n_getChild(int groupPosition, int childPosition);

	private native long n_getChildId(int groupPosition, int childPosition);

	private native View n_getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent);

	private native int n_getChildrenCount(int groupPosition);

	private native Object n_getGroup(int groupPosition);

	private native int n_getGroupCount();

	private native long n_getGroupId(int groupPosition);

	private native View n_getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent);

	private native boolean n_hasStableIds();

	private native boolean n_isChildSelectable(int groupPosition, int childPosition);
}
