// Stand-in for Google Play services' Api: Play services can't be had here; it only names an API a GoogleApiClient is built with.
package com.google.android.gms.common.api;

public final class Api<O extends Api.ApiOptions> {

    public Api() {
    }

    public interface ApiOptions {
        interface NotRequiredOptions extends ApiOptions {
        }
    }
}
