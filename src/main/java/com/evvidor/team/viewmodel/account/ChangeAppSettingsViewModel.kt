package com.evvidor.team.viewmodel.account

import android.databinding.ObservableField
import com.evvidor.team.MunchApplication
import com.evvidor.team.rx.getMainScheduler
import com.evvidor.team.rx.network
import com.evvidor.team.utility.ToggleSettingAction
import com.evvidor.team.viewmodel.ObservableViewModel
import io.reactivex.Flowable

open class ChangeAppSettingsViewModel : ObservableViewModel() {
    /**
     * Starts false and stays false until the login-status consumer sets it.
     */
    val enabled = ObservableField<Boolean>(false)

    override fun onReady() {
        // Follows login status for the whole life of the view model so the toggle reflects the
        // current account.
        addDisposable(MunchApplication.getInstance().appModel
                .observeLoginStatus()
                .observeOn(getMainScheduler())
                .subscribe(AppSettingsToggleConsumer(this), b.a.a::b))
    }

    fun toggleSetting() {
        // The new value is the negation of the current one and is written on the network
        // scheduler; enabled.get() must not be null here, as it starts false.
        addDisposable(MunchApplication.getInstance().appModel.run { Flowable.fromCallable(ToggleSettingAction(this.localStorage, !enabled.get()!!)).subscribeOn(network()) }
                .observeOn(getMainScheduler())
                .subscribe(AppSettingsToggleConsumerAlt(this), b.a.a::b))
    }
}
