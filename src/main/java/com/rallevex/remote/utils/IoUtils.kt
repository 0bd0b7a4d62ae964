/*
 * Reads content into memory or strings from a content Uri, raw streams, assets and local files.
 * Each reader catches its own exceptions and reports failure as null or an empty string, and
 * close() quietly closes the stream whether or not the read worked.
 */
package com.rallevex.remote.utils

import android.net.Uri
import android.text.format.Formatter
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.nio.charset.StandardCharsets
import pritaro.basic.util.AppContext

/**
 * Close errors are swallowed so they cannot hide the read result.
 */
fun close(closeable: Closeable?) {
    try {
        closeable?.close()
    } catch (e: Exception) {
        // ignored
    }
}

fun formatSize(size: Long): String {
    return Formatter.formatFileSize(AppContext.get(), size)
}

/**
 * Uri to FileInputStream
 *
 * SAF
 *
 * @return InputStream
 */
fun getFileInputStreamFromUri(uri: Uri): InputStream? {
    // Returns null when opening fails or the resolver gives no descriptor; the caller must close
    // the stream.
    var inputStream: InputStream? = null
    try {
        inputStream = AppContext.get().contentResolver
            .openAssetFileDescriptor(uri, "r")
            ?.createInputStream()
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return inputStream
}

/**
 * Copies the whole source into memory in 1 KB chunks and returns it as a new stream; src itself is
 * not closed here.
 */
inline fun transferStream(src: InputStream?): ByteArrayInputStream? = if (src == null) {
    null
} else {
    try {
        ByteArrayOutputStream().use { byteOut ->
            val bs = ByteArray(1024)
            while (true) {
                val read = src.read(bs)
                // read returns -1 at end of stream; a read of 0 also ends the copy.
                if (read > 0) {
                    byteOut.write(bs, 0, read)
                } else {
                    break
                }
            }
            byteOut.flush()
            ByteArrayInputStream(byteOut.toByteArray())
        }
    } catch (e: Exception) {
        null
    }
}

/**
 * read assets file
 */
fun getStringFromAssetsFile(fileName: String): String {
    var inputStream: InputStream? = null
    return try {
        inputStream = AppContext.get().resources.assets.open(fileName)
        // The buffer is sized from available() and filled by one read; if nothing is read the
        // result is an empty string, as it is on any exception.
        val bs = ByteArray(inputStream.available())
        val read = inputStream.read(bs)
        if (read <= 0) {
            ""
        } else {
            String(bs, StandardCharsets.UTF_8)
        }
    } catch (e: Exception) {
        ""
    } finally {
        // Runs on success and failure; close accepts null when open itself threw.
        close(inputStream)
    }
}

/**
 * read local file
 */
fun getStringFromFile(file: File): String {
    var inputStream: InputStream? = null
    return try {
        inputStream = FileInputStream(file)
        // Same single-read approach as the asset reader, with the stream opened on a local file.
        val bs = ByteArray(inputStream.available())
        val read = inputStream.read(bs)
        if (read <= 0) {
            ""
        } else {
            String(bs, StandardCharsets.UTF_8)
        }
    } catch (e: Exception) {
        ""
    } finally {
        close(inputStream)
    }
}

@JvmName("readString")
fun File.getStringFromFile(): String = getStringFromFile(this)
