/*
 * Pairs the display label of a settings row with an Intent.
 */
package com.rallevex.remote.setting

import android.content.Intent

data class IntentMenu(
    val label: String,
    val intent: Intent
)
