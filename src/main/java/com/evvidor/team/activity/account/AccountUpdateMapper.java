/*
 * Used as a flatMap step after the account-completion request. It ignores the response and emits a
 * Flowable that runs NameSaveTask with the app's local PreferenceStore and the activity's first
 * and last name, read when the response arrives rather than when the request was built.
 */
package com.evvidor.team.activity.account;

import com.evvidor.team.MunchApplication;
import com.evvidor.team.utility.NameSaveTask;
import com.evvidor.team.utility.PreferenceStore;

import io.reactivex.functions.Function;

final class AccountUpdateMapper implements Function {
    private final CompleteAccountActivity activity;

    @Override
    public final Object apply(Object pojo) {
        CompleteAccountActivity completeAccountActivity = this.activity;
        PreferenceStore preferenceStore = MunchApplication.getInstance().appModel.localStorage;
        String firstName = completeAccountActivity.accountData.firstName;
        String lastName = completeAccountActivity.accountData.lastName;
        return io.reactivex.Flowable.fromCallable(new NameSaveTask(preferenceStore, firstName, lastName));
    }

    AccountUpdateMapper(CompleteAccountActivity activity) {
        this.activity = activity;
    }
}
