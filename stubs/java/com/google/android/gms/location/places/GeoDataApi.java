// Stand-in for Google Play services' GeoDataApi: Play services can't be had here. Autocomplete asks the Google web API the
// app is pointed at (AppConfig.googleBaseUrl: the Google stand-in server in runs and tests) for the places the typed text
// may be; a client not connected gets a "not connected" status and no suggestions.
package com.google.android.gms.location.places;

import android.text.style.CharacterStyle;

import com.evvidor.team.AppConfig;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLngBounds;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;

public class GeoDataApi {

    GeoDataApi() {
    }

    public PendingResult<AutocompletePredictionBuffer> getAutocompletePredictions(GoogleApiClient client, String query,
            LatLngBounds bounds, AutocompleteFilter filter) {
        return new PendingResult<AutocompletePredictionBuffer>() {
            @Override
            public AutocompletePredictionBuffer await(long time, TimeUnit unit) {
                List<AutocompletePrediction> predictions = new ArrayList<>();
                if (!client.isConnected()) {
                    return new AutocompletePredictionBuffer(new Status(Status.API_NOT_CONNECTED, "Google Play services are not connected"), predictions);
                }
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(AppConfig.googleBaseUrl
                            + "/maps/api/place/autocomplete/json?input=" + URLEncoder.encode(query, "UTF-8")).openConnection();
                    connection.setReadTimeout((int) unit.toMillis(time));
                    JSONArray found = new JSONObject(new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A").next())
                            .getJSONArray("predictions");
                    for (int i = 0; i < found.length(); i++) {
                        JSONObject place = found.getJSONObject(i);
                        predictions.add(new AutocompletePrediction() {
                            @Override
                            public String getPlaceId() {
                                return place.optString("place_id");
                            }

                            @Override
                            public CharSequence getFullText(CharacterStyle matchStyle) {
                                // matchStyle is ignored and the text comes back plain, where Play
                                // services styles the matched parts with it.
                                return place.optString("description");
                            }
                        });
                    }
                } catch (IOException | JSONException e) {
                    return new AutocompletePredictionBuffer(new Status(Status.NETWORK_ERROR, String.valueOf(e)), new ArrayList<>());
                }
                return new AutocompletePredictionBuffer(new Status(0, "OK"), predictions);
            }
        };
    }
}
