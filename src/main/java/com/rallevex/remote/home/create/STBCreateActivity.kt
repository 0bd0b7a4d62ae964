package com.rallevex.remote.home.create

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.rallevex.remote.IAct

/** Adds a set-top-box remote: the operator (by location or by hand), then the candidate remotes. */
class STBCreateActivity : AppCompatActivity(), IAct {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation, the fragment manager restores LocationSTBFragment by itself. Adding it
        // again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, LocationSTBFragment())
                .commit()
        }
    }
}
