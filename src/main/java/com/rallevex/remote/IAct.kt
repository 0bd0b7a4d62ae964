/*
 * Supplies default IActivity hooks for implementers: a layout resource of 0 and an empty
 * configuration step.
 */
package com.rallevex.remote

import pritaro.basic.ActivityInitConfig
import pritaro.basic.IActivity

interface IAct : IActivity {
    override fun getLayoutRes(): Int {
        return 0
    }

    override fun onConfigInit(config: ActivityInitConfig) {
        // No extra configuration by default
    }
}
