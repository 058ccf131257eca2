/*
 * Holds a list of SocialGoodPojo entries, which is empty when none are given.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class SocialGoodsPojo(
    val social_goods: List<SocialGoodPojo> = ArrayList()
) : Serializable
