package com.rallevex.ad

interface ActionCallback {
    fun onClose()
}
