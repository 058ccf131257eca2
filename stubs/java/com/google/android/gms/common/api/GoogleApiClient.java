// Stand-in for Google Play services' GoogleApiClient: Play services can't be had here. connect() connects at once (the Places stand-in, GeoDataApi, asks the Google stand-in server), disconnect() disconnects.
package com.google.android.gms.common.api;

import android.content.Context;
import android.support.annotation.NonNull;

import com.google.android.gms.common.ConnectionResult;

public class GoogleApiClient {

    private GoogleApiClient() {
    }

    private boolean connected;

    public void connect() {
        connected = true;
    }

    public void disconnect() {
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(@NonNull ConnectionResult result);
    }

    public static final class Builder {

        public Builder(@NonNull Context context) {
        }

        public Builder addApi(@NonNull Api<? extends Api.ApiOptions.NotRequiredOptions> api) {
            return this;
        }

        public Builder addOnConnectionFailedListener(@NonNull OnConnectionFailedListener listener) {
            // The listener is dropped and never called, unlike Play services, which calls it when
            // connecting fails.
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient();
        }
    }
}
