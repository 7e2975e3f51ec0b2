/*
 * Falls back to a replacement for null or blank text. trim removes the whitespace, so
 * replaceEmpty("  ", "-") returns "-".
 */
package cn.vallario.hw.base.util;

/**
 * Description: 字符串工具类
 */
public class StringUtils {

    /**
     * 文本为 null、空或只有空白时返回 replacement，否则原样返回
     */
    public static String replaceEmpty(String text, String replacement) {
        if (text == null || text.trim().isEmpty()) {
            return replacement;
        }
        return text;
    }
}
