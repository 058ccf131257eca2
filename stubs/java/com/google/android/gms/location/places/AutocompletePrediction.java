// Stand-in for Google Play services' AutocompletePrediction: Play services can't be had here; one suggested place.
package com.google.android.gms.location.places;

import android.text.style.CharacterStyle;

public interface AutocompletePrediction {
    String getPlaceId();

    CharSequence getFullText(CharacterStyle matchStyle);
}
