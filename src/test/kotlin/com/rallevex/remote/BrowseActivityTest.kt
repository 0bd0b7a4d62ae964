/*
 * Tests BrowseActivity as a page viewer. A DefaultClickableSpan click starts it with a title and a
 * URL, which it shows and loads. An EXTRA_DATA extra is loaded as HTML under an empty title. The
 * back button steps back through the WebView's history before it finishes the activity.
 */
package com.rallevex.remote

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.activity.ComponentActivity
import com.rallevex.remote.utils.DefaultClickableSpan
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BrowseActivityTest {

    private fun webViewOf(activity: BrowseActivity): WebView {
        // The WebView is found by position rather than by id. It must be the only WebView among
        // the children of the view two levels above the title, or single() throws.
        val column = activity.findViewById<TextView>(R.id.tv_title).parent.parent as ViewGroup
        return (0 until column.childCount).map { column.getChildAt(it) }.filterIsInstance<WebView>().single()
    }

    @Test
    fun agreementSpanOpensPageOverRunningScreen() {
        // The span starts the page from the clicked view's context. The view therefore belongs to
        // a running activity, whose shadow records the started intent.
        val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        DefaultClickableSpan("用户协议", "https://example.com/agreement").onClick(View(screen))

        // Robolectric records the intent instead of starting the activity; the test then builds
        // BrowseActivity from it to check what the intent carried.
        val intent = shadowOf(screen).nextStartedActivity
        assertEquals(BrowseActivity::class.java.name, intent.component!!.className)
        val browse = Robolectric.buildActivity(BrowseActivity::class.java, intent).setup().get()
        assertEquals("用户协议", browse.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("https://example.com/agreement", shadowOf(webViewOf(browse)).lastLoadedUrl)
    }

    @Test
    fun dataExtraLoadsHtml() {
        val intent = Intent().putExtra(BrowseActivity.EXTRA_DATA, "<p>你好</p>")
        val browse = Robolectric.buildActivity(BrowseActivity::class.java, intent).setup().get()
        // The HTML goes through loadDataWithBaseURL, and without a title extra the title view
        // stays empty.
        assertEquals("<p>你好</p>", shadowOf(webViewOf(browse)).lastLoadDataWithBaseURL.data)
        assertEquals("", browse.findViewById<TextView>(R.id.tv_title).text.toString())
    }

    @Test
    fun backGoesBackInPageHistoryFirst() {
        val intent = Intent().putExtra(BrowseActivity.EXTRA_URL, "https://example.com/a")
        val browse = Robolectric.buildActivity(BrowseActivity::class.java, intent).setup().get()
        val webView = shadowOf(webViewOf(browse))
        // While the page has history, back calls goBack once and keeps the activity open. Once
        // there is no history, back finishes the activity.
        webView.setCanGoBack(true)
        browse.findViewById<View>(R.id.ic_back).performClick()
        assertEquals(1, webView.goBackInvocations)
        assertFalse(browse.isFinishing)

        webView.setCanGoBack(false)
        browse.findViewById<View>(R.id.ic_back).performClick()
        assertTrue(browse.isFinishing)
    }
}
