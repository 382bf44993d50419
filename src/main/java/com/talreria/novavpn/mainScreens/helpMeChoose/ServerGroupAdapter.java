/*
 * Backs an expandable RecyclerView in which each group row shows its title and each child row
 * shows a name and an image fetched through the injected MainInteractor. The groups given to the
 * superclass drive what is displayed. The parallel serverGroups list is read only when a child row
 * is tapped, to work out which id to report. Child holders remember their group index and child
 * index at bind time, and onClick uses them to look up that id and pass it to the static
 * clickListener.
 */
package com.talreria.novavpn.mainScreens.helpMeChoose;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talreria.novavpn.R;
import com.talreria.novavpn.data.ParcelObject;
import com.talreria.novavpn.data.ServerGroup;
import com.talreria.novavpn.mainScreens.MainInteractor;
import com.talreria.novavpn.utils.BitmapUtils;
import com.thoughtbot.expandablerecyclerview.ExpandableRecyclerViewAdapter;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

import de.blinkt.openvpn.core.ICSOpenVPNApplication;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ServerGroupAdapter extends ExpandableRecyclerViewAdapter<ServerGroupAdapter.GroupsViewHolder, ServerGroupAdapter.CountryViewHolder> {



    @Inject
    MainInteractor interactor;

    /**
     * Must list the same groups in the same order as the displayed groups, since onClick indexes
     * it with the displayed group's position.
     */
    List<ServerGroup> serverGroups = new ArrayList<>();
    /**
     * Static, so one listener is shared by every adapter instance, and setOnItemClickListener on
     * any instance replaces it for all; it must be set before a child row is tapped, since onClick
     * calls it directly.
     */
    public static ClickListener clickListener;


    public ServerGroupAdapter(List<? extends ExpandableGroup> expServerGroups, List<ServerGroup> serverGroups) {
        super(expServerGroups);
        // Injection runs in the constructor, so interactor is set before RecyclerView can request
        // any bind.
        ICSOpenVPNApplication.getAppComponent().inject(this);
        this.serverGroups = serverGroups;
    }

    public void setOnItemClickListener(ClickListener clickListener) {
        ServerGroupAdapter.clickListener = clickListener;
    }

    @Override
    public GroupsViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the layout's params are resolved against it.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.nova_list_item_servergroup, parent, false);
        return new GroupsViewHolder(view);
    }

    @Override
    public CountryViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.nova_list_item_country, parent, false);
        return new CountryViewHolder(view);
    }

    @Override
    public void onBindChildViewHolder(CountryViewHolder holder, int flatPosition, ExpandableGroup group,
                                      int childIndex) {
        // The groups passed to the constructor must be ExpServerGroup instances or this cast
        // throws ClassCastException; childIndex is the row's index within its group.
        ParcelObject object = ((ExpServerGroup) group).getItems().get(childIndex);
        holder.setCountryName(object.getName());
        // The image is fetched on an io thread; decoding and setting the bitmap happen on the main
        // thread. A request still running for the row's previous item is dropped first, and a
        // failed one leaves the row without an image.
        if (holder.imageRequest != null) {
            holder.imageRequest.dispose();
        }
        holder.imageRequest = interactor.getImage(object.getImageAddress())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    byte[] image = response.bytes();

                    Bitmap bm = BitmapFactory.decodeByteArray(image, 0, image.length);
                    holder.image.setImageBitmap(BitmapUtils.getRoundedShape(bm));
                }, Throwable::printStackTrace);

        // Index of the group within the adapter's groups, independent of which groups are expanded
        holder.groupPosition = getGroups().indexOf(group);
        holder.position = childIndex;

    }

    @Override
    public void onBindGroupViewHolder(GroupsViewHolder holder, int flatPosition,
                                      ExpandableGroup group) {
        holder.setGroupTitle(group);
    }

    class GroupsViewHolder extends GroupViewHolder {
        @BindView(R.id.list_item_servergroup_name)
        TextView groupsTitle;

        public GroupsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setGroupTitle(ExpandableGroup group) {
            groupsTitle.setText(group.getTitle());
        }
    }

    class CountryViewHolder extends ChildViewHolder implements View.OnClickListener {
        @BindView(R.id.list_item_country_image)
        ImageView image;
        @BindView(R.id.list_item_country_name)
        TextView name;

        /**
         * Both are set on each bind and read by onClick; the 0 defaults apply only to a holder
         * that has not been bound yet.
         */
        int groupPosition = 0;
        int position = 0;
        /**
         * The image request of the item bound last, or null.
         */
        Disposable imageRequest;

        public CountryViewHolder(View itemCountry) {
            super(itemCountry);
            // itemView is the view the superclass stored from itemCountry, so the bound fields
            // come from this row's layout.
            ButterKnife.bind(this, itemView);
            itemCountry.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // A group with countries reports the country id unchanged; a group with no countries
            // treats position as an index into its services and converts that id to a string. For
            // example, tapping the second row of such a group reports
            // String.valueOf(getServices().get(1).getId()).
            if (!serverGroups.get(groupPosition).getCountries().isEmpty()) {
                ServerGroupAdapter.clickListener.onItemClick(serverGroups.get(groupPosition).getCountries().get(position).getId());
            } else {
                ServerGroupAdapter.clickListener.onItemClick(String.valueOf(serverGroups.get(groupPosition).getServices().get(position).getId()));
            }
        }

        public void setCountryName(String title) {
            name.setText(title);
        }
    }


    public interface ClickListener {
        void onItemClick(String id);
    }
}
