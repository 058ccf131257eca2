/*
 * Holds the address screen's chosen service type and its address data, null until loaded.
 */
package com.evvidor.team.viewmodel.account

import com.evvidor.team.datamodel.AddressData

data class AddressBookViewState(var serviceType: ServiceType,
                                var addressData: AddressData?) {
    enum class ServiceType {
        SAME_DAY, RTC, RTE
    }
}
