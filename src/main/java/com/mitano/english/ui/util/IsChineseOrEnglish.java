/*
 * Counts a char as Chinese only when its Unicode block is the basic CJK ideographs, extension A or
 * compatibility ideographs; Latin letters, digits and CJK punctuation are not Chinese.
 */
package com.mitano.english.ui.util;

public class IsChineseOrEnglish {

    /**
     * 判断字符是否为汉字（CJK统一汉字区）
     *
     * @param c
     * @return boolean
     */
    public static boolean isChinese(char c) {
        Character.UnicodeBlock ub = Character.UnicodeBlock.of(c);
        return ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                || ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || ub == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS;
    }
}
