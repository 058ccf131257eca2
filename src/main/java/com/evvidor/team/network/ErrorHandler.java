/*
 * Supplies the retryWhen handler used around API requests. An HTTP 401 triggers a session refresh
 * with the stored refresh token and, once the new session is saved, a resubscription of the
 * original request. Every other error ends the request, and so does a refresh that fails or has no
 * token; those two cases first log out and then raise SessionRefreshException.
 */
package com.evvidor.team.network;

import com.evvidor.team.MunchApplication;
import com.evvidor.team.datamodel.AppModel;
import com.evvidor.team.pojo.RefreshSessionPojo;
import com.evvidor.team.utility.PreferenceStore;
import com.evvidor.team.utility.RefreshSessionCall;
import com.evvidor.team.utility.SessionRefreshCall;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;

import org.reactivestreams.Publisher;

import retrofit2.HttpException;

public class ErrorHandler {

    /**
     * Read from the application when the handler is built; createRetryHandler makes a new instance
     * per call.
     */
    AppModel appModel = MunchApplication.getInstance().appModel;

    // On 401 the session is refreshed and the request retried; if that is not possible the user is logged out
    Function<Flowable<Throwable>, Publisher<?>> retryHandler = byErrorSource -> {

        // retryWhen resubscribes for each item the returned publisher emits and stops on its
        // error, so each branch below must emit to retry or fail to give up.
        return byErrorSource.flatMap(error -> {
            if (error instanceof HttpException) {

                HttpException httpError = (HttpException)error;

                if (httpError.code() == 401) {

                    PreferenceStore localStorage = appModel.localStorage;
                    // SessionRefreshCall yields the token passed to refreshSession below; an empty
                    // result means there is none to use.
                    return Flowable.fromCallable(new SessionRefreshCall(localStorage)).flatMap(result -> {

                        if (result.isPresent()) {
                            String refreshToken = result.get();

                            Flowable<RefreshSessionPojo> session = appModel.webRepository.evvidorService.refreshSession(refreshToken);
                            Predicate<Throwable> predicate = Functions.alwaysFalse();
                            ObjectHelper.requireNonNull(predicate, "predicate is null");
                            // The refresh call is not retried (the predicate refuses every error),
                            // and the new session is stored before the original request is retried.
                            return session.retry(predicate).flatMap(newSession -> {
                                PreferenceStore localStorage2 = appModel.localStorage;
                                // RefreshSessionCall stores the new session; its result is the
                                // item that makes retryWhen resend the original request.
                                return Flowable.fromCallable(new RefreshSessionCall(localStorage2, newSession));

                            }).onErrorResumeNext((Function<Throwable, Publisher<Object>>) refreshError -> appModel.logout()
                                .flatMap(ignored -> toSessionRefreshError(refreshError)));
                        }

                        // With no refresh token, log out, then fail with SessionRefreshException
                        // wrapping the original 401.
                        return appModel.logout()
                            .flatMap(ignored -> toSessionRefreshErrorFromHttp(httpError));
                    });
                }
            }

            // Non-HTTP errors and other status codes pass through unchanged, so they are not
            // retried.
            return Flowable.error(error);
        });
    };

    public static Function<Flowable<Throwable>, Publisher<?>> createRetryHandler() {
        ErrorHandler errors = new ErrorHandler();
        return errors.retryHandler;
    }

    final static Publisher toSessionRefreshError(Throwable error) throws Exception {
        return Flowable.error(new SessionRefreshException(error));
    }

    final static Publisher toSessionRefreshErrorFromHttp(HttpException error) throws Exception {
        return Flowable.error(new SessionRefreshException(error));
    }
}
