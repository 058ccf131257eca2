package com.evvidor.team.viewmodel.account

import android.databinding.ObservableField
import com.evvidor.team.MunchApplication
import com.evvidor.team.rx.AppSchedulers.getMainScheduler
import com.evvidor.team.rx.AppSchedulers.getPoolScheduler
import com.evvidor.team.utility.SetOrientationCallable
import com.evvidor.team.viewmodel.ObservableViewModel
import io.reactivex.Flowable
import java.util.concurrent.Callable
import timber.log.Timber

open class ChangeAppSettingsViewModel : ObservableViewModel() {
    /**
     * Starts false and stays false until the layout orientation consumer sets it.
     */
    @JvmField val enabled = ObservableField<Boolean>(false)

    override fun onReady() {
        // Follows the stored layout orientation for the whole life of the view model so the toggle
        // reflects it.
        addDisposable(MunchApplication.getInstance().appModel
                .observeLayoutOrientation()
                .observeOn(getMainScheduler())
                .subscribe(AppSettingsToggleConsumer(this), { Timber.e(it) }))
    }

    fun toggleSetting() {
        // The new value is the negation of the current one and is written on the network
        // scheduler; enabled.get() must not be null here, as it starts false.
        addDisposable(MunchApplication.getInstance().appModel.run { Flowable.fromCallable(SetOrientationCallable(this.localStorage, !enabled.get()!!) as Callable<Boolean>).subscribeOn(getPoolScheduler()) }
                .observeOn(getMainScheduler())
                .subscribe(AppSettingsToggleConsumerAlt(this), { Timber.e(it) }))
    }
}
