// Stand-in for Segment's Google Analytics integration: it is not served; its factory creates no integration, so nothing goes to Google Analytics.
package com.segment.analytics.android.integrations.google.analytics;

import com.segment.analytics.Analytics;
import com.segment.analytics.ValueMap;
import com.segment.analytics.integrations.Integration;

public final class GoogleAnalyticsIntegration {
    public static final Integration.Factory FACTORY = new Integration.Factory() {
        @Override
        public Integration<?> create(ValueMap settings, Analytics analytics) {
            return null;
        }

        @Override
        public String key() {
            return "Google Analytics";
        }
    };

    private GoogleAnalyticsIntegration() {
    }
}
