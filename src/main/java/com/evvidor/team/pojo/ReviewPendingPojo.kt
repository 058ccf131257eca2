/*
 * Carries a pending-review result: success and error, an id, featured and hidden item ids, the
 * ordered items and the improvement options; ordered_items is the only var field, so the list can
 * be replaced after construction.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class ReviewPendingPojo(val success: Boolean = false, val review_pending: Boolean = false, val error: String? = null,
                             val id: Int = 0, val featured_items: List<Int> = ArrayList(), val hidden_items: List<Int> = ArrayList(),
                             var ordered_items: List<ReviewOrderedItemPojo> = ArrayList(),
                             val improvement_options: List<String> = ArrayList()): Serializable
