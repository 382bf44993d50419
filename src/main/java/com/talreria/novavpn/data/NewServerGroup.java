/*
 * Gson model of a named server group and its NewServer entries. servers holds whatever list the
 * JSON had and stays null when the key is missing.
 */
package com.talreria.novavpn.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewServerGroup {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("servers")
    private List<NewServer> servers;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<NewServer> getServers() {
        return servers;
    }
}
