/*
 * Groups a menu section's name and description with its items, empty by default.
 */
package com.evvidor.team.pojo.v7

import java.io.Serializable

/**
 * description has no default, so every caller must pass it.
 */
class SectionPojo(
        val name: String? = null,
        val description: String?,
        val items: List<MenuItemPojo> = mutableListOf()
): Serializable
