/*
 * Supplies a Parcelable that carries no data. writeToParcel writes nothing and CREATOR reads
 * nothing, so parcelling and unparcelling yields a fresh empty instance. describeContents returns
 * 0 because no file descriptors are written.
 */
package com.evvidor.team.viewmodel;

import android.databinding.BaseObservable;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.CallSuper;

public final class ParcelableHolder extends BaseObservable {

    public static EmptyParcelable create() {
        return new EmptyParcelable();
    }

    public static final class EmptyParcelable implements Parcelable {

        public static Creator<EmptyParcelable> CREATOR = new Creator<EmptyParcelable>() {
            @Override
            public EmptyParcelable createFromParcel(Parcel in) {
                return new EmptyParcelable();
            }

            @Override
            public EmptyParcelable[] newArray(int size) {
                return new EmptyParcelable[size];
            }
        };

        protected EmptyParcelable() {
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        @CallSuper
        public final void writeToParcel(Parcel dest, int flags) {
        }
    }
}
