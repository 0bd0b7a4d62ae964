/*
 * Shows each StbCity by its name after StbViewBinder's own binding runs, passing the click
 * callback through.
 */
package com.rallevex.remote.home.create

class CityViewBinder(onItemClick: (StbCity) -> Unit) :
    StbViewBinder<StbCity>(onItemClick) {
    override fun onBindViewHolder(holder: ViewHolder, item: StbCity) {
        super.onBindViewHolder(holder, item)
        holder.textView.text = item.name
    }
}
