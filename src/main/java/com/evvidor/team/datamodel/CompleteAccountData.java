/*
 * Carries a user's first name, last name, email and phone, either across a Parcel or built from a
 * Builder. The Parcel side writes and reads the four strings in one fixed order, and both sides
 * must keep that order.
 */
package com.evvidor.team.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class CompleteAccountData implements Parcelable {
    public String firstName;
    public String lastName;
    public String email;
    public String phone;

    public static final Creator<CompleteAccountData> CREATOR = new Creator<CompleteAccountData>() {
        @Override
        public CompleteAccountData createFromParcel(Parcel in) {
            return new CompleteAccountData(in);
        }

        @Override
        public CompleteAccountData[] newArray(int size) {
            return new CompleteAccountData[size];
        }
    };

    /**
     * Reads the strings in exactly the order writeToParcel writes them; reordering either side
     * mixes up the fields.
     */
    public CompleteAccountData(Parcel in) {
        firstName = in.readString();
        lastName = in.readString();
        email = in.readString();
        phone = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(email);
        dest.writeString(phone);
    }


    /**
     * The builder has no email field, so email stays null on objects built this way.
     */
    public CompleteAccountData(Builder builder) {
        firstName = builder.firstName;
        lastName = builder.lastName;
        phone = builder.phone;
    }

    public static class Builder {
        public String firstName;
        public String lastName;
        public String phone;

        public final CompleteAccountData build() {
            return new CompleteAccountData(this);
        }
    }
}
