/*
 * Immutable, serializable snapshot of monthly reward progress: reward lists, month, delivery
 * count, required delivery counts and flags.
 */
package com.evvidor.team.pojo

import java.io.Serializable

/**
 * All fields default to empty, zero or false.
 */
data class RewardProgressPojo(
        val rewards: List<RewardPojo> = ArrayList(),
        val all_earned_rewards: List<RewardPojo> = ArrayList(),
        val month: String = "",
        val days_until_next_month: Int = 0,
        val delivery_count: Int = 0,
        val deliveries_required: List<Int> = ArrayList(),
        val earned_all_monthly_rewards: Boolean = false,
        val is_membo: Boolean = false
) : Serializable
