/*
 * Handles a tap on a DayView: it stores that day's date as the availability's first available day,
 * then has the picker select that stored day.
 */
package com.evvidor.team.fragment.customviews

import android.view.View

import com.evvidor.team.datamodel.menus.MenuAvailabilityData

private class DatePickerClickListener(
        private val picker: DatePicker, private val availability: MenuAvailabilityData
) : View.OnClickListener {
    override fun onClick(view: View) {
        val date = (view as DayView).date
        availability.firstAvailableDay = date

        picker.selectDate(availability.firstAvailableDay)
    }
}
