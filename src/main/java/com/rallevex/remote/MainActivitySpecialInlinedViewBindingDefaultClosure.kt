/*
 * Inflates the main screen's layout binding for whatever activity is passed in, using the layout
 * inflater from the utils helper, and returns it as a plain ViewBinding.
 */
package com.rallevex.remote

import androidx.activity.ComponentActivity
import androidx.viewbinding.ViewBinding
import com.rallevex.remote.databinding.ActivityMainBinding
import com.rallevex.remote.utils.getLayoutInflater

class MainActivitySpecialInlinedViewBindingDefaultClosure : (ComponentActivity) -> ViewBinding {
    override fun invoke(activity: ComponentActivity): ViewBinding {
        return ActivityMainBinding.inflate(getLayoutInflater(activity))
    }
}
