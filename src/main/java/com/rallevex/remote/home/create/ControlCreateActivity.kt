package com.rallevex.remote.home.create

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.rallevex.remote.IAct

/** Adds an air-conditioner or TV remote: the brand, then the candidate remotes ([ControlCreateViewModel]). */
class ControlCreateActivity : AppCompatActivity(), IAct {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on the first creation. After recreation the fragment manager restores
        // BrandFragment, and replacing it again would discard its state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, BrandFragment())
                .commit()
        }
    }
}
