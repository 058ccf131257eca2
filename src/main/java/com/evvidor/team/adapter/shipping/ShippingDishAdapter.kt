/*
 * Shows a list of MenuItemPojo dishes, each in a MenuItemView2, and reports clicks, additions and
 * removals by item id to a DishSelectionListener. setItems only swaps the list reference and does
 * not call notifyDataSetChanged. setAllCanBeAdded changes the flag on every item and then redraws
 * all rows. The listener is read at bind time, so a listener set later reaches only the rows bound
 * after that.
 */
package com.evvidor.team.adapter.shipping

import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.evvidor.team.R
import com.evvidor.team.activity.menu.model.MenuItemData
import com.evvidor.team.activity.menu.customviews.MenuItemView2
import com.evvidor.team.databinding.MenuItemBinding
import com.evvidor.team.pojo.v7.MenuItemPojo

class ShippingDishAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<MenuItemPojo> = ArrayList()
    private var listener : DishSelectionListener? = null


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as DailyMenuViewHolder
        val menuItem = items[position]
        // The listener is captured once per bind; rows bound while it was null ignore all events
        // until they are bound again.
        val itemListener = listener

        viewHolder.listener = itemListener

        viewHolder.binding.menuItemView.bind(menuItem, false)
        // A new listener object is attached on each bind, so a recycled view reports events for
        // the item it now shows.
        viewHolder.binding.menuItemView.onMenuItemListener = object : MenuItemView2.Listener {
            override fun onItemIdSelected(id: Long) {
                if (itemListener != null) {
                    itemListener.onItemClicked(id, viewHolder.binding.menuItemView)
                }
            }

            override fun onItemAdded(menuSingle: MenuItemData, view: MenuItemView2) {
                if (itemListener != null) {
                    itemListener.onItemAdded(menuSingle.id, view)
                }
            }

            override fun onItemRemoved(menuSingle: MenuItemData, view: MenuItemView2) {
                if (itemListener != null) {
                    // The view is marked not removable before the event is forwarded, and only
                    // when a listener exists.
                    viewHolder.binding.menuItemView.removable = false
                    itemListener.onItemRemoved(menuSingle.id, view)
                }
            }
        }
        // Applies the binding changes immediately, so a recycled row does not briefly show the
        // previous item's data.
        viewHolder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<MenuItemBinding>(LayoutInflater.from(parent.context),
                R.layout.adapter_daily_menu_item, parent, false)
        return DailyMenuViewHolder(binding)
    }


    class DailyMenuViewHolder(val binding: MenuItemBinding) : RecyclerView.ViewHolder(binding.root) {
        var listener: DishSelectionListener? = null
    }

    fun setItems(items: List<MenuItemPojo>) {
        this.items = items
    }

    /**
     * Changes the stored item objects in place, which are the same objects the caller passed to
     * setItems.
     */
    fun setAllCanBeAdded(canBeAdded: Boolean) {
        for (i in items) {
            i.canBeAdded = canBeAdded
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setListener(listener: DishSelectionListener) {
        this.listener = listener
    }

    interface DishSelectionListener {

        fun onItemClicked(id: Long, view: MenuItemView2)
        fun onItemAdded(id: Long, view: MenuItemView2)
        fun onItemRemoved(id: Long, view: MenuItemView2)
    }


}
