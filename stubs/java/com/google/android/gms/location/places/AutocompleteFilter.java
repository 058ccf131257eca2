// Stand-in for Google Play services' AutocompleteFilter: Play services can't be had here; the app passes it (or null) to its place search adapters.
package com.google.android.gms.location.places;

public class AutocompleteFilter {
    public static final int TYPE_FILTER_ADDRESS = 2;

    /**
     * Never read here, whereas Play services limits suggestions to this place type.
     */
    private final int typeFilter;

    private AutocompleteFilter(int typeFilter) {
        this.typeFilter = typeFilter;
    }

    public static final class Builder {
        private int typeFilter;

        public Builder setTypeFilter(int typeFilter) {
            this.typeFilter = typeFilter;
            return this;
        }

        public AutocompleteFilter build() {
            return new AutocompleteFilter(typeFilter);
        }
    }
}
