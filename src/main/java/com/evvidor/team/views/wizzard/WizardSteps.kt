/*
 * Builds a sequence of WizardStepView children from a list of step data and draws a line between
 * each neighbouring pair of indicators. setData rebuilds the children and invalidates the view.
 * dispatchDraw then reads each child's wizardStepData and centerViewBounds to colour and place the
 * lines, and draws them before the children, so the lines sit beneath the steps. Both line colours
 * are resolved once, when the view is constructed.
 */
package com.evvidor.team.views.wizzard

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.evvidor.team.R
import com.evvidor.team.databinding.WizardStepsLayoutBinding

class WizardSteps @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        LinearLayout(context, attrs, defStyleAttr) {

    private val binding: WizardStepsLayoutBinding = WizardStepsLayoutBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)
    /**
     * One Paint is shared by every line, and its colour is reset for each step in dispatchDraw.
     */
    private val paint = Paint()

    private val defaultLineColor = ContextCompat.getColor(context, R.color.munch_grey)
    private val passedLineColor = ContextCompat.getColor(context, R.color.munch_grey_79776b)

    init {
        paint.strokeWidth = 3f
        paint.style = Paint.Style.FILL_AND_STROKE
        paint.isAntiAlias = true
        // Tells the framework not to skip this layout's own drawing pass, as it would for a plain
        // container.
        setWillNotDraw(false)
    }

    fun setData(wizardStepsData: List<WizardStepData>) {
        // Clearing first makes setData a full replace. An empty list leaves no steps and therefore
        // no lines.
        binding.stepsContainer.removeAllViews()
        wizardStepsData.forEach {
            val wizardStepView = WizardStepView(context)
            wizardStepView.wizardStepData = it
            // Every step gets the same weight, so the steps share the container's extra space
            // equally.
            wizardStepView.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f)
            binding.stepsContainer.addView(wizardStepView)
        }
        // The lines depend on the new step data, so the whole view is redrawn.
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Draws a connecting line between each step and the next one, coloured by whether the step is passed
        if (binding.stepsContainer.childCount > 1) {
            var i = 0
            val childCount = binding.stepsContainer.childCount
            while (i < childCount){
                // This cast holds because setData only ever adds WizardStepView children to the
                // container.
                val childA = binding.stepsContainer.getChildAt(i) as WizardStepView
                // A line takes its colour from the step it leaves, so a passed step gets
                // passedLineColor.
                if (childA.wizardStepData.passed) {
                    paint.color = passedLineColor
                } else {
                    paint.color = defaultLineColor
                }
                if (i+1 < binding.stepsContainer.childCount) {
                    val childB = binding.stepsContainer.getChildAt(i + 1) as WizardStepView
                    val aBound = childA.centerViewBounds

                    // centerViewBounds is relative to the step itself. This call maps it through
                    // stepsContainer into the coordinates of WizardSteps.
                    offsetDescendantRectToMyCoords(childA, aBound)

                    val bBound = childB.centerViewBounds

                    offsetDescendantRectToMyCoords(childB, bBound)

                    // Each end sits 0.8 indicator widths from a centre, past the indicator's
                    // half-width edge. With a 40 px indicator, the line starts 32 px right of A's
                    // centre, which is 12 px beyond its edge.
                    canvas.drawLine(aBound.exactCenterX() + (aBound.width() * 0.8).toFloat(),
                            aBound.exactCenterY(),
                            bBound.exactCenterX() - (aBound.width() * 0.8).toFloat(),
                            bBound.exactCenterY(),
                            paint)
                }
               i++
            }
        }
        // The children draw after the lines, so the indicators cover any overlap.
        super.dispatchDraw(canvas)
    }
}
