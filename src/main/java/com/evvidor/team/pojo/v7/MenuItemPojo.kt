/*
 * Holds one menu item's fields and keeps its optional detail data in a per-instance processor that
 * replays the latest value to subscribers. The processor starts with an empty Optional and is
 * built on first access under a lock. provideDetails pushes details into it. getOrFetchDetails
 * asks the app model to fetch details only while the current value is empty, and returns the same
 * stream so subscribers also receive later results.
 */
package com.evvidor.team.pojo.v7

import com.evvidor.team.MunchApplication
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import java.io.Serializable
import java.util.Optional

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
        fun create(menuItemDetailPojo: MenuItemDetailPojo): MenuItemPojo {
            return MenuItemPojo()
        }
    }

    /**
     * Marked transient, so it is not serialized; after deserialization it is null and the getter
     * below rebuilds an empty processor.
     */
    @Transient
    private var menuItemDetailPojoProcessor: BehaviorProcessor<Optional<MenuItemDetailPojo>>? = null

    /**
     * Synchronized so that concurrent first accesses share one processor instead of each creating
     * its own.
     */
    private val menuItemDetailPojoSubject: BehaviorProcessor<Optional<MenuItemDetailPojo>>
        get() = synchronized(this) {
            menuItemDetailPojoProcessor
                    ?: BehaviorProcessor.createDefault(Optional.empty<MenuItemDetailPojo>()).also { menuItemDetailPojoProcessor = it }
        }

    fun provideDetails(menuItemDetailPojo: MenuItemDetailPojo) = menuItemDetailPojoSubject.onNext(Optional.of((menuItemDetailPojo)))

    fun getOrFetchDetails(): Flowable<Optional<MenuItemDetailPojo>> {
        // The processor is created with a default value, so getValue holds one here.
        val value: Optional<MenuItemDetailPojo> = menuItemDetailPojoSubject.getValue()!!
        // Details are only requested when none have been provided yet
        if (!value.isPresent) {
            val app = MunchApplication.getInstance()
            val model = app.appModel
            model.fetchItemDetails(this)
        }

        return menuItemDetailPojoSubject
    }

    /**
     * The lowercased copy is computed once, on first access, and reused afterwards.
     */
    val dietaryPreferencesLowerCase: List<String> by lazy {
        dietary_preferences.map { it.toLowerCase() }
    }

    fun isDetailAvailable(): Boolean {
        return menuItemDetailPojoSubject.getValue()!!.isPresent
    }

    var canBeAdded: Boolean = true
    var cartQty: Int = 0
}
