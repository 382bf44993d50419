/*
 * Gson target for the account returned by getUser. Every field, including the account start, the
 * account end and timeToEnd, is kept as the raw string from the JSON with no parsing, so callers
 * that need dates or numbers must convert them themselves.
 */
package com.talreria.novavpn.data;

import com.google.gson.annotations.SerializedName;

public class User {

    @SerializedName("id")
    private String id;

    @SerializedName("username")
    private String username;

    @SerializedName("startAccount")
    private String startAccount;

    @SerializedName("endAccount")
    private String endAccount;

    @SerializedName("packageId")
    private String packageId;

    @SerializedName("timeToEnd")
    private String timeToEnd;

    public String getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getStartAccount() {
        return startAccount;
    }

    public String getEndAccount() {
        return endAccount;
    }

    public String getPackageId() {
        return packageId;
    }

    public String getTimeToEnd() {
        return timeToEnd;
    }
}
