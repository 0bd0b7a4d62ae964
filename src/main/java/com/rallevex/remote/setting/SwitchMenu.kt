/*
 * Holds one switch row's label and its starting checked state.
 */
package com.rallevex.remote.setting

data class SwitchMenu(val label: String, var isChecked: Boolean)
