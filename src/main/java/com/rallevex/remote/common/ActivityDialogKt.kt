/*
 * One shared delegate slot; each showImpl call overwrites the previous value.
 */
package com.rallevex.remote.common

internal var dialogDelegate: ActivityDialogDelegate? = null
