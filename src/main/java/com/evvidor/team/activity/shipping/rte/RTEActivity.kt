/*
 * Runs a multi-step wizard whose current step lives in RTEViewModel.wizardStep. An observer on
 * that value swaps the fragment in the wizard_screens container, the step indicator data and the
 * toolbar title. Back presses move the step value backwards instead of popping fragments, and some
 * step values end the activity, one of them with result code 121. The launch extra "weekly_data"
 * is copied into the view model's zipCheck before the observers attach. Keyboard events hide and
 * restore the step indicator, and a pair of animators can grow the toolbar and the indicator from
 * zero to stored heights.
 */
package com.evvidor.team.activity.shipping.rte

import android.app.Activity
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.view.View
import com.evvidor.EvvidorException
import com.evvidor.team.R
import com.evvidor.team.activity.MunchActivity
import com.evvidor.team.activity.shipping.rte.RTEViewModel.WeeklyWizardSteps
import com.evvidor.team.databinding.WizardBinding
import com.evvidor.team.fragment.navmenus.BaseFragment
import com.evvidor.team.rx.AppSchedulers
import com.evvidor.team.utility.BannerPresenter
import com.evvidor.team.utility.KeyboardObserver
import com.evvidor.team.utility.Tuple2
import com.evvidor.team.viewmodel.ObservableViewModel
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit
import timber.log.Timber

class RTEActivity : MunchActivity(), KeyboardObserver.KeyboardListener {

