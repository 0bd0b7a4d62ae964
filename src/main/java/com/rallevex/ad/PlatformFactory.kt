/*
 * Takes settings keyed by platform number and builds that platform's AdProvider, or null.
 */
package com.rallevex.ad

interface PlatformFactory {
    fun attach(config: Map<Int, Map<String, Any?>>)

    fun getPlatform(platform: Int, isDebug: Boolean): AdProvider?
}
