/*
 * Server record with a country id, an ip and a numeric id. Gson maps the JSON key serverId onto
 * the field id.
 */
package com.talreria.novavpn.data;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

public class Service extends ParcelObject {


    /**
     * This constructor reads none of the three fields itself and only hands the parcel to
     * ParcelObject.
     */
    protected Service(Parcel in) {
        super(in);
    }

    @SerializedName("countryId")
    private int countryId;

    @SerializedName("ip")
    private String ip;

    @SerializedName("serverId")
    private int id;

    public int getCountryId() {
        return countryId;
    }

    public String getIp() {
        return ip;
    }

    public int getId() {
        return id;
    }
}
