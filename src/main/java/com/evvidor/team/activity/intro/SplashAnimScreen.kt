/*
 * Shows a dots loading animation while it fetches pending reviews, entitlement and pending
 * actions. It combines the three results and passes them through SplashSyncFunction to
 * SplashReviewCallback, or to SplashNetworkErrorCallback on failure. A six-second timer started
 * alongside the fetch triggers SplashAnimVisibilityConsumer on the main thread, and both
 * subscriptions are held through addDisposable. loadData can be called again from
 * SplashDualDialogListener, and finishSplashAnimation stops the animation.
 */
package com.evvidor.team.activity.intro

import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import com.evvidor.team.MunchApplication
import com.evvidor.team.R
import com.evvidor.team.activity.MunchActivity
import com.evvidor.team.databinding.SplashAnimBinding
import com.evvidor.team.datamodel.AppModel
import com.evvidor.team.network.ApiSubscriber
import com.evvidor.team.network.ErrorHandler
import com.evvidor.team.network.EvvidorService
import com.evvidor.team.network.NetworkStatus
import com.evvidor.team.pojo.CartInfoPojo
import com.evvidor.team.pojo.FulfillmentSimplePojo
import com.evvidor.team.pojo.ReviewPendingPojo
import com.evvidor.team.rx.AppSchedulers
import com.evvidor.team.utility.DialogUtils
import com.evvidor.team.utility.LoadingAnimations
import com.evvidor.team.utility.Tuple3
import com.segment.analytics.Analytics
import io.reactivex.Flowable
import io.reactivex.functions.Function3
import java.util.Optional
import java.util.concurrent.TimeUnit

class SplashAnimScreen : MunchActivity() {
    var newUser: Boolean = false
    lateinit var binding: SplashAnimBinding
    var linkType: Int = 0
    lateinit var app: AppModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_intro_splash_animation)
        app = MunchApplication.getInstance().appModel
        Analytics.with(this).screen("[Android]", "Intro Splash Animation Screen")
        newUser = intent.getBooleanExtra(SPLASH_ANIM_SCREEN_INTENT_NEW_USER, false)
        // Defaults to -1 when the extra is missing, though createIntent always sets it.
        linkType = intent.getIntExtra(SPLASH_ANIM_SCREEN_INTENT_LINK_TYPE, -1)
        window.setBackgroundDrawable(null)

        // When offline, only the alert is shown: no data is requested, no timer starts and the
        // animation doesn't play.
        if (!NetworkStatus.isNetworkAvailable(this) && !this.isFinishing) {
            DialogUtils.showAlert(this, resources.getString(R.string.network_no_connection), null)
            return
        }

        loadData()
        addDisposable(Flowable.timer(6000, TimeUnit.MILLISECONDS)
                .compose(AppSchedulers.getMainSchedulerTransformer())
                .subscribe(SplashAnimVisibilityConsumer(this)))

        LoadingAnimations.applyDotsAnimation(binding.progressAnimation)
                .playAnimation()
    }

    fun loadData() {
        val service: EvvidorService = app.webRepository.evvidorService
        val retryWithSequentialBackoff = ErrorHandler.createRetryHandler()
        val reviewsDefault = ReviewPendingPojo(true)
        // Failed review requests are retried by the handler's policy. If they still fail,
        // ReviewPendingPojo(true) is emitted so the zip below can still complete.
        val pendingReviews =
                service.getPendingReviews().retryWhen(retryWithSequentialBackoff)
                        .onErrorReturnItem(reviewsDefault)

        val asyncPendingReviews = pendingReviews
                .compose(AppSchedulers.getPoolSchedulerTransformer())
        // zip waits for one item from each of the three sources and pairs them in order into a
        // Tuple3. An error from any source ends the stream and goes to the ApiSubscriber's error
        // handling.
        addDisposable(Flowable.zip(
                asyncPendingReviews,
                app.entitlement(),
                app.getPendingActions(),
                Function3 { a, b, c -> Tuple3(a, b, c) })
                .flatMap(SplashSyncFunction(this))
                .compose(AppSchedulers.getMainSchedulerTransformer())
                .subscribeWith(ApiSubscriber(this, SplashReviewCallback(this), SplashNetworkErrorCallback(this))))
    }

    /**
     * Stops the loading animation, so the screen is still when the next one fades in.
     */
    fun finishSplashAnimation() {
        binding.progressAnimation.cancelAnimation()
    }

    companion object {

        /**
         * Packs the three values into a Tuple3 in the given order, and passThrough below returns
         * its tuple unchanged.
         */
        fun combine(entitlement: Optional<*>, infoPojoResult: CartInfoPojo,
                    fulfillment: FulfillmentSimplePojo): Tuple3<Optional<*>, CartInfoPojo, FulfillmentSimplePojo> {
            return Tuple3<Optional<*>, CartInfoPojo, FulfillmentSimplePojo>(entitlement, infoPojoResult, fulfillment)
        }

        @JvmStatic
        fun passThrough(tuple3: Tuple3<*, *, *>): Tuple3<*, *, *> {
            return tuple3
        }

        @JvmStatic
        fun createIntent(context: Context, isNewUser: Boolean, linkType: Int): Intent {
            val i = Intent(context, SplashAnimScreen::class.java)
            i.putExtra(SPLASH_ANIM_SCREEN_INTENT_NEW_USER, isNewUser)
            i.putExtra(SPLASH_ANIM_SCREEN_INTENT_LINK_TYPE, linkType)
            // NEW_TASK with CLEAR_TASK empties the existing task, so Back from this screen doesn't
            // return to the screens that started it.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            return i
        }

        val SPLASH_ANIM_SCREEN_INTENT_NEW_USER = "splashanimscreen:new_user"
        val SPLASH_ANIM_SCREEN_INTENT_LINK_TYPE = "splashanimscreen:link_type"
    }
}
