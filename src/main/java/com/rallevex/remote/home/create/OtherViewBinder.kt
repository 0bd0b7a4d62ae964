/*
 * Shows a plain String as a StbViewBinder row, passing the same string to onItemClick when tapped.
 */
package com.rallevex.remote.home.create

class OtherViewBinder(
    onItemClick: (String) -> Unit
) : StbViewBinder<String>(onItemClick) {
    override fun onBindViewHolder(holder: ViewHolder, item: String) {
        super.onBindViewHolder(holder, item)
        with(holder) {
            textView.text = item
        }
    }
}
