/*
 * Backs the country list: countries holds every row received and filteredCountries holds the rows
 * currently shown, which are the ones counted and bound. setItems appends to both lists. The
 * Filter rebuilds the shown list from countries by case-insensitive name prefix, diffs it against
 * the old shown list and dispatches only the changes. A tap maps the row's adapter position to its
 * Country in the shown list and passes that country's id to the click listener.
 */
package com.talreria.novavpn.mainScreens.locations;

import android.content.Context;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.talreria.novavpn.R;
import com.talreria.novavpn.data.Country;
import com.talreria.novavpn.mainScreens.MainInteractor;

import de.blinkt.openvpn.core.ICSOpenVPNApplication;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class LocationsListAdapter extends RecyclerView.Adapter<LocationsListAdapter.CountryViewHolder> implements Filterable {

    private List<Country> filteredCountries;
    private List<Country> countries;
    private LocationsListAdapter.ClickListener clickListener;
    private RequestManager rm;
    private Context context;

    @Inject
    MainInteractor interactor;

    public LocationsListAdapter() {
        // Injection runs first, so interactor is set before the adapter is used.
        ICSOpenVPNApplication.getAppComponent().inject(this);
        countries = new ArrayList<>();
        filteredCountries = new ArrayList<>();
    }

    public void setOnItemClickListener(LocationsListAdapter.ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public CountryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemCountry = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_item, parent, false);
        // rm and context are taken from the most recently created row and are used by
        // onBindViewHolder.
        rm = Glide.with(itemCountry.getContext());
        context = itemCountry.getContext();
        return new CountryViewHolder(itemCountry);
    }

    @Override
    public void onBindViewHolder(CountryViewHolder holder, int position) {
        Country country = filteredCountries.get(position);

        holder.text.setText(country.getName());
        // Rows with a null or empty image address load no image, and drop the image of the item
        // that the recycled row showed before.
        if (country.getImageAddress() != null && !country.getImageAddress().isEmpty()) {
            // The image address is appended to a fixed base URL, and the picture is cropped to a
            // circle.
            rm.load("https://api.service-host.example/" + country.getImageAddress())
                    .bitmapTransform(new CropCircleTransformation(context)).into(holder.image);
        } else {
            Glide.clear(holder.image);
        }
    }

    public void setItems(List<Country> countries) {
        // Appending skips any active filter, so rows added while a query is active are shown
        // unfiltered until the next filter run.
        filteredCountries.addAll(countries);
        this.countries.addAll(countries);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return filteredCountries.size();
    }

    public Country getItem(int position) {
        // Returns null outside 0..size-1, which includes RecyclerView.NO_POSITION (-1).
        return position >= 0 && position < filteredCountries.size() ? filteredCountries.get(position) : null;
    }

    @Override
    public Filter getFilter() {

        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {

                String charString = charSequence.toString();

                List<Country> filteredList = new ArrayList<>();
                if (charString.isEmpty()) {

                    filteredList.addAll(countries);
                } else {
                    // Only names that begin with the query match: "ge" keeps "Germany" but drops
                    // "Algeria".
                    for (Country country : countries) {

                        if (country.getName().toLowerCase().startsWith(charString.toLowerCase())) {

                            filteredList.add(country);
                        }
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                List<Country> filteredList = (List<Country>) filterResults.values;
                // The diff must compare against filteredCountries before it is cleared. Clearing
                // first would make every row look newly inserted.
                LocationDiffCallback locationDiffCallback = new LocationDiffCallback(filteredCountries, filteredList);
                final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(locationDiffCallback);
                filteredCountries.clear();
                filteredCountries.addAll(filteredList);
                // Updates are dispatched only after the list is replaced, so getItemCount already
                // matches the change counts when the RecyclerView applies them.
                diffResult.dispatchUpdatesTo(LocationsListAdapter.this);
            }
        };
    }

    public interface ClickListener {
        void onItemClick(String countryId);
    }

    class CountryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.item_image)
        ImageView image;
        @BindView(R.id.item_text)
        TextView text;

        CountryViewHolder(View itemCountry) {
            super(itemCountry);
            ButterKnife.bind(this, itemView);
            itemCountry.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Looks up the id in the filtered list, matching what the row displays. A row that a
            // filter update is removing has no position and is not tapped.
            Country country = getItem(getAdapterPosition());
            if (country != null) {
                // clickListener must be set before the first tap, since it is called without a
                // null check.
                clickListener.onItemClick(country.getId());
            }
        }
    }
}
