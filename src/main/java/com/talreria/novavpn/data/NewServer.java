/*
 * Server entry that Gson fills from JSON and that can travel between Android components as a
 * Parcel. writeToParcel and the Parcel constructor must handle the eight fields in the same order
 * and with matching types, because a Parcel holds no field names. Adding a field means changing
 * both methods at the same position.
 */
package com.talreria.novavpn.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewServer implements Parcelable {

    protected NewServer(Parcel in) {
        groupId = in.readString();
        hostName = in.readString();
        // readArrayList pairs with writeList below, and the String class loader is used to rebuild
        // the elements.
        imageAddress = in.readArrayList(String.class.getClassLoader());
        // Booleans travel as one-element arrays, so this reads the array and takes its only entry.
        // The write side must keep wrapping the flag the same way.
        isFavorite = in.createBooleanArray()[0];
        serverId = in.readInt();
        name = in.readString();
        cert = in.createStringArrayList();
        isDouble = in.createBooleanArray()[0];
    }

    @SerializedName("groupId")
    private String groupId;

    @SerializedName("hostName")
    private String hostName;

    @SerializedName("imageAddress")
    private List<String> imageAddress;

    @SerializedName("isFavorite")
    private boolean isFavorite;

    @SerializedName("isDouble")
    private boolean isDouble;

    public boolean isFavorite() {
        return this.isFavorite;
    }

    public boolean isDouble() {
        return isDouble;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getHostName() {
        return hostName;
    }

    public List<String> getImageAddress() {
        return imageAddress;
    }

    public int getServerId() {
        return serverId;
    }

    public String getName() {
        return name;
    }

    public List<String> getCert() {
        return cert;
    }

    @SerializedName("serverId")
    private int serverId;

    @SerializedName("name")
    private String name;

    @SerializedName("cert")
    private List<String> cert;

    @Override
    public int describeContents() {
        // No file descriptors are written, so the flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(groupId);
        parcel.writeString(hostName);
        parcel.writeList(imageAddress);
        parcel.writeBooleanArray(new boolean[]{isFavorite});
        parcel.writeInt(serverId);
        parcel.writeString(name);
        parcel.writeStringList(cert);
        parcel.writeBooleanArray(new boolean[]{isDouble});
    }

    /**
     * Android uses CREATOR to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<NewServer> CREATOR = new Creator<NewServer>() {
        @Override
        public NewServer createFromParcel(Parcel in) {
            return new NewServer(in);
        }

        @Override
        public NewServer[] newArray(int size) {
            return new NewServer[size];
        }
    };
}
