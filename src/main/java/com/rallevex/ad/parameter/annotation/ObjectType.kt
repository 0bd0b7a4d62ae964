/*
 * Marker annotation with no values, readable from fields through reflection at runtime.
 */
package com.rallevex.ad.parameter.annotation

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class ObjectType
