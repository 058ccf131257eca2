// Stand-in for Google Play services' GeoDataApi: Play services can't be had here. No client ever connects (see GoogleApiClient), so every autocomplete call ends with a "not connected" status and no suggestions.
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.concurrent.TimeUnit;

public class GeoDataApi {

    GeoDataApi() {
    }

    public PendingResult<AutocompletePredictionBuffer> getAutocompletePredictions(GoogleApiClient client, String query,
            LatLngBounds bounds, AutocompleteFilter filter) {
        return new PendingResult<AutocompletePredictionBuffer>() {
            @Override
            public AutocompletePredictionBuffer await(long time, TimeUnit unit) {
                return new AutocompletePredictionBuffer(new Status(Status.API_NOT_CONNECTED, "Google Play services are not available"));
            }
        };
    }
}
