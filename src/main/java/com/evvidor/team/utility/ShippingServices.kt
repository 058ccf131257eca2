/*
 * Interprets the shipping services reported for a zip code. normalizeServices reduces a service
 * list to one label. observeWeeklyTypeSupport fetches the zip's services from the web repository,
 * retries through the shared retry handler and maps each result through supportsWeeklyType.
 * Service names are compared in lower case throughout.
 */
package com.evvidor.team.utility

import com.evvidor.team.MunchApplication
import com.evvidor.team.activity.shipping.WeeklyType
import com.evvidor.team.network.ErrorHandler
import com.evvidor.team.pojo.ZipServicesPojo
import com.evvidor.team.rx.AppSchedulers

object ShippingServices {
    @JvmStatic
    fun normalizeServices(services: List<String>): String? {
        // "none" and "sameday" win as soon as they are seen; "rtc_shipping" only if neither appears
        var hasRtcShipping = false
        for (service in services) {
            when (service.toLowerCase()) {
                "none" -> return "none"
                "sameday" -> return "sameday"
                "rtc_shipping" -> hasRtcShipping = true
            }
        }
        // Example: ["RTC_SHIPPING", "SameDay"] returns "sameday", ["rtc_shipping"] returns
        // "rtc_shipping", and an empty list or only unknown names fall through to "none".
        return if (hasRtcShipping) {
            "rtc_shipping"
        } else {
            "none"
        }
    }

    @JvmStatic
    fun observeWeeklyTypeSupport(zipcode: String, weeklyType: WeeklyType): io.reactivex.Flowable<Boolean> {
        // subscribeOn runs the request, its retries and the mapping on the pool scheduler, not the
        // caller's thread.
        return MunchApplication.getInstance().webRepository.evvidorService
                .getZipServices(zipcode)
                .retryWhen(ErrorHandler.createRetryHandler())
                .map(io.reactivex.functions.Function<ZipServicesPojo, Boolean> { ShippingServices.supportsWeeklyType(it, weeklyType) })
                .subscribeOn(AppSchedulers.getPoolScheduler())
    }

    @JvmStatic
    fun supportsWeeklyType(pojo: ZipServicesPojo, type: WeeklyType): Boolean {
        // A when expression with no else must cover every WeeklyType, so a new value needs its own
        // branch here before this compiles.
        return when (type) {
            WeeklyType.RTC -> pojo.services.map { it.toLowerCase() }.contains("rtc_shipping")
            WeeklyType.RTE -> pojo.services.map { it.toLowerCase() }.contains("rte_shipping")
        }
    }
}
