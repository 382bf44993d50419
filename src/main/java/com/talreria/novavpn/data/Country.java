/*
 * Parcelable list entry that adds a Gson-read id to the name and image fields of ParcelObject.
 */
package com.talreria.novavpn.data;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

public class Country extends ParcelObject {

    protected Country(Parcel in) {
        super(in);
    }

    @SerializedName("id")
    private String id;

    public String getId() {
        return id;
    }
}
