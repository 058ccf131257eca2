/*
 * Groups a cart's rewards with an all-earned flag and a progress message.
 */
package com.evvidor.team.pojo

import java.io.Serializable

/**
 * The default builds a fresh empty mutable list for each instance.
 */
data class CartRewardsPojo(val rewards:MutableList<CartRewardPojo> = ArrayList<CartRewardPojo>(),
                           val all_rewards_earned:Boolean = false,
                           val progress_message:String = "") : Serializable{

}
