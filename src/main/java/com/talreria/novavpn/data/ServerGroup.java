/*
 * Gson target for a named group holding optional country and service lists. Either list is null
 * when its key is missing.
 */
package com.talreria.novavpn.data;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ServerGroup {

    /**
     * The JSON key is Countries with a capital C.
     */
    @SerializedName("Countries")
    @Nullable
    private List<Country> countries;

    @SerializedName("name")
    private String name;

    @SerializedName("services")
    @Nullable
    private List<Service> services;

    public String getName() {
        return name;
    }

    @Nullable
    public List<Country> getCountries() {
        return countries;
    }

    @Nullable
    public List<Service> getServices() {
        return services;
    }
}
