package com.evvidor.team.utility;

import android.arch.persistence.room.Room;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.evvidor.team.activity.review.ReviewObj;
import com.evvidor.team.persistence.EvvidorDatabase;
import com.evvidor.team.persistence.models.PendingAction;
import com.evvidor.team.pojo.LoginPojo;
import com.evvidor.team.pojo.UserEntitlementPojo;

import java.util.List;
import java.util.Optional;

import io.reactivex.Flowable;

/**
 * Central store for the default SharedPreferences, the cookie preference file and the Room
 * database. Small flags are read and written directly. Reads and writes that return a Flowable
 * hand this store to a helper callable or publisher, so the work runs on each subscription, on
 * whatever scheduler the caller picks, since none is set here. The helpers reach preferences,
 * cookiePrefs and database through package access.
 */
public final class PreferenceStore {
    public final SharedPreferences preferences;

    /**
     * Same file name that DimensionUtils.getZipcode reads; clearSession empties it.
     */
    final SharedPreferences cookiePrefs;

    final EvvidorDatabase database;

    public PreferenceStore(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        cookiePrefs = context.getSharedPreferences("preferences_for_api_cookie_set", Context.MODE_PRIVATE);
        // Each PreferenceStore builds its own database object. fallbackToDestructiveMigration
        // makes Room drop and recreate the tables, losing queued pending actions, when the schema
        // version changes without a migration.
        database = Room.databaseBuilder(context.getApplicationContext(),
                EvvidorDatabase.class, "evvidor-db").fallbackToDestructiveMigration().build();
    }

    public final void markAppRated() {
        preferences.edit()
                .putBoolean("app_rated_key", true)
                .apply();
    }

    public final int getPlacedOrdersCount() {
        // Returns 0 when no order count has been stored yet.
        return preferences.getInt("placed_orders_counter", 0);
    }

    public final void markDishesReviewed() {
        preferences.edit()
                .putBoolean("dishes_reviewed", true)
                .apply();
    }

    public final Flowable<Boolean> saveEntitlements(UserEntitlementPojo userEntitlementPojo) {
        // fromPublisher means the entitlement is written once for each subscriber, at subscription
        // time.
        return Flowable.fromPublisher(new EntitlementSaveAction(this, userEntitlementPojo));
    }

    public final Flowable<Boolean> clearSession() {
        return Flowable.fromCallable(new ClearSessionCallable(this));
    }

    public final Flowable<Optional<String>> getIdentityToken() {
        return Flowable.fromCallable(new GetIdentityTokenCallable(this));
    }

    public final Flowable<Boolean> getLayoutOrientation() {
        return Flowable.fromCallable(new GetOrientationCallable(this));
    }

    public final Flowable<Boolean> saveLogin(LoginPojo login) {
        return Flowable.fromCallable(new LoginSaveTask(this, login));
    }

    public final Flowable<String> getZipCode() {
        return Flowable.fromCallable(new ZipcodeReadTask(this));
    }

    public final Flowable<String> saveZipCode() {
        return getZipCode()
                .flatMap(new ZipcodeSaveFunction(this));
    }

    public final Flowable<Boolean> saveReview(boolean skip, ReviewObj obj) {
        // The review is queued as a PendingAction row rather than sent at once; getPendingActions
        // and deletePendingAction cover the rest of that queue.
        return Flowable.fromCallable(new SaveReviewCallable(this, obj, skip));
    }

    public final Flowable<List<PendingAction>> getPendingActions() {
        return database.pendingActionDao().observeAll();
    }

    public final Flowable<Boolean> deletePendingAction(PendingAction action) {
        return Flowable.fromCallable(new DeletePendingActionCallable(this, action));
    }

    public final Flowable<Tuple3<String, String, String>> getUserContactInfo() {
        return Flowable.fromCallable(new GetUserContactCallable(this));
    }
}
