/*
 * Robolectric tests that drive FeedbackActivity through its form: send() fills the email and
 * content fields, clicks the commit button and idles until a test-supplied condition holds. Each
 * test that needs a server points the system property remote.feedbackUrl at its MockWebServer
 * before sending, and restore() sets it back to port 1 on the loopback host. The tests check three
 * outcomes: blank content gives a toast and no request; a 201 reply gets a JSON post and closes
 * the screen; a failed connection or a 500 reply shows a snackbar and keeps the screen open.
 */
package com.rallevex.remote.setting

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.rallevex.remote.R
import com.rallevex.remote.Screens
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class FeedbackActivityTest {
    /**
     * JUnit makes a new test instance for each test, so each test gets its own server and may
     * start it at most once.
     */
    private val server = MockWebServer()

    @After
    fun restore() {
        // A test whose send runs before it sets the property posts to this address rather than to
        // a server shut down by an earlier test.
        System.setProperty("remote.feedbackUrl", "http://127.0.0.1:1/1.1/classes/Feedback")
        server.shutdown()
    }

    private fun send(content: String, until: (FeedbackActivity) -> Boolean): FeedbackActivity {
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.et_email).setText("user@example.com")
        activity.findViewById<EditText>(R.id.et_content).setText(content)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the single-click interval
        activity.findViewById<View>(R.id.btn_commit).performClick()
        // Each test's predicate says when the outcome has arrived: isFinishing on success, a
        // visible snackbar on error, or { true } when nothing is sent.
        Screens.idleUntil { until(activity) }
        return activity
    }

    /**
     * Looks up Material's snackbar text view under the decor view; gives null while no snackbar is
     * shown.
     */
    private fun snackbarText(activity: FeedbackActivity): String? =
        activity.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    @Test
    fun emptyContentShowsToastAndSendsNothing() {
        server.start()
        System.setProperty("remote.feedbackUrl", server.url("/1.1/classes/Feedback").toString())
        // Content of only spaces must count as empty, so the activity has to trim it before
        // checking.
        send("  ") { true }
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast())
        // takeRequest gives null when nothing arrives within 200 ms, which proves no post was
        // made.
        assertNull(server.takeRequest(200, TimeUnit.MILLISECONDS))
    }

    @Test
    fun feedbackIsPostedThenScreenCloses() {
        server.enqueue(MockResponse().setResponseCode(201).setBody("""{"objectId":"1"}"""))
        server.start()
        System.setProperty("remote.feedbackUrl", server.url("/1.1/classes/Feedback").toString())
        val activity = send("按键没反应") { it.isFinishing }

        // The !! fails the test if no request reaches the server within one second.
        val request = server.takeRequest(1, TimeUnit.SECONDS)!!
        assertEquals("POST", request.method)
        assertEquals("/1.1/classes/Feedback", request.path)
        val body = JSONObject(request.body.readUtf8())
        assertEquals("user@example.com", body.getString("email"))
        assertEquals("按键没反应", body.getString("content"))
        assertEquals(activity.getString(R.string.app_name), body.getString("app"))
        assertEquals("com.softinx.remote", body.getString("bundleName"))
        assertEquals("1.0.2", body.getString("version"))
        // Robolectric runs with an en-US locale by default, which is where these two codes come
        // from.
        assertEquals("en", body.getString("languageCode"))
        assertEquals("US", body.getString("countryCode"))
        assertEquals(activity.getString(R.string.dialog_into_feedback_completed), ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun networkErrorShowsSnackbarAndStays() {
        // No server is started yet, so this post goes to whatever address the property holds and
        // cannot connect.
        val refused = send("按键没反应") { snackbarText(it) != null }
        assertEquals(refused.getString(R.string.feedback_network_error), snackbarText(refused))
        assertFalse(refused.isFinishing)

        server.enqueue(MockResponse().setResponseCode(500))
        server.start()
        System.setProperty("remote.feedbackUrl", server.url("/1.1/classes/Feedback").toString())
        val failed = send("按键没反应") { snackbarText(it) != null }
        // The same network-error string is expected for a refused connection and for an HTTP 500,
        // so both paths end in one message.
        assertEquals(refused.getString(R.string.feedback_network_error), snackbarText(failed))
        assertFalse(failed.isFinishing)
    }
}
