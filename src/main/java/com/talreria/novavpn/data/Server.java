/*
 * Gson target for one server returned by getServer, the changeServer calls and the favourite list.
 * Here serverId is a String.
 */
package com.talreria.novavpn.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Server {

    @SerializedName("countryId")
    private String countryId;

    @SerializedName("hostName")
    private String hostName;

    @SerializedName("isFavorite")
    private boolean isFavorite;

    @SerializedName("serverId")
    private String serverId;

    @SerializedName("name")
    private String name;

    @SerializedName("cert")
    private List<String> cert;

    public List<String> getCert() {
        return cert;
    }

    public String getName() {
        return name;
    }

    public boolean isFavorite() {
        return this.isFavorite;
    }

    /**
     * Returns hostName, the same value as getHostName, because there is no separate ip field.
     */
    public String getIp() {
        return hostName;
    }

    public String getServerId() {
        return serverId;
    }

    public String getCountryId() {
        return countryId;
    }

    public String getHostName() {
        return hostName;
    }


    /**
     * name is the only field that can be changed after parsing.
     */
    public void setName(String name) {
        this.name = name;
    }
}
