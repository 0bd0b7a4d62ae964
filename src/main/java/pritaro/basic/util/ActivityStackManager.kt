/*
 * Keeps a process-wide list of live activities behind one shared instance. push moves an activity
 * that is already listed to the end, so each activity appears at most once. The last element,
 * returned by getCurrentActivity, is the most recently pushed one, and an empty list gives null.
 */
package pritaro.basic.util

import android.app.Activity

/** The activities alive, the one last created or resumed on top. */
class ActivityStackManager private constructor() {

    private val activities = ArrayList<Activity>()

    fun push(activity: Activity) {
        activities.remove(activity)
        activities.add(activity)
    }

    fun remove(activity: Activity) {
        activities.remove(activity)
    }

    fun getCurrentActivity(): Activity? = activities.lastOrNull()

    companion object {
        private val instance = ActivityStackManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
