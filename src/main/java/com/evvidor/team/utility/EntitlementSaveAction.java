/*
 * Publisher that, when subscribed, copies the social invitation and sharing texts from an
 * entitlement into the default preferences. It then emits TRUE and completes, all on the
 * subscribing thread. PreferenceStore.saveEntitlements wraps it with Flowable.fromPublisher.
 */
package com.evvidor.team.utility;

import android.content.SharedPreferences;

import com.evvidor.team.pojo.EntitlementSocialPojo;
import com.evvidor.team.pojo.UserEntitlementPojo;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

final class EntitlementSaveAction implements Publisher<Boolean> {
    private final PreferenceStore owner;
    private final UserEntitlementPojo entitlement;

    EntitlementSaveAction(PreferenceStore owner, UserEntitlementPojo entitlement) {
        this.owner = owner;
        this.entitlement = entitlement;
    }

    @Override
    public final void subscribe(Subscriber<? super Boolean> subscriber) {

        SharedPreferences.Editor editor = owner.preferences.edit();

        // When the entitlement has no social block, nothing is written, but the empty apply and
        // the TRUE emission still happen, so callers cannot tell the two cases apart.
        EntitlementSocialPojo socPojo = entitlement.getSocial();

        if (socPojo != null) {
            editor.putString("invite_title", socPojo.getInvitation_title());
            editor.putString("invite_text", socPojo.getInvitation_text());
            editor.putString("social_text", socPojo.getSocial_text());
            // The preference key and the getter differ here: social_url stores the invitation URL.
            editor.putString("social_url", socPojo.getInvitation_url());
            editor.putString("social_facebook", socPojo.getFacebook_text());
            editor.putString("social_twitter", socPojo.getTwitter_text());
            editor.putString("social_email", socPojo.getEmail_text());
        }

        editor.apply();

        // Emits only after apply, so a subscriber that reads these keys next sees the new values
        // in memory even if the disk write is still pending.
        subscriber.onNext(Boolean.TRUE);
        subscriber.onComplete();
    }
}
