/*
 * Serializable, immutable value for one address book row. equals, hashCode and toString are
 * written out over the same five fields, so two rows carrying equal data compare equal and hash
 * alike.
 */
package com.evvidor.team.activity.account.address

import com.evvidor.team.pojo.NewAddressPojo
import com.evvidor.team.viewmodel.account.AddressBookViewState

import java.io.Serializable

class AddressBookModel(
        @JvmField val address: NewAddressPojo,
        @JvmField val serviceType: AddressBookViewState.ServiceType,
        @JvmField val hasRegulars: Boolean,
        @JvmField val isActive: Boolean,
        @JvmField val index: Int) : Serializable {

    /**
     * Identity returns true at once, and any other type, including null, is unequal. After that
     * every field must match, with the address compared through its own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddressBookModel) return false

        if (address != other.address) return false
        if (serviceType != other.serviceType) return false
        if (hasRegulars != other.hasRegulars) return false
        if (isActive != other.isActive) return false
        if (index != other.index) return false

        return true
    }

    /**
     * Combines the fields in the order equals checks them, multiplying by 31 at each step and
     * counting booleans as 1 or 0, so equal rows get equal hashes.
     */
    override fun hashCode(): Int {
        var result = address.hashCode()
        result = 31 * result + serviceType.hashCode()
        result = 31 * result + (if (hasRegulars) 1 else 0)
        result = 31 * result + (if (isActive) 1 else 0)
        result = 31 * result + index
        return result
    }

    override fun toString(): String {
        return "AddressBookModel(address=$address, serviceType=$serviceType, hasRegulars=$hasRegulars, isActive=$isActive, index=$index)"
    }
}
