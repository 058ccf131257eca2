// Stand-in for Google Play services' Places entry point: Play services can't be had here; it holds the APIs a GoogleApiClient is built with.
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.Api;

public class Places {
    public static final Api<Api.ApiOptions.NotRequiredOptions> GEO_DATA_API = new Api<>();
    public static final Api<Api.ApiOptions.NotRequiredOptions> PLACE_DETECTION_API = new Api<>();
    public static final GeoDataApi GeoDataApi = new GeoDataApi();

    private Places() {
    }
}
