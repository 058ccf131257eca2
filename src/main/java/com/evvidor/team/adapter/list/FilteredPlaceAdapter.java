/*
 * Narrows place autocomplete suggestions to a single postal code. It runs the same Places
 * autocomplete query as the parent. For each prediction it then blocks on a place-details lookup
 * from the application model and turns the details into an address. It keeps the prediction only
 * when that address's zip matches the one given to setZipCode, ignoring case. With no zip set,
 * every prediction is kept, each now carrying its place details. The parent's Filter calls
 * fetchPredictions from its worker thread, so these blocking calls run off the UI thread.
 */
package com.evvidor.team.adapter.list;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.location.places.AutocompletePrediction;
import com.google.android.gms.location.places.AutocompletePredictionBuffer;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.maps.model.LatLngBounds;
import com.evvidor.EvvidorException;
import com.evvidor.team.MunchApplication;
import com.evvidor.team.activity.account.address.AddressModel;
import com.evvidor.team.pojo.PlaceInfoPojo;
import com.evvidor.team.rx.AppSchedulers;
import com.evvidor.team.utility.PlayServicesErrorDialogs;

import io.reactivex.Flowable;
import timber.log.Timber;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.concurrent.TimeUnit;

public final class FilteredPlaceAdapter extends PlaceSearchAdapter {

    /**
     * Zip that predictions must match; null or empty turns the zip check off. It is read on each
     * fetch, so set it before the filter runs.
     */
    private String zipCode;

    public FilteredPlaceAdapter(Context context, GoogleApiClient apiClient, LatLngBounds bounds, AutocompleteFilter filter)
    {
        super(context, apiClient, bounds, filter);
    }

    public final void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    @Override
    public final ArrayList<AddressPrediction> fetchPredictions(CharSequence constraint) {
        // Stored lowercased because getView bolds matches inside lowercased row text.
        lastQuery = constraint.toString().toLowerCase();
        // A disconnected client returns null, which the parent's filter turns into zero results.
        if(apiClient.isConnected() ) {
            PendingResult result = Places.GeoDataApi
                    .getAutocompletePredictions(apiClient, constraint.toString(), bounds,
                            filter);
            AutocompletePredictionBuffer autocompletePredictions =
                    (AutocompletePredictionBuffer)result
                            .await(60, TimeUnit.SECONDS);
            final Status status = autocompletePredictions.getStatus();
            if (!status.isSuccess()) {
                PlayServicesErrorDialogs.handlePlacesError(status.getStatusCode(), status.getStatusMessage(), getContext());
                autocompletePredictions.release();
                // Null tells performFiltering the fetch failed, so it publishes zero results.
                return null;
            }

            Iterator iterator = autocompletePredictions.iterator();
            // Sized to the full prediction count, although the zip check may keep fewer.
            ArrayList filterData = new ArrayList(autocompletePredictions.getCount());
            while (iterator.hasNext()) {
                AutocompletePrediction autocompletePrediction = (AutocompletePrediction) iterator.next();
                // One blocking details request per prediction, so a query with five predictions
                // makes five lookups in a row before this method returns.
                PlaceInfoPojo placeDetails = fetchPlaceDetails(autocompletePrediction.getPlaceId());
                AddressModel addressModel = AddressModel.Companion.fromPlaceInfo(placeDetails);
                // Example: with zip "10001", a prediction whose address zip is "10001" is kept and
                // one with "10002" is dropped; with an empty zip, both are kept.
                if (!TextUtils.isEmpty(zipCode)) {
                    if (zipCode.equalsIgnoreCase(addressModel.getZip()))
                        filterData.add(new AddressPrediction(autocompletePrediction.getPlaceId(), autocompletePrediction.getFullText(null), placeDetails));
                }
                else
                    filterData.add(new AddressPrediction(autocompletePrediction.getPlaceId(), autocompletePrediction.getFullText(null), placeDetails));
            }
            // Released only after the loop, since the predictions are read straight from the
            // buffer.
            autocompletePredictions.release();
            return filterData;
        } else {
            return null;
        }
    }

    /**
     * Returns the first place info emitted for the id. It returns null when the request errors or
     * emits nothing, logging the error together with the place id.
     */
    private static PlaceInfoPojo fetchPlaceDetails(String place_id)
    {
        try {
            Flowable<PlaceInfoPojo> placeInfo = MunchApplication.getInstance().appModel
                    .fetchPlaceInfo(place_id).observeOn(AppSchedulers.getMainScheduler());

            // Blocks until the first emitted item arrives.
            io.reactivex.internal.subscribers.BlockingFirstSubscriber<PlaceInfoPojo> subscriber =
                    new io.reactivex.internal.subscribers.BlockingFirstSubscriber<>();
            placeInfo.subscribe(subscriber);
            // Blocks the calling thread until the first item arrives, an error is rethrown, or the
            // stream completes empty.
            PlaceInfoPojo placeInfoPojo = subscriber.blockingGet();
            // A stream that completes without items yields null here; throwing sends it to the
            // same log-and-return-null path as other failures.
            if (placeInfoPojo == null) {
                throw new NoSuchElementException();
            }
            return placeInfoPojo;
        } catch (Exception ex)
        {
            Timber.e(new EvvidorException("unable to fetch place: " + place_id + " details", ex));
            return null;
        }
    }
}
