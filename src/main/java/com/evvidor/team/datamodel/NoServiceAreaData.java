/*
 * Parcelable holder for one address string that can be passed between components in a Parcel.
 */
package com.evvidor.team.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class NoServiceAreaData implements Parcelable {
    public String address;

    public NoServiceAreaData(String address) {
        this.address = address;
    }

    public NoServiceAreaData(Parcel in) {
        address = in.readString();
    }

    /**
     * createFromParcel rebuilds through the Parcel constructor, which reads the single string that
     * writeToParcel writes.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public NoServiceAreaData createFromParcel(Parcel in) {
            return new NoServiceAreaData(in);
        }

        @Override
        public NoServiceAreaData[] newArray(int size) {
            return new NoServiceAreaData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(address);
    }
}
