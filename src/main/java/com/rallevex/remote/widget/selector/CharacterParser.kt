package com.rallevex.remote.widget.selector

import net.sourceforge.pinyin4j.PinyinHelper
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType

/** Spells Chinese characters in pinyin; other characters are kept. */
class CharacterParser private constructor() {

    /**
     * Lowercase without tone marks, so spellings compare letter by letter.
     */
    private val format = HanyuPinyinOutputFormat().apply {
        caseType = HanyuPinyinCaseType.LOWERCASE
        toneType = HanyuPinyinToneType.WITHOUT_TONE
    }

    /** Words of pinyin4j's dictionary take their reading there, other Chinese characters their first one. */
    fun getSpelling(text: String): String = PinyinHelper.toHanYuPinyinString(text, format, "", true)

    companion object {
        private val instance = CharacterParser()

        @JvmStatic
        fun getInstance() = instance
    }
}
