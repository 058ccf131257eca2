/*
 * Parcelable holder of the signup form values, so they can travel in an Intent or a Bundle. Each
 * value is written and read as a nullable string.
 */
package com.evvidor.team.datamodel.intro;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the signup form collects: the email, the zipcode and an applied invite code.
 */
public class SignupData implements Parcelable {

    public String email;
    public String zipcode;
    public String inviteCode;

    /**
     * Android uses CREATOR to rebuild instances, and arrays of them, from a Parcel.
     */
    public static final Parcelable.Creator<SignupData> CREATOR =
            new Parcelable.Creator<SignupData>() {
                public SignupData createFromParcel(Parcel in) {
                    return new SignupData(in);
                }

                public SignupData[] newArray(int size) {
                    return new SignupData[size];
                }
            };

    public SignupData(Parcel in) {
        // Read in the order writeToParcel writes.
        this.email = in.readString();
        this.zipcode = in.readString();
        this.inviteCode = in.readString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null strings are written too, so a missing email or code comes back as null instead of
        // shifting the later fields.
        dest.writeString(this.email);
        dest.writeString(this.zipcode);
        dest.writeString(this.inviteCode);
    }

    public static class Builder {
        private String email;
        private String zipcode;
        private String inviteCode;
    }

    public SignupData(Builder builder) {
        this.email = builder.email;
        this.zipcode = builder.zipcode;
        this.inviteCode = builder.inviteCode;
    }
}
