/*
 * Wraps a Runnable and forwards run to it unchanged; instances are created only through wrap.
 */
package com.evvidor.team.rx;

final class RunnableWrapper implements Runnable {

    private final Runnable delegate;

    private RunnableWrapper(Runnable delegate) {
        this.delegate = delegate;
    }

    static Runnable wrap(Runnable runnable) {
        return new RunnableWrapper(runnable);
    }

    @Override
    public void run() {
        delegate.run();
    }
}
