package com.rallevex.remote

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import pritaro.basic.util.AppContext
import java.io.File
import java.util.zip.ZipInputStream

class AppViewModel : ViewModel() {

    /** Whether IR can be sent: the phone has an emitter or an IR accessory is attached. */
    val usbStateChangedStateFlow = MutableStateFlow(false)

    fun checkOrUnzipIrBinariesFile(): Boolean = checkOrUnzip("ir_binaries")

    fun checkOrUnzipJsonFile(): Boolean = checkOrUnzip("json_data")

    /** Unzips assets/<name>.zip into filesDir/<name> unless it is there; tells whether the data is there. */
    private fun checkOrUnzip(name: String): Boolean {
        val app = AppContext.get()
        val dir = File(app.filesDir, name)
        val done = File(dir, ".unzipped")
        // The marker is created only after every entry is written, so an interrupted unzip is
        // redone on the next call.
        if (done.exists()) return true
        // Any failure, such as a missing asset, gives false instead of throwing.
        return runCatching {
            ZipInputStream(app.assets.open("$name.zip")).use { zip ->
                generateSequence { zip.nextEntry }.forEach { entry ->
                    val file = File(dir, entry.name)
                    if (entry.isDirectory) {
                        file.mkdirs()
                    } else {
                        file.parentFile?.mkdirs()
                        file.outputStream().use { zip.copyTo(it) }
                    }
                }
            }
            done.createNewFile()
        }.isSuccess
    }
}
