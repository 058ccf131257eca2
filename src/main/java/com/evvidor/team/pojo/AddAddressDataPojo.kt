/*
 * Serializable address fields with snake_case names, all nullable, plus companion factories that
 * copy an AddressModel into this type or into an RteAddressPojo.
 */
package com.evvidor.team.pojo

import com.evvidor.team.activity.account.address.AddressModel
import java.io.Serializable

data class AddAddressDataPojo(
	var first_name : String? = null,
	var last_name : String? = null,
	var company : String? = null,
	var phone : String? = null,
	var city : String? = null,
	var state : String? = null,
	var zip : String? = null,
	var delivery_instructions : String? = null,
	var service_type : String? = null,
	var line_1 : String? = null,
	var line_2 : String? = null
) : Serializable{

	companion object {
		/**
		 * Maps fields by position in constructor order: companyName is kept only when
		 * businessAddress is exactly true, otherwise company is an empty string, and street and
		 * apartmentNumber fill line_1 and line_2.
		 */
		fun createAddAddressDataPojo(addressModel: AddressModel, serviceType: String?): AddAddressDataPojo {
			return AddAddressDataPojo(
				addressModel.firstName,
				addressModel.lastName,
				if (addressModel.businessAddress == true) addressModel.companyName else "",
				addressModel.phone,
				addressModel.cityName,
				addressModel.state,
				addressModel.zip,
				addressModel.deliveryInstructions,
				serviceType,
				addressModel.street,
				addressModel.apartmentNumber
			)
		}
		/**
		 * Builds the smaller RteAddressPojo by position from the same model, with no company,
		 * delivery instructions or service type.
		 */
		fun createRteAddress(addressModel: AddressModel): RteAddressPojo {
			return RteAddressPojo(
				addressModel.firstName,
				addressModel.lastName,
				addressModel.street,
				addressModel.apartmentNumber,
				addressModel.phone,
				addressModel.cityName,
				addressModel.state,
				addressModel.zip
			)
		}
	}
}
