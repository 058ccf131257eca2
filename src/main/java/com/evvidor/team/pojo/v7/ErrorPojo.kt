/*
 * Holds a list of error messages and builds one from any Throwable, reading an HTTP error body as
 * JSON and otherwise using a single unknown-error message.
 */
package com.evvidor.team.pojo.v7

import com.google.gson.Gson

import java.io.Serializable

import okhttp3.ResponseBody

import retrofit2.HttpException

data class ErrorPojo(val errors: List<String> = ArrayList()): Serializable {
    companion object CREATOR {
        private const val UNKNOWN_ERROR_MSG = "Unknown error"
        fun fromError(throwable: Throwable): ErrorPojo {
            return try {
                if (throwable is HttpException) {
                    // Gson parses the HTTP error body; any failure while reading or parsing it
                    // lands in the catch below.
                    Gson().fromJson(throwable.response().errorBody()?.string(), ErrorPojo::class.java)
                } else {
                    ErrorPojo(listOf(UNKNOWN_ERROR_MSG))
                }
            } catch (t: Throwable) {
                ErrorPojo(listOf(UNKNOWN_ERROR_MSG))
            }
        }
    }
}
