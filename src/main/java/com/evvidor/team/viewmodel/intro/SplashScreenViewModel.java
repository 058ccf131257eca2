package com.evvidor.team.viewmodel.intro;

import android.databinding.ObservableField;

import com.evvidor.EvvidorException;
import com.evvidor.team.MunchApplication;
import com.evvidor.team.viewmodel.ObservableViewModel;
import timber.log.Timber;

/**
 * Holds the splash screen state as observable flags for data binding: logout progress, visibility
 * and whether the screen should finish.
 */
public class SplashScreenViewModel extends ObservableViewModel {
  /**
   * Flag that logout is in progress.
   */
  public ObservableField<Boolean> loggingOut = new ObservableField<>(false);

  /**
   * Flag that the splash screen view should be visible.
   */
  public ObservableField<Boolean> visible = new ObservableField<>(true);

  /**
   * Flag that the splash screen should be finished.
   */
  public ObservableField<Boolean> finished = new ObservableField<>(false);

  /**
   * The flag is raised before the logout call so bound views show progress first. A successful
   * result is ignored, and a failure is wrapped in a EvvidorException with its cause kept.
   */
  public final void logout() {
    this.loggingOut.set(true);

    MunchApplication.getInstance().appModel.logout().
        subscribe(NoOpConsumer.INSTANCE, throwable -> {
          Timber.e(new EvvidorException("unable to logout", throwable));
        });
  }

  public final void setVisible(boolean visible) {
    this.visible.set(visible);
  }

  public final void finish() {
    this.finished.set(true);
  }

  /**
   * Shows or hides the video surface, which is shown while the screen is not finished.
   */
  public final void setVideoVisible(boolean visible) {
    this.finished.set(!visible);
  }
}
