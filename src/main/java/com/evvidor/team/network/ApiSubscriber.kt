/*
 * Subscribes to API streams and turns their outcomes into screen feedback and callbacks. It holds
 * the screen only weakly. It shows a spinner on start and hides it on each item or on an error,
 * then passes items to the success callback. Errors are sorted into session, HTTP, timeout,
 * connection and other cases. Each is logged and handed to the error callback as an
 * EvvidorException, except session failures, which offer a restart at the splash screen.
 */
package com.evvidor.team.network

import android.content.Intent
import com.google.gson.Gson
import com.evvidor.EvvidorException
import com.evvidor.team.MunchApplication
import com.evvidor.team.R
import com.evvidor.team.activity.intro.SplashScreen
import com.evvidor.team.interfaces.ResultCallback
import com.evvidor.team.interfaces.ScreenActions
import com.evvidor.team.pojo.ErrorsPojo
import com.evvidor.team.pojo.ServerError
import io.reactivex.subscribers.DisposableSubscriber
import retrofit2.HttpException
import java.lang.ref.WeakReference
import java.net.ConnectException
import java.net.SocketTimeoutException
import timber.log.Timber

class ApiSubscriber<T> @JvmOverloads constructor(view: ScreenActions? = null, private val successCallback: ResultCallback<T>? = null, private val errorCallback: ResultCallback<EvvidorException>? = null, private val spinnerEnabled: Boolean = false) : DisposableSubscriber<T>() {
    /**
     * The reference is weak so that a pending request does not keep a closed screen in memory, and
     * every use checks for null.
     */
    private val viewRef = WeakReference(view)

    /**
     * For calls that need no screen, no spinner and no error callback.
     */
    constructor(successCallback: ResultCallback<T>?) : this(null, successCallback)

    override fun onStart() {
        super.onStart()
        // A failure while showing the spinner is only logged, so the subscription still proceeds.
        try {
            val view = viewRef.get()
            if (view != null && spinnerEnabled)
                view.showLoading()
        } catch (err: Throwable) {
            Timber.e(EvvidorException("unable to show spinner", err))
        }
    }

    /**
     * Called when response comes without errors
     * @param o data to process
     */
    override fun onNext(o: T) {
        // The spinner is hidden before the callback runs, so the callback can show its own UI. If
        // several items arrive, it is hidden each time.
        hideSpinner()
        successCallback?.onResult(o)
    }

    /**
     * Called when any errors happened
     * @param t error
     */
    override fun onError(t: Throwable) {
        hideSpinner()
        when(t) {
            is SessionRefreshException -> {
                Timber.e(EvvidorException("unable to refresh user session", t))
                // The error callback is not called in this case. If the screen is gone, only the
                // log remains. The restart starts from the application context, which needs
                // NEW_TASK, and CLEAR_TASK drops the existing back stack.
                viewRef.get()?.showSessionError {
                    val intent = Intent(MunchApplication.getInstance(), SplashScreen::class.java);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK);
                    MunchApplication.getInstance().startActivity(intent)
                }
            }
            is HttpException -> {
                val ex = toEvvidorException(t)
                Timber.e(ex)
                errorCallback?.onResult(ex)
            }
            is SocketTimeoutException -> {
                val ex = EvvidorException("call_timeout", MunchApplication.getAppContext().getString(R.string.network_socket_timeout), t)
                Timber.e(ex)
                // Loading is hidden above for every error; only a timeout also tells the screen.
                viewRef.get()?.showTimeoutError()
                errorCallback?.onResult(ex)
            }
            is ConnectException -> {
                val ex = EvvidorException("connection_error", MunchApplication.getAppContext().getString(R.string.network_socket_timeout), t)
                Timber.e(ex)
                errorCallback?.onResult(ex)
            }
            else -> {
                // t.message can be null, in which case the exception carries no message.
                val ex = EvvidorException("error", t.message, t)
                Timber.e(ex)
                errorCallback?.onResult(ex)
            }
        }
    }

    /**
     * Nothing to do on completion, because the spinner is hidden in onNext and onError.
     */
    override fun onComplete() {}

    private fun hideSpinner() {
        try {
            val view = viewRef.get()
            if (view != null && spinnerEnabled)
                view.hideLoading()
        } catch (err: Throwable) {
            Timber.e(EvvidorException("unable to hide spinner", err))
        }
    }

    companion object {

        /**
         * info stays "Unknown" if reading the response fails, and the catch then falls back to the
         * exception's own message. The header names and body length come from the request. For
         * example: "500 POST -> <url> Header names: [[Authorization]] Body length: [42]".
         */
        private infix fun toEvvidorException(e: HttpException): EvvidorException {
            var info = "Unknown"
            try {
                val gson = Gson()
                val method = e.response().raw().request().method()
                val url = e.response().raw().request().url().toString()
                val errorCode = e.response().code()

                val responseHeader = e.response().raw().request().headers().names()
                val responseBody = e.response().raw().request().body()?.contentLength()

                info = "$errorCode $method -> $url Header names: [$responseHeader] Body length: [$responseBody]"

                // A missing error body makes !! throw, which lands in the catch below. The body
                // text is read once and parsed into both error shapes.
                val body = e.response().errorBody()!!.string()
                val serverError = gson.fromJson(body, ServerError::class.java)
                val error = gson.fromJson(body, ErrorsPojo::class.java)

                // The message is chosen in order: first ServerError's errors.base, then the
                // top-level base, then the raw body text.
                return if (serverError.errors != null)
                    EvvidorException(info, serverError.errors.base, e)
                else if (error.base != null)
                    EvvidorException(info, error.base, e)
                else
                    EvvidorException(info, body, e)
            } catch (err: Throwable) {
                return EvvidorException(info, e.message, e)
            }
        }
    }
}

