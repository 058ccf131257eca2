/*
 * Holds one postal address plus contact details, and is Serializable so it can travel in an Intent
 * or Bundle. fromPlaceInfo fills street, city, state and zip from a place lookup result.
 * copyFieldsInto and applyAddressComponents carry the other contact fields from an existing or
 * form model onto a second instance, which is changed in place and returned. A second constructor
 * maps a NewAddressPojo onto the same fields.
 */
package com.evvidor.team.activity.account.address

import com.evvidor.team.pojo.NewAddressPojo
import com.evvidor.team.pojo.PlaceInfoPojo
import java.io.Serializable

data class AddressModel(
        var id: Int? = null,
        var street: String? = "",
        var apartmentNumber: String? = "",
        var cityName: String? = "",
        var state: String? = "",
        var zip: String? = "",
        var businessAddress: Boolean? = false,
        var firstName: String? = "",
        var lastName: String? = "",
        var phone: String? = "",
        var companyName: String? = "",
        var deliveryInstructions: String? = ""
) : Serializable {
    companion object {

        fun fromPlaceInfo(placeInfoPojo: PlaceInfoPojo): AddressModel {
            val model = AddressModel()

            (placeInfoPojo.result ?: with(placeInfoPojo.results) {
                if (!this.isNullOrEmpty()) {
                    this!![0]
                } else {
                    null
                }
            })?.let {
                for (addressComponent in it.address_components) {
                    // The number is prepended and the route appended with a space, so component
                    // order doesn't matter: street_number 12 and route Main St give "12" then "12
                    // Main St", or " Main St" then "12 Main St". Without a number the street keeps
                    // a leading space.
                    if (addressComponent.types.contains("street_number")) {
                        model.street = "${addressComponent.long_name}${model.street}"
                    } else if (addressComponent.types.contains("route")) {
                        model.street += " ${addressComponent.long_name}"
                    } else if (addressComponent.types.contains("locality") &&
                            addressComponent.types.contains("political")) {
                        // City is taken only from a component tagged both locality and political,
                        // and the state below uses the short name rather than the long one.
                        model.cityName = addressComponent.long_name
                    } else if (addressComponent.types.contains("administrative_area_level_1") &&
                            addressComponent.types.contains("political")) {
                        model.state = addressComponent.short_name
                    } else if (addressComponent.types.contains("postal_code")) {
                        model.zip = addressComponent.long_name
                    }
                }
            }

            return model
        }

        /**
         * Copies every field except cityName, state and zip onto next, mutating and returning it.
         * A null source sets those fields to null and businessAddress to false.
         */
        fun copyFieldsInto(from: AddressModel?, next: AddressModel): AddressModel {
            next.street = from?.street
            next.id = from?.id
            next.phone = from?.phone
            next.firstName = from?.firstName
            next.lastName = from?.lastName
            next.businessAddress = from?.businessAddress ?: false
            next.apartmentNumber = from?.apartmentNumber
            next.companyName = from?.companyName
            next.deliveryInstructions = from?.deliveryInstructions
            return next
        }

        /**
         * Keeps what was typed into the form; only street, city, state and zip come from the place.
         */
        fun applyAddressComponents(form: AddressModel?, address: AddressModel): AddressModel {
            // Unlike copyFieldsInto, street is left as given, and businessAddress takes the form's
            // value even when that is null.
            address.id = form?.id
            address.phone = form?.phone
            address.firstName = form?.firstName
            address.lastName = form?.lastName
            address.businessAddress = form?.businessAddress
            address.apartmentNumber = form?.apartmentNumber
            address.companyName = form?.companyName
            address.deliveryInstructions = form?.deliveryInstructions
            return address
        }
    }

    /**
     * Maps line_2 to apartmentNumber, company to companyName and instructions to
     * deliveryInstructions, and always sets businessAddress to false.
     */
    constructor(pojo: NewAddressPojo) : this(
            pojo.id,
            pojo.street,
            pojo.line_2,
            pojo.city,
            pojo.state,
            pojo.zip,
            false,
            pojo.first_name,
            pojo.last_name,
            pojo.phone,
            pojo.company,
            pojo.instructions
    )

}
