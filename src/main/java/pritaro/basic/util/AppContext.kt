/*
 * Holds the Application; init must run before get, whose lateinit read throws otherwise.
 */
package pritaro.basic.util

import android.app.Application

object AppContext {
    private lateinit var application: Application

    fun init(application: Application) {
        this.application = application
    }

    @JvmStatic
    fun get(): Application = application
}
