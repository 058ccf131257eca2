/*
 * Draws one wizard step: an indicator with a text label or a check icon, and a title that only the
 * active step shows. Assigning wizardStepData is what restyles the step. The setter writes both
 * texts, then takes either the active branch (a pulse animation, a filled indicator and a visible
 * title) or the inactive branch (the passed colour with the check icon, or grey with the label).
 * The default in the property initializer is stored without running the setter, so no styling
 * happens until the first assignment. centerViewBounds tells the parent WizardSteps where the
 * indicator sits.
 */
package com.evvidor.team.views.wizzard

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.Rect
import android.support.v4.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.evvidor.team.R
import com.evvidor.team.databinding.WizardStepLayoutBinding

internal class WizardStepView : LinearLayout {
    private val binding: WizardStepLayoutBinding

    var wizardStepData: WizardStepData = WizardStepData()
        set(value) {
            field = value
            binding.indicator.text = value.wizardIndicator
            binding.title.text = value.wizardTitle
            if (value.active) {
                // Animating from the current scale down to 80% and back, for example 1.0 to 0.8 to
                // 1.0 over 600 ms, leaves the view at its starting size, so activating a step
                // again does not shrink it.
                val scaleXstart = binding.indicatorContainer.scaleX.toFloat()
                val scaleYstart = binding.indicatorContainer.scaleY.toFloat()
                val scaleX = ObjectAnimator.ofFloat(binding.indicatorContainer, "scaleX", scaleXstart, scaleXstart * 0.8f, scaleXstart)
                val scaleY = ObjectAnimator.ofFloat(binding.indicatorContainer, "scaleY", scaleYstart, scaleYstart * 0.8f, scaleYstart)


                val titleScaleXStart = binding.title.scaleX.toFloat()
                val titleScaleYStart = binding.title.scaleY.toFloat()
                val titlescaleX = ObjectAnimator.ofFloat(binding.title, "scaleX", titleScaleXStart, titleScaleXStart * 0.8f, titleScaleXStart)
                val titlescaleY = ObjectAnimator.ofFloat(binding.title, "scaleY", titleScaleYStart, titleScaleYStart * 0.8f, titleScaleYStart)

                val animator = AnimatorSet()
                animator.playTogether(scaleX, scaleY, titlescaleX, titlescaleY)
                animator.duration = 600
                animator.start()
                // SRC mode replaces the background's own colour with the given one instead of
                // blending the two.
                binding.indicatorContainer.background.setColorFilter(ContextCompat.getColor(context, R.color.munch_grey_79776b), PorterDuff.Mode.SRC)
                binding.indicator.setTextColor(ContextCompat.getColor(context, R.color.white))
                binding.title.setTextColor(ContextCompat.getColor(context, R.color.munch_grey_79776b))
                binding.title.visibility = View.VISIBLE
                binding.indicator.visibility = View.VISIBLE
            }
            // Inactive steps use INVISIBLE for the title rather than GONE, so each step keeps its
            // size whether or not it is active.
            if (!value.active) {
                if (value.passed) {
                    binding.indicatorContainer.background.setColorFilter(ContextCompat.getColor(context, R.color.evvidor_green), PorterDuff.Mode.SRC)
                    // A passed step shows the check icon in place of its indicator text.
                    binding.indicator.visibility = View.GONE
                    binding.checkIcon.visibility = View.VISIBLE
                } else {
                    binding.indicatorContainer.background.setColorFilter(ContextCompat.getColor(context, R.color.munch_grey), PorterDuff.Mode.SRC)
                    binding.indicator.visibility = View.VISIBLE
                }
                binding.indicator.setTextColor(ContextCompat.getColor(context, R.color.munch_light_warm_grey))
                binding.title.setTextColor(ContextCompat.getColor(context, R.color.munch_grey_79776b))
                binding.title.visibility = View.INVISIBLE
            }

        }

    /**
     * Gives the indicator container's drawing rect in this step view's coordinates. Callers must
     * offset it further into their own coordinates before drawing with it.
     */
    val centerViewBounds: Rect
        get() {
            val rect = Rect()
            binding.indicatorContainer.getDrawingRect(rect)
            offsetDescendantRectToMyCoords(binding.indicatorContainer, rect)
            return rect
        }

    internal constructor(context: Context) : super(context, null, 0) {
        binding = WizardStepLayoutBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)
    }
}
