/*
 * Declares Retrofit calls to Google's place details and geocode endpoints. Each call sends the API
 * key as a query parameter and emits the parsed PlaceInfoPojo as a Flowable.
 */
package com.evvidor.team.network

import com.evvidor.team.pojo.PlaceInfoPojo
import io.reactivex.Flowable
import retrofit2.http.GET
import retrofit2.http.Query

interface GoogleService {

    @GET("/maps/api/place/details/json")
    fun getPlaceInfoById(@Query("placeid") id: String, @Query("key") token: String): Flowable<PlaceInfoPojo>

    @GET("/maps/api/geocode/json")
    fun getPlaceInfoByZipCode(@Query("address") zipcode: String, @Query("key") token: String): Flowable<PlaceInfoPojo>
}
