/*
 * Stand-in for the expandable RecyclerView library (not served by any registry here): lays the
 * groups out as rows, each followed by its children while it is expanded; a tap on a group row
 * expands or collapses it. Groups start collapsed.
 */
package com.thoughtbot.expandablerecyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class ExpandableRecyclerViewAdapter<GVH extends GroupViewHolder, CVH extends ChildViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int GROUP = 1;
    private static final int CHILD = 2;

    private final List<ExpandableGroup> groups;
    private final Set<ExpandableGroup> expanded = new HashSet<>();

    public ExpandableRecyclerViewAdapter(List<? extends ExpandableGroup> groups) {
        this.groups = new ArrayList<>(groups);
    }

    public abstract GVH onCreateGroupViewHolder(ViewGroup parent, int viewType);

    public abstract CVH onCreateChildViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindChildViewHolder(CVH holder, int flatPosition, ExpandableGroup group, int childIndex);

    public abstract void onBindGroupViewHolder(GVH holder, int flatPosition, ExpandableGroup group);

    public List<? extends ExpandableGroup> getGroups() {
        return groups;
    }

    private boolean isGroupExpanded(ExpandableGroup group) {
        return expanded.contains(group);
    }

    /**
     * Private in this stub, so other code cannot query, expand or collapse a group, unlike the
     * library, whose adapter offers public isGroupExpanded and toggleGroup methods.
     */
    private void toggleGroup(ExpandableGroup group) {
        if (!expanded.remove(group)) {
            expanded.add(group);
        }
        // Redraws the whole list on every toggle, unlike the library, which notifies only the
        // changed group row and the inserted or removed range of its children.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (ExpandableGroup group : groups) {
            count += 1 + (isGroupExpanded(group) ? group.getItemCount() : 0);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1] < 0 ? GROUP : CHILD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == GROUP) {
            GVH holder = onCreateGroupViewHolder(parent, viewType);
            holder.itemView.setOnClickListener(v -> {
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    toggleGroup(groups.get(locate(position)[0]));
                }
            });
            return holder;
        }
        return onCreateChildViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] place = locate(position);
        ExpandableGroup group = groups.get(place[0]);
        if (place[1] < 0) {
            onBindGroupViewHolder((GVH) holder, position, group);
        } else {
            onBindChildViewHolder((CVH) holder, position, group, place[1]);
        }
    }

    /** The group index of a flat position, and the child index within it (-1 for the group row). */
    private int[] locate(int position) {
        int flat = position;
        for (int i = 0; i < groups.size(); i++) {
            if (flat == 0) {
                return new int[]{i, -1};
            }
            flat--;
            int children = isGroupExpanded(groups.get(i)) ? groups.get(i).getItemCount() : 0;
            if (flat < children) {
                return new int[]{i, flat};
            }
            flat -= children;
        }
        throw new IndexOutOfBoundsException("No item at " + position);
    }
}
