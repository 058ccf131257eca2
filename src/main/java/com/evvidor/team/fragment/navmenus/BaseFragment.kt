/*
 * Ties Rx subscriptions to the fragment lifecycle and forwards a view model's loading and message
 * LiveData to the hosting activity's BaseView. Subclasses hand disposables to untilStop or
 * untilDestroy, and onStop and onDestroyView clear them, so overrides of those two methods must
 * call super. observeViewModel first drops this fragment's earlier observers, so calling it again
 * does not stack observers.
 */
package com.evvidor.team.fragment.navmenus

import android.arch.lifecycle.Observer
import android.support.annotation.CallSuper
import android.support.v4.app.Fragment
import com.evvidor.team.MunchApplication
import com.evvidor.team.datamodel.AppModel
import com.evvidor.team.interfaces.ActionableMessage
import com.evvidor.team.interfaces.BaseView
import com.evvidor.team.viewmodel.ObservableViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class BaseFragment : Fragment() {

    /**
     * Cleared in onDestroyView, so subscriptions added here end when the view is torn down, not
     * when the fragment itself is destroyed.
     */
    private val mUntilDestroyDisposables = CompositeDisposable()
    private val mUntilStopDisposables = CompositeDisposable()

    protected val appModel: AppModel
        get() = MunchApplication.getInstance().appModel

    protected val baseView: BaseView?
        get() {
            // Resolves to null only while detached; an attached activity that does not implement
            // BaseView makes every read throw.
            return if (getActivity() is BaseView) {
                getActivity() as BaseView?
            } else if (getActivity() != null) {
                throw RuntimeException("Fragment: "
                        + javaClass.name
                        + " is attached to activity which is not implementing BaseView")
            } else {
                null
            }
        }

    @CallSuper
    override fun onStop() {
        super.onStop()
        // clear disposes the current entries but leaves the container usable, so untilStop still
        // works after the next onStart.
        mUntilStopDisposables.clear()
    }

    @CallSuper
    override fun onDestroyView() {
        super.onDestroyView()
        mUntilDestroyDisposables.clear()
    }

    fun untilStop(disposable: Disposable) {
        mUntilStopDisposables.add(disposable)
    }

    fun untilDestroy(disposable: Disposable) {
        mUntilDestroyDisposables.add(disposable)
    }

    open fun observeViewModel(observableViewModel: ObservableViewModel) {

        // Observers are keyed to this lifecycle owner, so removing them first keeps repeated calls
        // from duplicating callbacks.
        observableViewModel.loading.removeObservers(this)
        observableViewModel.loading.observe(this, Observer<Boolean> { aBoolean ->
            if (aBoolean == true) {
                val baseView = baseView
                // baseView is read on each emission because the fragment may be detached by then,
                // in which case nothing is shown.
                baseView?.showLoading()
            } else {
                val baseView = baseView
                baseView?.hideLoading()
            }
        })

        observableViewModel.messages.removeObservers(this)
        observableViewModel.messages.observe(this, Observer<ActionableMessage> { message ->
            if (message?.actionConfirm != null) {
                val baseView = baseView
                baseView?.showMessageWithAction(message.message, message.actionConfirm!!)
            } else {
                val baseView = baseView
                baseView?.showMessage(message?.message)
            }
        })
    }
}
