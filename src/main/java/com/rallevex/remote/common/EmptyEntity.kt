/*
 * Empty-state item; an imgRes of 0 makes EmptyViewBinder show its default image.
 */
package com.rallevex.remote.common

import androidx.annotation.DrawableRes

data class EmptyEntity(val msg: String, @DrawableRes val imgRes: Int = 0)
