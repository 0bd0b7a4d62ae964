/*
 * Hosts a dialog-style activity whose content and teardown are handed to the delegate kept in the
 * shared dialogDelegate variable. showImpl stores the delegate before starting the activity, so
 * onCreate can find it. The delegate is cleared on destroy unless the activity is being recreated.
 */
package com.rallevex.remote.common

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import pritaro.basic.util.AppContext

class ActivityDialog : AppCompatActivity() {
    companion object {
        private fun show() {
            AppContext.get()?.run {
                val intent = Intent(this, ActivityDialog::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            }
        }

        fun showImpl(delegate: ActivityDialogDelegate) {
            dialogDelegate = delegate
            show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dialogDelegate?.onCreate(savedInstanceState, this)
    }

    override fun onDestroy() {
        dialogDelegate?.onDestroy()
        // a recreated dialog (e.g. on rotation) keeps its delegate
        if (!isChangingConfigurations) dialogDelegate = null
        super.onDestroy()
    }
}
