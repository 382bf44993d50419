/*
 * Lists servers grouped under expandable headers and binds each server row with a name, a star for
 * favourite entries and click handlers. A row is a favourite entry when its group's id differs
 * from the server's own group id. Only such rows get the star and the delete handler, and
 * remove(id) deletes only such rows. A row tap hands the server's details to the ClickListener,
 * with a certificate picked by the interactor's TCP setting.
 */
package com.talreria.novavpn.mainScreens.helpMeChoose;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talreria.novavpn.R;
import com.talreria.novavpn.data.NewServer;
import com.talreria.novavpn.mainScreens.MainInteractor;
import com.thoughtbot.expandablerecyclerview.ExpandableRecyclerViewAdapter;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

import de.blinkt.openvpn.core.ICSOpenVPNApplication;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

/**
 * Expandable server groups. A server that stands in a group other than its own is listed there as
 * a favourite, and only there it can be removed.
 */
public class NewServerGroupAdapter extends ExpandableRecyclerViewAdapter<NewServerGroupAdapter.GroupsViewHolder, NewServerGroupAdapter.ServerViewHolder> {

    /**
     * Injected in the constructor; getCert reads its TCP setting at the moment a row is tapped.
     */
    @Inject
    MainInteractor interactor;

    /**
     * May be null. Row taps check it when they happen, but the star's delete handler is chosen at
     * bind time, so a listener set later reaches stars only after a rebind.
     */
    private ClickListener clickListener;

    public NewServerGroupAdapter(List<NewExpServerGroup> groups) {
        super(groups);
        ICSOpenVPNApplication.getAppComponent().inject(this);
    }

    public void setOnItemClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Takes the server with this id out of the favourite lists.
     */
    public void remove(int id) {
        for (ExpandableGroup group : getGroups()) {
            // The iterator's remove deletes while walking without a
            // ConcurrentModificationException; the item lists must allow removal.
            Iterator<NewServer> servers = ((NewExpServerGroup) group).getItems().iterator();
            while (servers.hasNext()) {
                NewServer server = servers.next();
                // The server's row in its home group has the same id but stays; every favourite
                // copy of that id goes.
                if (server.getServerId() == id && isFavoriteEntry((NewExpServerGroup) group, server)) {
                    servers.remove();
                }
            }
        }
        // One refresh after all groups are scanned, even when nothing was removed.
        notifyDataSetChanged();
    }

    private static boolean isFavoriteEntry(NewExpServerGroup group, NewServer server) {
        // group.getId() must not be null.
        return !group.getId().equals(server.getGroupId());
    }

    @Override
    public GroupsViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        return new GroupsViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.nova_list_item_servergroup, parent, false));
    }

    @Override
    public ServerViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        return new ServerViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.nova_list_item_country, parent, false));
    }

    @Override
    public void onBindChildViewHolder(ServerViewHolder holder, int flatPosition, ExpandableGroup group, int childIndex) {
        NewServer server = ((NewExpServerGroup) group).getItems().get(childIndex);
        holder.name.setText(server.getName());
        boolean favoriteEntry = isFavoriteEntry((NewExpServerGroup) group, server);
        // Resource 0 clears the image, so a recycled holder drops a star left from its earlier
        // row.
        holder.favorite.setImageResource(favoriteEntry ? R.drawable.nova_star_main_active : 0);
        // Null clears any old handler on a recycled holder, so a plain row cannot trigger a
        // delete.
        holder.favorite.setOnClickListener(favoriteEntry && clickListener != null
                ? v -> clickListener.onFavoriteDeleteClicked(server.getServerId()) : null);
        holder.itemView.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onItemClick(server.getHostName(), server.getName(), server.getHostName(),
                        server.isFavorite(), String.valueOf(server.getServerId()), getCert(server), server.getGroupId());
            }
        });
    }

    @Override
    public void onBindGroupViewHolder(GroupsViewHolder holder, int flatPosition, ExpandableGroup group) {
        holder.title.setText(group.getTitle());
    }

    /**
     * The first cert when it names the chosen protocol or is the only one, else the second; ""
     * without certs.
     */
    private String getCert(NewServer server) {
        List<String> certs = server.getCert();
        if (certs == null || certs.isEmpty()) {
            return "";
        }
        String protocol = interactor.isUseTcp() ? "tcp" : "udp";
        // Example: certs [A, B] with TCP chosen gives A if A contains "tcp", else B. A single cert
        // is used whatever it names, and of three or more only the first two are considered.
        return certs.get(0).contains(protocol) || certs.size() == 1 ? certs.get(0) : certs.get(1);
    }

    static class GroupsViewHolder extends GroupViewHolder {
        final TextView title;

        GroupsViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.list_item_servergroup_name);
        }
    }

    static class ServerViewHolder extends ChildViewHolder {
        final ImageView favorite;
        final TextView name;

        ServerViewHolder(View itemView) {
            super(itemView);
            favorite = itemView.findViewById(R.id.list_item_country_image);
            name = itemView.findViewById(R.id.list_item_country_name);
        }
    }

    public interface ClickListener {
        void onItemClick(String hostName, String name, String ip, boolean isFavorite, String serverId, String cert, String groupId);

        void onFavoriteDeleteClicked(int serverId);
    }
}
