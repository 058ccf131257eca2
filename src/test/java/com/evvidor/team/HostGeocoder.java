/*
 * Reverse geocoding for tests. The coordinates become a geocode request to
 * AppConfig.googleBaseUrl, which TestMunchApplication points at the StubServer. Each JSON result
 * becomes an Address that carries only its postal code.
 */
package com.evvidor.team;

import android.location.Address;
import android.location.Geocoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Scanner;

/**
 * The host's geocoder (set for every test in robolectric.properties): Robolectric's finds nothing unless a test hands
 * it addresses; as a device's asks Google, this one reverse geocodes with the Google web API the app is pointed at (the
 * Google stand-in server), keeping each result's postal code.
 */
@Implements(Geocoder.class)
public class HostGeocoder {

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) throws IOException {
        List<Address> found = new ArrayList<>();
        try {
            URL url = new URL(AppConfig.googleBaseUrl + "/maps/api/geocode/json?latlng=" + latitude + "," + longitude);
            // The \A delimiter makes next() return the whole body as one token. A malformed body
            // or a missing results key throws JSONException, which is rethrown below as the
            // IOException this method declares.
            JSONArray results = new JSONObject(new Scanner(url.openStream(), "UTF-8").useDelimiter("\\A").next()).getJSONArray("results");
            // Reads at most maxResults entries: with five results and maxResults 1, only the first
            // is read.
            for (int i = 0; i < Math.min(maxResults, results.length()); i++) {
                JSONArray parts = results.getJSONObject(i).getJSONArray("address_components");
                Address address = new Address(Locale.US);
                for (int j = 0; j < parts.length(); j++) {
                    // The types array is matched on its JSON text with the quotes included, so
                    // only the exact type postal_code counts. When several components match, the
                    // last one wins. With no match, the Address has no postal code but is still
                    // added.
                    if (parts.getJSONObject(j).getJSONArray("types").toString().contains("\"postal_code\"")) {
                        address.setPostalCode(parts.getJSONObject(j).getString("long_name"));
                    }
                }
                found.add(address);
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        return found;
    }
}
