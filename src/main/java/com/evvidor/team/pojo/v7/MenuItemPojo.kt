package com.evvidor.team.pojo.v7

import com.evvidor.team.MunchApplication
import com.a.a.a.a.a.a_2
import io.reactivex.c_2
import io.reactivex.processors.BehaviorProcessor
import java.io.Serializable

data class MenuItemPojo(val available_on: String? = null,
                        val feeds: Int? = null,
                        val id: Long? = null,
                        val images: ImagesPojo? = null,
                        val is_recently_added: Boolean = false,
                        val is_spicy: Boolean = false,
                        val name: String? = null,
                        val price: PricePojo? = null,
                        val featured_source: String? = null,
                        val ingredient_sources: List<String> = mutableListOf(),
                        val is_sold_out: Boolean = false,
                        val slug: String? = null,
                        val chef_id: Int? = null,
                        val qty_remaining: Int? = null,
                        val status: String? = null,
                        val dietary_preferences: List<String> = mutableListOf()) : Serializable {

    companion object {
        /**
         * Always returns an item with default fields; the given detail is not read.
         */
        fun create(menuItemDetailPojo: MenuItemDetailPojo): MenuItemPojo {
            return MenuItemPojo()
        }
    }

    /**
     * Starts holding an empty wrapper, so subscribers get an initial value before details arrive.
     */
    private val menuItemDetailPojoSubject: BehaviorProcessor<a_2<MenuItemDetailPojo>> by lazy {
        BehaviorProcessor.c(a_2.a())
    }

    fun provideDetails(menuItemDetailPojo: MenuItemDetailPojo) = menuItemDetailPojoSubject.a_(a_2.a((menuItemDetailPojo)))

    /**
     * Triggers a fetch through the app model only while no details are held, then returns the
     * processor so callers receive the current value and any later one.
     */
    fun getOrFetchDetails(): c_2<a_2<MenuItemDetailPojo>> {
        val value: a_2<MenuItemDetailPojo> = menuItemDetailPojoSubject.e()
        // Details are only requested when none have been provided yet
        if (!value.c()) {
            val app = MunchApplication.getAppInstance()
            val model = app.appModel
            model.fetchItemDetails(this)
        }

        return menuItemDetailPojoSubject
    }

    /**
     * Built once on first use from dietary_preferences.
     */
    val dietaryPreferencesLowerCase: List<String> by lazy {
        dietary_preferences.map { it.toLowerCase() }
    }

    fun isDetailAvailable(): Boolean {
        return menuItemDetailPojoSubject.e().c()
    }

    /**
     * Mutable state outside the constructor, so it is not part of equals, hashCode or copy.
     */
    var canBeAdded: Boolean = true
    var cartQty: Int = 0
}
