package com.rallevex.remote.widget.selector

import net.sourceforge.pinyin4j.PinyinHelper
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType

/** Spells Chinese characters in pinyin; other characters are kept. */
class CharacterParser private constructor() {

    private val format = HanyuPinyinOutputFormat().apply {
        caseType = HanyuPinyinCaseType.LOWERCASE
        toneType = HanyuPinyinToneType.WITHOUT_TONE
    }

    fun getSelling(text: String): String = buildString {
        for (c in text) {
            append(PinyinHelper.toHanyuPinyinStringArray(c, format)?.firstOrNull() ?: c)
        }
    }

    companion object {
        private val instance = CharacterParser()

        @JvmStatic
        fun getInstance() = instance
    }
}
