/*
 * Parcelable holder of a name and an image address. Gson fills the fields from JSON, and the
 * parcel constructor and writeToParcel move them through a Parcel in the same order, name first.
 */
package com.talreria.novavpn.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A named list entry with an image, such as a country or a service.
 */
public class ParcelObject implements Parcelable {

    @SerializedName("name")
    private String name;

    @SerializedName("imageAddress")
    private String imageAddress;

    /**
     * Reads in the order writeToParcel writes. Swapping either side would put the image address
     * into name.
     */
    public ParcelObject(Parcel in) {
        name = in.readString();
        imageAddress = in.readString();
    }

    public String getName() {
        return name;
    }

    public String getImageAddress() {
        return imageAddress;
    }

    /**
     * 0 means the parcel carries no special contents such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(name);
        parcel.writeString(imageAddress);
    }

    /**
     * Rebuilds entries through the parcel constructor, reading the two strings back in order.
     */
    public static final Creator<ParcelObject> CREATOR = new Creator<ParcelObject>() {
        @Override
        public ParcelObject createFromParcel(Parcel in) {
            return new ParcelObject(in);
        }

        @Override
        public ParcelObject[] newArray(int size) {
            return new ParcelObject[size];
        }
    };
}
