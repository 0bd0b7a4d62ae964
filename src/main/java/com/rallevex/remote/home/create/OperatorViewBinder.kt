/*
 * Shows each StbOperator's operatorName in a shared StbViewBinder row; the base bind runs first to
 * set the divider and click handler.
 */
package com.rallevex.remote.home.create

import com.rallevex.remote.entity.StbOperator

class OperatorViewBinder(onItemClick: (StbOperator) -> Unit) : StbViewBinder<StbOperator>(onItemClick) {
    override fun onBindViewHolder(holder: ViewHolder, item: StbOperator) {
        super.onBindViewHolder(holder, item)
        with(holder) {
            textView.text = item.operatorName
        }
    }
}
