/*
 * Paging counters (page, page size, total entries, total pages), each defaulting to zero.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class PageData(val page: Int = 0,
                    val per_page: Int = 0,
                    val total_entries: Int = 0,
                    val total_pages: Int = 0) : Serializable
