package com.rallevex.remote

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.room.Room
import com.rallevex.remote.db.RemoteControlDb
import com.rallevex.remote.entity.RemoteControl
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Helpers for tests that drive the app's screens. */
object Screens {

    /** Runs the main looper until [done] (work on Dispatchers.IO and Room finishes on other threads). */
    fun idleUntil(done: () -> Boolean) {
        // After ten seconds the run fails with "timed out".
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            assertTrue("timed out", System.currentTimeMillis() < end)
            // Gives the other threads time to post their results to the main looper.
            Thread.sleep(10)
        }
    }

    /** A click past the single-click interval of the last one, then runs the main looper unless [idle] is false. */
    fun click(view: View, idle: Boolean = true) {
        // Advances the looper clock one second so the click falls outside the app's single-click
        // interval; that interval must stay under a second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(view.performClick())
        if (idle) shadowOf(Looper.getMainLooper()).idle()
    }

    /** The texts of the shown text views under [view], in layout order. */
    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        // Empty texts are left out, so blank views do not shift the list.
        view is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The shown view under [view] whose text is [text]. */
    fun find(view: View, text: String): View? = when {
        !view.isShown -> null
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /**
     * Gives the app's database singleton (static and lazy: it would keep an earlier test's database) a fresh
     * in-memory database of this test's Application, holding [controls].
     */
    fun freshDb(vararg controls: RemoteControl): RemoteControlDb {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), RemoteControlDb::class.java)
            .allowMainThreadQueries().build()
        // These are the field names of Kotlin's `by lazy` delegate and its implementation. Writing
        // _value replaces the database even after the lazy value was first taken.
        val lazy = RemoteControlDb::class.java.getDeclaredField("instance\$delegate").apply { isAccessible = true }.get(null)
        lazy.javaClass.getDeclaredField("_value").apply { isAccessible = true }.set(lazy, db)
        controls.forEach { db.remoteControlDao().insert(it) }
        return db
    }

    fun remote(categoryId: Int, brandName: String, categoryName: String, sortTop: Int = 0) = RemoteControl(
        sortTop = sortTop, categoryId = categoryId, categoryName = categoryName, brandId = 1, brandName = brandName,
        cityCode = null, cityName = null, operatorId = null, operatorName = null, remote = "R", protocol = "nec",
        remoteMap = "tv_21_1", subCategory = 1
    )
}
