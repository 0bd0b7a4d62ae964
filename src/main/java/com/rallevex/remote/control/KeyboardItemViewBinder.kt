/*
 * Binds key strings to button rows in a list. Each item shows its text, is hidden when the string
 * is blank so it can act as a gap, and passes its string to itemClick when tapped.
 */
package com.rallevex.remote.control

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.rallevex.remote.databinding.ItemKeyboardKeyBinding
import com.rallevex.remote.utils.ItemViewBinder
import com.rallevex.remote.utils.ViewHolder
import com.rallevex.remote.utils.bindToViewHolder

class KeyboardItemViewBinder(
    val itemClick: (String) -> Unit
) : ItemViewBinder<String, ItemKeyboardKeyBinding>() {

    override fun onBindViewHolder(
        holder: ViewHolder<ItemKeyboardKeyBinding>,
        item: String
    ) {
        holder.binding.btnKey.apply {
            text = item

            // A blank item such as " " hides the button, so it cannot be tapped.
            isVisible = item.isNotBlank()

            // The listener is set again on each bind, so a reused holder reports the item it now
            // shows.
            setOnClickListener {
                itemClick(item)
            }
        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder<ItemKeyboardKeyBinding> {
        // Not attached here, because the list adds the view itself.
        return ItemKeyboardKeyBinding.inflate(inflater, parent, false).bindToViewHolder()
    }
}
