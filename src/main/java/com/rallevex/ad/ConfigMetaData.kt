/*
 * App name and ID plus one ID per ad kind, held by AdProvider.
 */
package com.rallevex.ad

data class ConfigMetaData(
    val appName: String,
    val appId: String,
    val splashId: String,
    val interstitialId: String,
    val bannerId: String,
    val rewardId: String
)
