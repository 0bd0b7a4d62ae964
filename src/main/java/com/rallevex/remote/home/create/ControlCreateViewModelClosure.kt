package com.rallevex.remote.home.create

import com.rallevex.remote.entity.Brand
import kotlin.comparisons.compareValues

class ControlCreateViewModelClosure<T> : Comparator<T> {
    override fun compare(o1: T, o2: T) = compareValues((o1 as Brand).name, (o2 as Brand).name)
}
