/*
 * Gson model for a plan read from JSON. Gson fills the fields by their serialized names, and the
 * class exposes them only through getters, so no code here changes an instance.
 */
package com.talreria.novavpn.data;

import com.google.gson.annotations.SerializedName;

/**
 * A subscription plan. The duration is in milliseconds and the price is for the whole duration.
 */
public class Package {

    @SerializedName("productId")
    private String productId;

    @SerializedName("name")
    private String name;

    @SerializedName("isLifeTime")
    private boolean isLifeTime;

    /**
     * Declared long because millisecond spans longer than about 24.8 days exceed the int range.
     */
    @SerializedName("duration")
    private long duration;

    /**
     * For example, a 30-day plan has duration 2,592,000,000 and this price covers all 30 days, so
     * the daily rate is price divided by 30.
     */
    @SerializedName("price")
    private double price;

    @SerializedName("currency")
    private String currency;

    @SerializedName("isBestOffer")
    private boolean isBestOffer;

    @SerializedName("imageUrl")
    private String imageUrl;

    public String getProductId() {
        return productId;
    }

    public String getName() {
        return name;
    }

    public boolean isLifeTime() {
        return isLifeTime;
    }

    public long getDuration() {
        return duration;
    }

    public double getPrice() {
        return price;
    }

    public String getCurrency() {
        return currency;
    }

    public boolean isBestOffer() {
        return isBestOffer;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
