/*
 * Spells numbers in formal Chinese numerals for money. change() rounds the amount to fen, splits
 * it into yuan, jiao and fen, and appends each unit. chinese() spells a whole number section by
 * section of four digits, using section() for each one, and is shared with NumberFormatUtil, which
 * passes plain digits instead.
 */
package com.fenmevio.utils;

import java.math.BigDecimal;

/**
 * 金额转中文大写
 */
public class NumberTools {
    private static final String[] DIGITS = {"零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖"};
    private static final String[] UNITS = {"", "拾", "佰", "仟"};
    private static final String[] SECTIONS = {"", "万", "亿", "万亿"};

    public static String change(double money) {
        // Rounds the absolute value half-up to two places and counts in fen. The exact binary
        // value of the double is what gets rounded, so 10.05 gives 1005 fen, split into 10 yuan, 0
        // jiao and 5 fen.
        long fen = new BigDecimal(Math.abs(money)).setScale(2, BigDecimal.ROUND_HALF_UP).movePointRight(2).longValue();
        long yuan = fen / 100;
        int jiao = (int) (fen / 10 % 10);
        int cent = (int) (fen % 10);
        StringBuilder sb = new StringBuilder(money < 0 ? "负" : "");
        if (yuan > 0) {
            sb.append(chinese(yuan, DIGITS, UNITS)).append("元");
        }
        if (jiao == 0 && cent == 0) {
            // An amount that rounds to zero returns this fixed text, so a tiny negative value such
            // as -0.001 loses its 负 prefix.
            return yuan == 0 ? "零元整" : sb.append("整").toString();
        }
        if (jiao > 0) {
            sb.append(DIGITS[jiao]).append("角");
        } else if (yuan > 0) {
            sb.append(DIGITS[0]);
        }
        if (cent > 0) {
            sb.append(DIGITS[cent]).append("分");
        }
        return sb.toString();
    }

    /**
     * 正整数的中文读法, digits 为零到九, units 为个十百千
     */
    static String chinese(long num, String[] digits, String[] units) {
        String result = "";
        // SECTIONS has four entries, so num must stay below 10^16.
        for (int section = 0; num > 0; section++) {
            int part = (int) (num % 10000);
            num /= 10000;
            if (part > 0) {
                String text = section(part, digits, units) + SECTIONS[section];
                // A section below 1000 with a higher section still to come gets a leading 零. For
                // example, 10050 gives 零伍拾, then 壹万 is prefixed, making 壹万零伍拾.
                result = (part < 1000 && num > 0 ? digits[0] : "") + text + result;
            } else if (!result.isEmpty() && !result.startsWith(digits[0])) {
                result = digits[0] + result;
            }
        }
        return result;
    }

    private static String section(int part, String[] digits, String[] units) {
        StringBuilder sb = new StringBuilder();
        boolean zero = false;
        for (int unit = 3, pow = 1000; unit >= 0; unit--, pow /= 10) {
            int d = part / pow % 10;
            if (d == 0) {
                // zero marks a skipped digit after something was written, so an inner gap gives
                // one 零 and trailing zeros give none. For example, 1005 gives 壹仟零伍 and 1500 gives
                // 壹仟伍佰.
                zero = sb.length() > 0;
            } else {
                sb.append(zero ? digits[0] : "").append(digits[d]).append(units[unit]);
                zero = false;
            }
        }
        return sb.toString();
    }
}
