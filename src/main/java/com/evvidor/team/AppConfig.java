/*
 * Holds backend and map endpoints, read once from system properties when the class loads, with the
 * page links built from the base URL.
 */
package com.evvidor.team;

/**
 * Where the app finds its backend. The base URL is scheme://host[:port] with no path and no
 * trailing "/"; runs and tests point it at their server with -Devvidor.baseUrl=...
 */
public final class AppConfig {

    /**
     * Set the property before anything touches this class; later changes are not seen.
     */
    public static final String baseUrl = System.getProperty("evvidor.baseUrl", "http://127.0.0.1:8080");

    /** Base of the Google Maps web API; runs and tests point it at their server too. */
    public static final String googleBaseUrl = System.getProperty("evvidor.googleBaseUrl", "https://maps.googleapis.com");

    /** Segment write key. */
    public static final String apiKey = System.getProperty("evvidor.apiKey", "evvidor-android");

    public static final String termsAndPrivacyUrl = baseUrl + "/terms-and-privacy";

    public static final String faqUrl = baseUrl + "/faq";

    private AppConfig() {
    }
}
