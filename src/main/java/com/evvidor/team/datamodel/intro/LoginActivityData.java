/*
 * Carries a title and subtitle that can be written to and rebuilt from a Parcel, or copied from a
 * Builder. writeToParcel writes title then subtitle, and the Parcel constructor that CREATOR calls
 * reads them back in that order, so both sides must change together.
 */
package com.evvidor.team.datamodel.intro;

import android.os.Parcel;
import android.os.Parcelable;

public class LoginActivityData implements Parcelable {

    public String title;
    public String subtitle;

    public static final Parcelable.Creator CREATOR =
            new Parcelable.Creator() {
                public LoginActivityData createFromParcel(Parcel in) {
                    return new LoginActivityData(in);
                }

                public LoginActivityData[] newArray(int size) {
                    return new LoginActivityData[size];
                }
            };

    /**
     * The read order must match writeToParcel, or title and subtitle would swap.
     */
    public LoginActivityData(Parcel in) {
        this.title = in.readString();
        this.subtitle = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.subtitle);
    }

    public static class Builder {
        private String title;
        private String subtitle;

    }

    public LoginActivityData(Builder builder) {
        this.title = builder.title;
        this.subtitle = builder.subtitle;
    }
}
