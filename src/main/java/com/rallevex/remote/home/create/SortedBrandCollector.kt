package com.rallevex.remote.home.create

import com.rallevex.remote.entity.Brand
import com.rallevex.remote.widget.selector.CharacterParser
import kotlinx.coroutines.flow.FlowCollector

/**
 * The emitted list mixes String letter headers and Brand items, so readers must check each
 * element's type.
 */
class SortedBrandCollector(private val downstream: FlowCollector<ArrayList<Any>>) :
    FlowCollector<List<Brand>> {
    override suspend fun emit(value: List<Brand>) {
        // Name order matters: sortedWith is stable, so the later letter sort keeps name order
        // inside each letter group.
        value.sortedWith(BrandNameComparator())
            .map { brand ->
                // Group each brand under the first letter of its pinyin, or "#" if it is not A-Z
                val spelling = CharacterParser.getInstance().getSpelling(brand.name)
                spelling.first().uppercaseChar().toString()
                    .matches(Regex("[A-Z]")).let { isUpperCase ->
                        if (isUpperCase) {
                            brand to spelling.first().uppercaseChar().toString()
                        } else {
                            brand to "#"
                        }
                    }
            }
            .sortedWith(BrandLetterComparator)
            // Insert a letter header before the first brand of each group
            .fold(arrayListOf<Any>() to "") { (brandList, lastLetter), (brand, letter) ->
                brandList.also {
                    // Starting from "" gives the first brand a header, since letters are never
                    // empty; equal letters are adjacent, so each header appears once.
                    if (lastLetter != letter) {
                        brandList.add(letter)
                    }
                    brandList.add(brand)
                } to letter
            }.first.let { downstream.emit(it) }
    }
}
