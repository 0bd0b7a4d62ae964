/*
 * Supplies a Play Core in-app review manager, creating a new one from AdsInstance.context on every
 * invocation.
 */
package com.rallevex.ads

import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

/**
 * 应用内评论管理器
 */
internal object ReviewManagerProvider : () -> ReviewManager {
    override fun invoke(): ReviewManager = ReviewManagerFactory.create(AdsInstance.context)
}
