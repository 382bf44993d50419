/*
 * Gson target for a package listing: the count plus the entries from the JSON key rows, which stay
 * null if that key is absent.
 */
package com.talreria.novavpn.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PackagesResponse {

    public int getCount() {
        return count;
    }

    public List<Package> getPackages() {
        return packages;
    }

    @SerializedName("count")
    private int count;

    @SerializedName("rows")
    private List<Package> packages;

}
