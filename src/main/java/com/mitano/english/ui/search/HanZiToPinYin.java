/*
 * Converts one character to lowercase, toneless pinyin with ü written as v using pinyin4j, and
 * falls back to the character itself.
 */
package com.mitano.english.ui.search;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转拼音
 */
public class HanZiToPinYin {

    /**
     * 汉字返回其拼音（小写、不带声调，取第一个读音），其他字符原样返回
     *
     * @param c
     * @return String
     */
    public static String toPinYin(char c) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        try {
            // Returns every reading of a character with several; only the first is kept. A
            // character with no pinyin, such as 'A' or '3', gives null and falls through to
            // String.valueOf.
            String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(c, format);
            // 非汉字返回null
            if (pinyin != null && pinyin.length > 0 && pinyin[0].length() > 0) {
                return pinyin[0];
            }
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            // On a rejected format the stack trace is logged and the character itself is returned.
            e.printStackTrace();
        }
        return String.valueOf(c);
    }
}
