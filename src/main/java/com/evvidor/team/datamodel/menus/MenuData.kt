/*
 * Keeps a map from date to menu stream and listens to menu availability from construction on. Each
 * distinct availability clears the map and asks the app model to fetch the menus of upcoming open
 * days. Callers read through getMenu, which returns the stored stream or a single empty value.
 * getMenu and clearCache lock on this instance.
 */
package com.evvidor.team.datamodel.menus

import com.evvidor.EvvidorException
import com.evvidor.team.datamodel.AppModel
import com.evvidor.team.pojo.PromoBannerPojo
import com.evvidor.team.pojo.v7.MenuPojo
import com.evvidor.team.rx.AppSchedulers
import java.util.Optional

import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.processors.BehaviorProcessor

import org.joda.time.LocalDate
import timber.log.Timber

class MenuData(appModel: AppModel) {

    /**
     * Starts empty, so the first dispose call has no effect.
     */
    private var subscription: Disposable = Disposables.empty()

    val processorsByDate: MutableMap<LocalDate, BehaviorProcessor<Optional<MenuPojo>>> = hashMapOf()

    var promoBanners = mutableListOf<PromoBannerPojo>()

    init {
        listenForAvailableDates(appModel)
    }

    // Whenever the menu availability changes, drops the cached menus and prefetches
    // the menus of all upcoming open days; on error it logs and subscribes again.
    private fun listenForAvailableDates(appModel: AppModel) {
        // Drops the previous subscription before the retry replaces it, so only one listener
        // remains.
        subscription.dispose()

        subscription = appModel.getMenuAvailabilityObservable()
                .subscribeOn(AppSchedulers.getComputationScheduler())
                .filter { it.isPresent }
                .map { it.get() }
                .distinctUntilChanged { oldVal, newVal -> oldVal.menuAvailabilityPojo == newVal.menuAvailabilityPojo }
                .doOnNext { clearCache() }
                .map { it.menuAvailabilityPojo.days }
                .flatMap { Flowable.fromIterable(it) }
                .filter { !it.date.isNullOrBlank() }
                .filter { it.parsedDate.isAfter(LocalDate.now()) && !it.is_closed }
                .flatMap { appModel.fetchMenuByDate(it.parsedDate) }
                .subscribe({}, {
                    Timber.e(EvvidorException("unable to prefetch menu data", it))
                    // Any error starts the whole chain again from scratch, and so does every later
                    // error.
                    listenForAvailableDates(appModel)
                })
    }

    fun getMenu(localDate: LocalDate): Flowable<Optional<MenuPojo>> {
        synchronized(this) {
            // The check and the read hold the same lock as clearCache, so a clear cannot land
            // between them.
            return if (processorsByDate.containsKey(localDate)) {
                processorsByDate[localDate]!!
            } else {
                // An unknown date gives one empty Optional and then completes, instead of waiting
                // for data.
                Flowable.just(Optional.empty())
            }
        }
    }

    private fun clearCache() {
        synchronized(this) {
            processorsByDate.clear()
        }
    }
}
