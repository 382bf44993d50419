/*
 * Gson target for a country listing, holding a total count plus the rows.
 */
package com.talreria.novavpn.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Countries {

    public int getCount() {
        return count;
    }

    public List<Country> getRows() {
        // Creates and keeps an empty list when the JSON had no rows, so callers can iterate
        // without a null check.
        if (rows == null) {
            rows = new ArrayList<Country>();
        }
        return rows;
    }

    @SerializedName("count")
    private int count;

    @SerializedName("rows")
    private List<Country> rows;
}
