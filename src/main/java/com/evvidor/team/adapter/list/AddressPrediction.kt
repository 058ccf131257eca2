/*
 * Holds one address suggestion with an optional name, subtitle and place details; its text form is
 * the subtitle.
 */
package com.evvidor.team.adapter.list

import com.evvidor.team.pojo.PlaceInfoPojo

data class AddressPrediction (var name: CharSequence? = null, internal var subtitle: CharSequence? = null,
                              var placeInfo: PlaceInfoPojo? = null) {
    override fun toString(): String {
        return subtitle.toString()
    }
}
