/*
 * Shows each Province's name in a StbViewBinder row after the base bind sets the divider and
 * click.
 */
package com.rallevex.remote.home.create

class ProvinceViewBinder(onItemClick: (Province) -> Unit) :
    StbViewBinder<Province>(onItemClick) {
    override fun onBindViewHolder(holder: ViewHolder, item: Province) {
        super.onBindViewHolder(holder, item)
        with(holder){
            textView.text = item.name
        }
    }
}
