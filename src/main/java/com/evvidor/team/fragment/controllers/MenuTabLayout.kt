/*
 * Applies the book typeface from FontLoader to each tab's label as the tab is added. On API 21 and
 * above it also sets slight letter spacing. Styling runs only inside addTab, right after the
 * superclass has inserted the tab's view, so the view is found through the tab strip by the tab's
 * position.
 */
package com.evvidor.team.fragment.controllers

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.support.design.widget.TabLayout
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView

import com.evvidor.team.utility.FontLoader

class MenuTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,defStyleAttr: Int = 0) : TabLayout(context, attrs, defStyleAttr) {
    private val font: Typeface = FontLoader.getBookTypeface(context)

    override fun addTab(tab: TabLayout.Tab) {
        super.addTab(tab)
        // The tab strip is the TabLayout's first child, and it holds one view per tab in position
        // order.
        val tabStrip = this.getChildAt(0) as ViewGroup
        val tabView = tabStrip.getChildAt(tab.position) as ViewGroup
        (0..tabView.childCount)
                .forEach {
                    // The range includes childCount; getChildAt returns null for that index, so
                    // the is-check passes over it.
                    val child = tabView.getChildAt(it)
                    if (child is TextView) {
                        child.setTypeface(font, Typeface.NORMAL)
                        // TextView.letterSpacing exists only from API 21.
                        if (Build.VERSION.SDK_INT >= 21) {
                            child.letterSpacing = 0.05f
                        }
                    }
                }
    }
}
