/*
 * Orders brands by name, in String's case-sensitive natural order.
 */
package com.rallevex.remote.home.create

import com.rallevex.remote.entity.Brand
import kotlin.comparisons.compareValues

class BrandNameComparator : Comparator<Brand> {
    override fun compare(o1: Brand, o2: Brand) = compareValues(o1.name, o2.name)
}
