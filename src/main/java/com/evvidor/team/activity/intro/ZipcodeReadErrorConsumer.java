package com.evvidor.team.activity.intro;

import com.evvidor.EvvidorException;

import io.reactivex.functions.Consumer;

/**
 * Stateless logger for zipcode preference read failures, shared as a singleton.
 */
final class ZipcodeReadErrorConsumer implements Consumer {
    static final Consumer INSTANCE = new ZipcodeReadErrorConsumer();

    private ZipcodeReadErrorConsumer() {
    }

    @Override
    public final void accept(Object throwable) {
        b.a.a_2.b(new EvvidorException("Unable to read zipcode from preferences", (Throwable) throwable));
    }
}
