/*
 * Checks that ActivityDialogDelegate.show starts an ActivityDialog that calls the delegate's
 * onCreate. A recreated ActivityDialog calls it again with the new instance. Once the dialog is
 * destroyed, a later ActivityDialog no longer reaches the delegate.
 */
package com.rallevex.remote.common

import android.app.Activity
import android.os.Bundle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ActivityDialogTest {

    @Test
    fun delegateDrawsEachCreatedScreenUntilTheDialogFinishes() {
        val created = ArrayList<Activity>()
        object : ActivityDialogDelegate {
            override fun onCreate(savedInstanceState: Bundle?, activity: Activity) {
                created.add(activity)
            }

            override fun onDestroy() {}
        }.show()
        // show is called without an activity, so the started intent is read from the Application's
        // shadow.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val controller = Robolectric.buildActivity(ActivityDialog::class.java, intent).setup()
        // recreate destroys the instance and builds a new one. onCreate therefore runs a second
        // time with a different activity, which is the last one in created.
        controller.recreate() // e.g. a rotation
        assertEquals(listOf(true, true), created.map { it is ActivityDialog })
        assertEquals(controller.get(), created.last())
        controller.pause().stop().destroy()
        // An ActivityDialog started after the destroy does not call the delegate, so created keeps
        // its two entries.
        Robolectric.buildActivity(ActivityDialog::class.java).setup()
        assertEquals(2, created.size)
    }
}
