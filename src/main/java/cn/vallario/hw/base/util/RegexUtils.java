/*
 * Accepts exactly 11 digits starting with 1 whose second digit is 3 to 9, so "13912345678" passes
 * and "12912345678" fails.
 */
package cn.vallario.hw.base.util;

import java.util.regex.Pattern;

/**
 * Description: 正则相关的工具类
 */
public class RegexUtils {
    public static boolean checkPhone(CharSequence phoneNum) {
        return phoneNum != null && phoneNum.length() > 0 && Pattern.matches("^1[3-9]\\d{9}$", phoneNum);
    }
}
