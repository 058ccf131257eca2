/*
 * Shows one selected menu item as a row with its image, name and piece count. The binding is
 * inflated once in the constructor. setData then fills the text views immediately and loads the
 * square image asynchronously with Glide.
 */
package com.evvidor.team.activity.shipping.customviews

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.evvidor.team.databinding.SelectedDishBinding
import com.evvidor.team.pojo.v7.MenuItemPojo
import com.evvidor.team.utility.ImageUtils
import com.evvidor.team.utility.PlaceholderImageListener

class SelectedDishLayout : LinearLayout {
    val binding: SelectedDishBinding

    @JvmOverloads
    constructor(
            context: Context
    ) : super(context, null, 0) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = SelectedDishBinding.inflate(inflater, this)
    }

    fun setData(item: MenuItemPojo) {
        Glide.with(context)
                .load(item.images?.square)
                .listener(object : PlaceholderImageListener<Drawable>() {
                    override fun onResource(drawable: Drawable) {
                        ImageUtils.setDrawableSafely(drawable, binding.image)
                    }
                })
                .submit()

        binding.title.text = item.name
        // For example, cartQty 3 gives "3 Pc".
        binding.quantity.text = item.cartQty.toString() + " Pc"
    }
}
