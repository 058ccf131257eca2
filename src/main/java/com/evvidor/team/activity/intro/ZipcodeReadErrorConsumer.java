/*
 * Single shared error consumer that wraps the received Throwable in an EvvidorException and logs
 * it through Timber; the private constructor makes INSTANCE the only object.
 */
package com.evvidor.team.activity.intro;

import com.evvidor.EvvidorException;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

final class ZipcodeReadErrorConsumer implements Consumer {
    static final Consumer INSTANCE = new ZipcodeReadErrorConsumer();

    private ZipcodeReadErrorConsumer() {
    }

    @Override
    public final void accept(Object throwable) {
        Timber.e(new EvvidorException("Unable to read zipcode from preferences", (Throwable) throwable));
    }
}
