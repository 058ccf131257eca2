/*
 * Backs an autocomplete text field with Google Places predictions. The Filter from getFilter calls
 * fetchPredictions with the typed text on its background thread, querying the Places autocomplete
 * API within the configured bounds and filter. publishResults then swaps the new list into
 * predictions on the UI thread and notifies the view. getView renders each prediction as HTML,
 * bolding the last query and capitalizing words. Subclasses override fetchPredictions to change
 * what is fetched and must keep setting lastQuery, because getView reads it.
 */
package com.evvidor.team.adapter.list;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.location.places.AutocompletePrediction;
import com.google.android.gms.location.places.AutocompletePredictionBuffer;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.maps.model.LatLngBounds;
import com.evvidor.team.R;
import com.evvidor.team.utility.PlayServicesErrorDialogs;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

public class PlaceSearchAdapter extends ArrayAdapter implements Filterable {
    protected GoogleApiClient apiClient;
    protected LatLngBounds bounds;
    protected AutocompleteFilter filter;
    /**
     * Null until the first results are published; getCount treats null as an empty list.
     */
    protected ArrayList<AddressPrediction> predictions;
    /**
     * Lowercased text of the latest query, used by getView for bolding; empty before any query.
     */
    protected String lastQuery = "";

    public PlaceSearchAdapter(Context context, GoogleApiClient apiClient, LatLngBounds bounds, AutocompleteFilter filter) {
        super(context, R.layout.place_search_result);
        this.apiClient = apiClient;
        this.bounds = bounds;
        this.filter = filter;
    }

    @Override
    public Object getItem(int position) {
        // Returns null instead of throwing when the position is out of range.
        return getPrediction(position);
    }

    @Override
    public int getCount() {
        if(predictions != null)
            return predictions.size();
        else
            return 0;
    }

    /**
     * Returns null for an empty list or an out-of-range index instead of throwing; for example,
     * index 3 on a two-item list gives null.
     */
    public final AddressPrediction getPrediction(int index) {
        try {
            if (predictions.size() > 0)
                return predictions.get(index);
            else
                return null;
        } catch (IndexOutOfBoundsException e) {
            return null;
        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected final FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                // A null constraint returns empty results with a count of 0.
                if (constraint != null) {
                    // Query the autocomplete API for the (constraint) search string.
                    ArrayList<AddressPrediction> fetched = fetchPredictions(constraint);
                    // On failure, values stays null and count stays 0.
                    if (fetched != null) {
                        // The API successfully returned results.
                        filterResults.values = fetched;
                        filterResults.count = fetched.size();
                    }
                }
                return filterResults;
            }

            @Override
            protected final void publishResults(CharSequence constraint, FilterResults results) {
                // Replaces the list whenever results exist, including with null values after a
                // failed fetch, which getCount then reports as zero rows.
                if (constraint != null && results != null)
                    predictions = (ArrayList<AddressPrediction>) results.values;
                if (results != null && results.count > 0) {
                    // The API returned at least one result, update the data.
                    notifyDataSetChanged();
                } else {
                    // The API did not return any results, invalidate the data set.
                    notifyDataSetInvalidated();
                }
            }
        };
    }

    @Override
    @NonNull
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // Builds the row text: the query is bolded and each word capitalized.

        PlaceSearchAdapter.PlaceViewHolder holder;
        // New rows are inflated and tagged with a holder; recycled rows reuse the holder stored in
        // their tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.place_search_result, null, true);
            holder = new PlaceSearchAdapter.PlaceViewHolder();
            holder.text = (TextView)convertView.findViewById(R.id.place_text);
            convertView.setTag(holder);
        } else {
            holder = (PlaceSearchAdapter.PlaceViewHolder)convertView.getTag();
        }
        StringBuilder builder = new StringBuilder();
        AddressPrediction item = getPrediction(position);
        String fullAddress = item.toString();
        // Splits the address at commas. The first segment ends with a line break, middle segments
        // are joined by ", " and the last has no separator. Example: "12 Main St, Springfield, IL"
        // with lastQuery "main" becomes "12 <b>main</b> St,<br>Springfield, Il".
        String [] elements = fullAddress.split(",");
        for (int i = 0; i < elements.length; i++) {
            if (i == 0) {
                // The segment is lowercased first so the lowercased query matches no matter how
                // the address is cased.
                String text = elements[i].toLowerCase().replace(lastQuery,"<b>"+lastQuery+"</b>");
                builder.append(capitalizeWords(text.trim())  + ",<br>");
            }
            else if (i < elements.length - 1) {
                String text = elements[i].toLowerCase().replace(lastQuery,"<b>"+lastQuery+"</b>");
                builder.append(capitalizeWords(text.trim()) + ", ");
            }
            else {
                String text = elements[i].toLowerCase().replace(lastQuery,"<b>"+lastQuery+"</b>");
                builder.append(capitalizeWords(text.trim()));
            }
        }
        holder.text.setText(Html.fromHtml(builder.toString()));
        return convertView;
    }

    /**
     * Uppercases the first character of each space-separated word and rejoins the words with
     * single spaces. A word that starts with a tag, such as "<b>main</b>", keeps its first letter
     * lowercase because only the "<" is uppercased.
     */
    private static String capitalizeWords(String input) {
        StringBuilder output = new StringBuilder();
        String [] parts = input.split(" ");
        for (int i = 0; i < parts.length; i++) {
            String cap = parts[i].substring(0, 1).toUpperCase() + parts[i].substring(1);
            output.append(cap + ((i < parts.length-1)?" ":""));
        }
        return output.toString();
    }

    /**
     * Queries the Places autocomplete API synchronously, waiting up to 60 seconds, so it must run
     * off the UI thread, as the Filter does. It returns null when the client is disconnected, or
     * after passing a failed status to the Places error handling. Otherwise each prediction's
     * place id and full text are copied into an AddressPrediction with no place details.
     */
    public ArrayList<AddressPrediction> fetchPredictions(CharSequence constraint) {
        lastQuery = constraint.toString().toLowerCase();
        if(apiClient.isConnected() ) {
            PendingResult result = Places.GeoDataApi.getAutocompletePredictions(apiClient, constraint.toString(), bounds, filter);
            AutocompletePredictionBuffer autocompletePredictions = (AutocompletePredictionBuffer)result.await(60L, TimeUnit.SECONDS);
            Status status = autocompletePredictions.getStatus();
            if(!status.isSuccess()) {
                PlayServicesErrorDialogs.handlePlacesError(status.getStatusCode(), status.getStatusMessage(), getContext());
                // The buffer is released before returning on the failure path as well.
                autocompletePredictions.release();
                return null;
            } else {
                Iterator iterator = autocompletePredictions.iterator();
                ArrayList addressPredictionList = new ArrayList(autocompletePredictions.getCount());
                while(iterator.hasNext()) {
                    AutocompletePrediction next = (AutocompletePrediction)iterator.next();
                    addressPredictionList.add(new AddressPrediction(next.getPlaceId(), next.getFullText(null), null));
                }
                // Released only after every prediction has been copied out of the buffer.
                autocompletePredictions.release();
                return addressPredictionList;
            }
        } else {
            return null;
        }
    }

    /**
     * Holds the row's text view in the row's tag, so a recycled row skips the findViewById lookup.
     */
    static final class PlaceViewHolder {
        public TextView text;
    }

}
