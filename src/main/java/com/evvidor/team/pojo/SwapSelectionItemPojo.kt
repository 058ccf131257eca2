/*
 * Pairs a selection id with an item schedule id, both zero by default.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class SwapSelectionItemPojo(val selection_id: Int = 0, val item_schedule_id: Int = 0) : Serializable
