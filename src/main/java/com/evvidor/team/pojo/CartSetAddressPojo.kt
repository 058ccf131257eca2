/*
 * Bundles address books, a cart and errors into one serializable value; all but the plain address
 * book may be null.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class CartSetAddressPojo(val address_book: List<AddressPojo> = ArrayList<AddressPojo>(),
                               val multi_service_address_book: NewAddressBookPojo? = null,
                               val cart: Cart? = null,
                               val errors: ErrorsPojo? = null) : Serializable {
}
