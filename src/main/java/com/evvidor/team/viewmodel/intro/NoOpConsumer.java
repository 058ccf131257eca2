package com.evvidor.team.viewmodel.intro;

import io.reactivex.functions.Consumer;

/**
 * Stateless, so one shared instance is enough; it ignores every emitted value.
 */
final class NoOpConsumer implements Consumer {
  static final Consumer INSTANCE = new NoOpConsumer();

  private NoOpConsumer() {
    //Do nothing
  }

  @SuppressWarnings("EmptyMethod") @Override public final void accept(Object t) {
    //Nothing; operator that does nothing
  }
}
