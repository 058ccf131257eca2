/*
 * Base ViewModel that carries loading and message state as LiveData for the screen to observe, and
 * implements ScreenActions by posting to them. Subclasses register RxJava disposables through
 * addDisposable, and all are disposed in onCleared. The AppModel is read from the application
 * instance when the object is built.
 */
package com.evvidor.team.viewmodel;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.MutableLiveData;

import com.evvidor.team.MunchApplication;
import com.evvidor.team.R;
import com.evvidor.team.datamodel.AppModel;
import com.evvidor.team.interfaces.ActionableMessage;
import com.evvidor.team.interfaces.ScreenActions;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class ObservableViewModel extends ViewModel implements ScreenActions {

    private CompositeDisposable disposables = new CompositeDisposable();

    protected final void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // CompositeDisposable.clear disposes every registered subscription but leaves the
        // container usable.
        disposables.clear();
    }

    /**
     * Empty hook that subclasses may override.
     */
    public void onReady() {

    }

    protected final AppModel getAppModel() {
        return appModel;
    }

    /**
     * Field initializer, so MunchApplication.getInstance() must already be set when any subclass
     * is constructed.
     */
    private AppModel appModel = MunchApplication.getInstance().appModel;

    public MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public MutableLiveData<ActionableMessage> messages = new MutableLiveData<>();

    @Override
    public final void showLoading() {
        // LiveData.setValue must run on the main thread; every show and hide method here uses it.
        loading.setValue(true);
    }

    @Override
    public final void hideLoading() {
        loading.setValue(false);
    }

    @Override
    public final void showTimeoutError() {
        // The timeout text comes from the application context, so no activity reference is needed.
        messages.setValue(new ActionableMessage(MunchApplication.getAppContext().getString(R.string.network_socket_timeout)));
    }

    @Override
    public final void showMessage(String message) {
        messages.setValue(new ActionableMessage(message));
    }

    @Override
    public final void showSessionError(final Runnable action) {
        messages.setValue(new ActionableMessage(MunchApplication.getAppContext().getString(R.string.session_error), action));
    }

    @Override
    public final void showMessageWithAction(String message, final Runnable action) {
        messages.setValue(new ActionableMessage(message, action));
    }

    /**
     * Overload that adds a secondary action to the message; it is not part of ScreenActions.
     */
    public final void showMessage(String message, final Runnable action,
                             final Runnable secondaryAction) {
        messages.setValue(new ActionableMessage(message, action, secondaryAction));
    }
}
