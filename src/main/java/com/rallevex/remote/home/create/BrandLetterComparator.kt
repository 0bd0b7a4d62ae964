/*
 * Orders brand/label pairs by their label: "@" always sorts first, "#" always last, equal labels
 * tie, and other labels compare lexicographically.
 */
package com.rallevex.remote.home.create

import com.rallevex.remote.entity.Brand

internal object BrandLetterComparator : Comparator<Pair<Brand, String>> {
    override fun compare(o1: Pair<Brand, String>, o2: Pair<Brand, String>): Int {
        val s1 = o1.second
        val s2 = o2.second
        return when {
            s1 == s2 -> 0
            s1 == "@" || s2 == "#" -> -1
            s1 == "#" || s2 == "@" -> 1
            else -> s1.compareTo(s2)
        }
    }
}
