/*
 * Holds one pass/fail flag per required address field, all starting true, and isValid is true only
 * when all seven flags are.
 */
package com.evvidor.team.activity.account.address

import java.io.Serializable

data class AddressValidationModel(
        var street: Boolean = true,
        var cityName: Boolean = true,
        var state: Boolean = true,
        var zip: Boolean = true,
        var firstName: Boolean = true,
        var lastName: Boolean = true,
        var phone: Boolean = true
        ) : Serializable {
    val isValid: Boolean
        get() {
            return street && cityName && state && zip && firstName && lastName && phone
        }
}