    internal lateinit var binding: WizardBinding
    internal var animating: Boolean = false
    /**
     * End value of the header animation, which always starts at 0; while this is 0 the toolbar is
     * animated to zero height.
     */
    internal var headerHeight: Int = 0
    internal var wizardStepsHeight: Int = 0
    private lateinit var viewModel: RTEViewModel
    private lateinit var keyboardObserver: KeyboardObserver
    internal val animatorSet = AnimatorSet()
    /**
     * Created with no values; HeaderAnimationStarter sets the 0-to-height range just before each
     * start.
     */
    internal val headerAnimator = ValueAnimator.ofInt()
    internal val wizardStepsAnimator = ValueAnimator.ofInt()
    internal val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_weekly_wizard)
        val viewModelProvider = ViewModelProviders.of(this)
        viewModel = viewModelProvider.get(RTEViewModel::class.java)
        // onReady runs before zipCheck is filled from the intent.
        viewModel.onReady()
        intent?.let {
            // The non-null assertion throws if the activity starts without extras, and the cast is
            // unchecked; show() always puts a Tuple2 under this key.
            viewModel.zipCheck.value = intent.extras!!.get("weekly_data") as Tuple2<String, Boolean>
        }
        observeViewModel(viewModel)
        keyboardObserver = KeyboardObserver(binding.root, this)
        binding.toolbar?.apply {
            backButton.setOnClickListener {
                onBackPressed()
            }
        }

        // Writing the changed params back is what makes the new height take effect on each
        // animation frame.
        headerAnimator.addUpdateListener { valueAnimator ->
            binding.toolbar!!.root.layoutParams.let {
                it.height = valueAnimator.animatedValue as Int
                binding.toolbar!!.root.layoutParams = it
            }
        }

        wizardStepsAnimator.addUpdateListener { valueAnimator ->
            binding.wizardSteps.layoutParams.let {
                it.height = valueAnimator.animatedValue as Int
                binding.wizardSteps.layoutParams = it
            }
        }

        // Both heights change in step over the same 300 ms.
        animatorSet.playTogether(headerAnimator, wizardStepsAnimator)
        animatorSet.duration = 300
        addDisposable(disposables)
    }

    override fun onStart() {
        super.onStart()
        // Registered in onStart and unregistered in onStop, so keyboard callbacks only arrive
        // while the activity is visible.
        keyboardObserver.register()
    }

    override fun onStop() {
        super.onStop()
        keyboardObserver.unregister()
    }

    override fun onBackPressed() {
        // PREFERENCES is the first step, so back cancels the wizard here; YAY finishes without
        // setting a result.
        if (viewModel.wizardStep.value == WeeklyWizardSteps.PREFERENCES) {
            setResult(Activity.RESULT_CANCELED)
            finish()
        } else if ( viewModel.wizardStep.value == WeeklyWizardSteps.YAY) {
            finish()
        } else {
            // A null step makes back do nothing. For example, back from SUMMARY sets CHECKOUT, and
            // the step observer then shows WeeklyRteCheckoutFragment. ABORT and MEAL_PLAN fall
            // through to else.
            when (viewModel.wizardStep.value ?: return) {
                WeeklyWizardSteps.DISH -> viewModel.wizardStep.value = WeeklyWizardSteps.PREFERENCES
                WeeklyWizardSteps.CHECKOUT -> viewModel.wizardStep.value = WeeklyWizardSteps.DISH
                WeeklyWizardSteps.SUMMARY -> viewModel.wizardStep.value = WeeklyWizardSteps.CHECKOUT
                else -> Unit
            }
        }
    }

    override fun observeViewModel(observableViewModel: ObservableViewModel) {
        super.observeViewModel(observableViewModel)
        viewModel.wizardStep.observe(this, Observer<WeeklyWizardSteps> { step ->
            step?.let {
                when (it) {
                    WeeklyWizardSteps.PREFERENCES -> {
                        binding.wizardSteps.setData(viewModel.preferencesSteps)
                        showStep(RtePreferencesFragment())
                        binding.toolbar?.apply {
                            titleText.text = "Preferences"
                        }
                    }
                    WeeklyWizardSteps.DISH -> {
                        binding.wizardSteps.setData(viewModel.dishSteps)
                        showStep(WeeklyDishesFragment())
                        binding.toolbar?.apply {
                            titleText.text = "Select Your Dishes"
                        }
                    }
                    WeeklyWizardSteps.CHECKOUT -> {
                        binding.wizardSteps.setData(viewModel.checkoutSteps)
                        showStep(WeeklyRteCheckoutFragment())
                        binding.toolbar?.apply {
                            titleText.text = "Checkout"
                        }
                    }
                    WeeklyWizardSteps.SUMMARY -> {
                        binding.wizardSteps.setData(viewModel.summarySteps)
                        showStep(RteSummaryFragment())
                        binding.toolbar?.apply {
                            titleText.text = "Summary"
                        }
                    }
                    WeeklyWizardSteps.YAY -> {
                        // YAY hides the indicator and toolbar; onKeyboardHidden checks for YAY so
                        // the indicator stays hidden.
                        binding.wizardSteps.setData(viewModel.summarySteps)
                        binding.wizardSteps.visibility = View.GONE
                        binding.toolbar?.root?.visibility = View.GONE
                        showStep(RteFragment())
                    }
                    WeeklyWizardSteps.ABORT -> {
                        finish()
                    }
                    WeeklyWizardSteps.MEAL_PLAN -> {
                        // 121 is the same number show() uses as the request code, and the caller
                        // receives it as the result code.
                        setResult(121)
                        finish()
                    }
                    else -> Unit
                }
            }
        })
        viewModel.errorMessage.observe(this, Observer<String> {
            it?.let {
                // Each non-null message shows as a 4000 ms banner in the toolbar's errorMessage
                // view.
                BannerPresenter.showBanner(binding.toolbar!!.errorMessage, it, R.color.evvidor_error, duration = 4000)
            }
        })
    }

    override fun onKeyboardShown() {
        binding.wizardSteps.visibility = View.GONE
    }

    override fun onKeyboardHidden() {
        // Keeps the step indicator hidden on the YAY screen, where the step observer has already
        // hidden it.
        if (viewModel.wizardStep.value != WeeklyWizardSteps.YAY) {
            binding.wizardSteps.visibility = View.VISIBLE
        }
    }

    companion object {
        fun show(activity: Activity, weeklyData: Tuple2<String, Boolean>) {
            // The caller receives this activity's result under request code 121.
            activity.startActivityForResult(Intent(activity, RTEActivity::class.java).putExtra("weekly_data", weeklyData), 121)
        }
    }

    // Expands the header and wizard steps back to their heights on the main scheduler.
    internal fun scheduleHeaderAnimation() {
        // Clearing first cancels any pending timer, so repeated calls start the animation only
        // once.
        disposables.clear()
        // A 0 ms timer delivered on the main scheduler pushes the start to a later pass of the
        // main thread instead of running it inside the current call.
        val d = Single.timer(0, TimeUnit.MILLISECONDS)
                .observeOn(AppSchedulers.getMainScheduler())
                .subscribe(HeaderAnimationStarter(this), ErrorReporter)
        disposables.add(d)
    }

    /**
     * replace with a fixed tag keeps one step fragment in the container, and nothing is added to
     * the back stack, so onBackPressed does the step navigation itself.
     */
    private fun showStep(fragment: BaseFragment) {
        supportFragmentManager.beginTransaction()
                .setTransition(android.R.transition.slide_left)
                .replace(R.id.wizard_screens, fragment, "wizard-step")
                .commit()
    }

    private class HeaderAnimationStarter(private val activity: RTEActivity): Consumer<Any> {
        override fun accept(t: Any) {
            // Both animators expand from 0 to the stored heights, then the shared AnimatorSet
            // plays them together.
            activity.headerAnimator.setIntValues(0, activity.headerHeight)
            activity.wizardStepsAnimator.setIntValues(0, activity.wizardStepsHeight)
            activity.animatorSet.start()
            activity.animating = false
        }
    }

    private object ErrorReporter : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            // A failed timer only gets logged, wrapped with context; the header and indicator keep
            // their current heights.
            Timber.e(EvvidorException("unable to show header and footer on rte wizard", throwable))
        }
    }
}
