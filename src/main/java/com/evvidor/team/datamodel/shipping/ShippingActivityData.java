/*
 * Immutable texts for the shipping-only screen. Instances are made only through Builder, whose
 * constructor takes all three texts, so none can be left out.
 */
package com.evvidor.team.datamodel.shipping;

/**
 * Texts of the shipping-only screen: title, description and the text of its link.
 */
public final class ShippingActivityData {
    public final String title;
    public final String subtitle;
    public final String linkText;

    private ShippingActivityData(Builder builder) {
        this.title = builder.title;
        // The builder's description is stored in the subtitle field.
        this.subtitle = builder.description;
        this.linkText = builder.linkText;
    }

    public static final class Builder {
        private final String title;
        private final String description;
        private final String linkText;

        public Builder(String title, String description, String linkText) {
            this.title = title;
            this.description = description;
            this.linkText = linkText;
        }

        /**
         * Each call returns a new instance holding the same three texts.
         */
        public ShippingActivityData build() {
            return new ShippingActivityData(this);
        }
    }
}
