/*
 * Sends tracking and screen events to Segment through the Analytics instance for the given
 * context. Every event carries client_platform "Android" plus its own properties, and numbers and
 * booleans keep their own types rather than becoming strings. setDeviceToken instead stores a push
 * registration id in the shared analytics context, so it travels with later events rather than
 * being its own event.
 */
package com.evvidor.team.integrations

import android.content.Context
import com.segment.analytics.Analytics
import com.segment.analytics.Properties

object SegmentEvents {
    /**
     * Zip codes are sent as given (null before one is saved). Empty strings are not filtered out.
     */
    fun trackSharedInvites(context: Context, sharedVia: String, sharedContext: String, zip: String?) {
        Analytics.with(context).track("Shared Invites",
                Properties()
                        .putValue("client_platform", "Android")
                        .putValue("shared_invite_via", sharedVia)
                        .putValue("context", sharedContext)
                        .putValue("zipcode", zip))
    }

    @JvmStatic

    fun trackViewReferralCta(context: Context, viewContext: String, zip: String) {
        // Unlike trackSharedInvites, this zip is non-null. A Java caller passing null gets an
        // exception from Kotlin's parameter check.
        Analytics.with(context).track("View Referral CTA",
                Properties()
                        .putValue("client_platform", "Android")
                        .putValue("context", viewContext)
                        .putValue("zipcode", zip))
    }

    @JvmStatic
    fun trackNamedEvent(context: Context, trackingName: String, source: String) {
        // The event name comes from the caller, so any name can be tracked with just a source and
        // the platform.
        Analytics.with(context).track(trackingName,
                Properties()
                        .putValue("client_platform", "Android")
                        .putValue("source", source))
    }

    @JvmStatic
    fun trackChangeSupportTopic(context: Context, category: String) {
        Analytics.with(context).track("Change Support Topic",
                Properties()
                        .putValue("client_platform", "Android")
                        .putValue("topic", category))
    }

    @JvmStatic

    fun trackChangeSupportQuestion(context: Context, subcategory: String) {
        Analytics.with(context).track("Change Support Question",
                Properties()
                        .putValue("client_platform", "Android")
                        .putValue("question", subcategory))
    }

    fun trackDatePicked(context: Context) {
        Analytics.with(context).track("Tapped Date Picker Date",
                Properties()
                        .putValue("client_platform", "Android")
                        .putValue("date_picked", true))
    }

    fun trackScreen(event: String, zipcode: String, context: Context) {
        // This records a screen view rather than a track event. "[Android]" is the category and
        // the given event is the screen name.
        Analytics.with(context).screen("[Android]", event,
                Properties()
                        .putValue("client_platform", "Android")
                        .putValue("shipping_zipcode", zipcode))

    }

    fun trackWeeklyPurchase(context: Context, price: Double) {
        // The price goes in as a number, for example 24.99, not as text as in the Firebase events.
        Analytics.with(context).track("Weekly Purchase",
                Properties()
                        .putValue("client_platform", "Android")
                        .putValue("weekly_purchase", price))
    }

    fun trackWeeklySkipped(context: Context, itemId: Long) {
        Analytics.with(context).track("Weekly Skipped",
                Properties()
                        .putValue("client_platform", "Android")
                        .putValue("item_id", itemId))
    }

    fun trackWeeklyUnskipped(context: Context, itemId: Long) {
        Analytics.with(context).track("Weekly Unskipped",
                Properties()
                        .putValue("client_platform", "Android")
                        .putValue("item_id", itemId))
    }

    //Segment device token registration
    @JvmStatic
    fun setDeviceToken(context: Context, registrationId: String) {
        // The token is stored in the context shared by this Analytics instance, not attached to a
        // single event.
        Analytics.with(context).analyticsContext.putDeviceToken(registrationId)
    }
}
