/*
 * Supplies ActivityDialog's create and destroy logic; show registers this delegate and launches
 * the dialog.
 */
package com.rallevex.remote.common

import android.app.Activity
import android.os.Bundle

interface ActivityDialogDelegate {
     fun onCreate(savedInstanceState: Bundle?, activity: Activity)

     fun onDestroy()

     fun show() = ActivityDialog.showImpl(this)
}
