/*
 * Compares two country lists for DiffUtil, which asks about them by position. Both lists are held
 * by reference, so neither may change while a diff runs.
 */
package com.talreria.novavpn.mainScreens.locations;

import android.support.v7.util.DiffUtil;
import android.text.TextUtils;

import com.talreria.novavpn.data.Country;

import java.util.List;

/**
 * Countries are the same item when their ids match, and show the same when name and image match.
 */
public class LocationDiffCallback extends DiffUtil.Callback {

    private final List<Country> oldCountries;
    private final List<Country> newCountries;

    public LocationDiffCallback(List<Country> oldCountries, List<Country> newCountries) {
        this.oldCountries = oldCountries;
        this.newCountries = newCountries;
    }

    @Override
    public int getOldListSize() {
        return oldCountries.size();
    }

    @Override
    public int getNewListSize() {
        return newCountries.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // TextUtils.equals treats two null ids as equal, so countries without ids all match one
        // another.
        return TextUtils.equals(oldCountries.get(oldItemPosition).getId(), newCountries.get(newItemPosition).getId());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // DiffUtil asks this only for pairs that areItemsTheSame accepted; a changed name or image
        // address makes that row rebind.
        Country oldCountry = oldCountries.get(oldItemPosition);
        Country newCountry = newCountries.get(newItemPosition);
        return TextUtils.equals(oldCountry.getName(), newCountry.getName())
                && TextUtils.equals(oldCountry.getImageAddress(), newCountry.getImageAddress());
    }
}
