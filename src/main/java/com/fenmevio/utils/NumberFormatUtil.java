/*
 * Reads an integer with ordinary Chinese digits, reusing NumberTools.chinese, then drops a leading
 * 一 before 十. For example, 15 gives 十五 and 115 stays 一百一十五; negative numbers give an empty string.
 */
package com.fenmevio.utils;

/**
 * 整数转中文数字, 用于 "第X期"
 */
public class NumberFormatUtil {
    private static final String[] DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    private static final String[] UNITS = {"", "十", "百", "千"};

    public static String formatInteger(int num) {
        if (num == 0) {
            return DIGITS[0];
        }
        String text = NumberTools.chinese(num, DIGITS, UNITS);
        //十一 而不是 一十一
        return text.startsWith("一十") ? text.substring(1) : text;
    }
}
