package pinyin

import net.sourceforge.pinyin4j.PinyinHelper
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType

object PinyinConverter {

    private val format = HanyuPinyinOutputFormat().apply {
        caseType = HanyuPinyinCaseType.LOWERCASE
        toneType = HanyuPinyinToneType.WITHOUT_TONE
        vCharType = HanyuPinyinVCharType.WITH_V
    }

    /**
     * One syllable per character, joined by separator: a Chinese character gives its first
     * reading in lower case without tone ("王者" gives "wang,zhe"), any other character stays as
     * it is. A null text gives "".
     */
    fun toPinyin(text: String?, separator: String): String =
        text.orEmpty().map { char ->
            PinyinHelper.toHanyuPinyinStringArray(char, format)?.firstOrNull() ?: char.toString()
        }.joinToString(separator)
}
