package com.talreria.novavpn.data;

import com.google.gson.annotations.SerializedName;

/**
 * The login answer: the session token and the user's id.
 */
public class Token {

    @SerializedName("token")
    private String token;

    @SerializedName("id")
    private String id;

    public String getToken() {
        return token;
    }

    public String getId() {
        return id;
    }
}
