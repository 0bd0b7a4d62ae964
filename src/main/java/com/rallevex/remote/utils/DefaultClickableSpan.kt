/*
 * Makes text open url in BrowseActivity when tapped; the empty updateDrawState removes
 * ClickableSpan's default link colour and underline.
 */
package com.rallevex.remote.utils

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.rallevex.remote.BrowseActivity

class DefaultClickableSpan(private val title: String, private val url: String) : ClickableSpan() {

    override fun updateDrawState(ds: TextPaint) {}

    override fun onClick(widget: View) {
        BrowseActivity.startUrl(title, url)
    }

}
