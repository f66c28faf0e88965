/*
 * Filters typed input so an EditText accepts only digits and one decimal point, at most two
 * decimal places, no leading zero or point, and a value no larger than Integer.MAX_VALUE.
 * Returning null keeps the typed text and "" drops it. Returning the replaced span of dest leaves
 * the field unchanged.
 */
package com.lannovia.siyi_android.widget.input;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 限制输入为两位小数且不超过最大限制
 */
public class DecimalInputFilter implements InputFilter {

    private static final int MAX_VALUE = Integer.MAX_VALUE;
    private static final int MAX_DECIMAL_PLACES = 2;
    private static final String DECIMAL_POINT = ".";
    private static final String ZERO = "0";

    /**
     * Matches text made only of digits and dots, including the empty string.
     */
    Pattern pattern = Pattern.compile("([0-9]|\\.)*");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String nextText = source.toString();
        String currentText = dest.toString();
        // 删除不受限制
        if (TextUtils.isEmpty(nextText)) {
            return "";
        }
        Matcher matcher = pattern.matcher(source);
        if (currentText.contains(DECIMAL_POINT)) {
            // 不符合要求的字符不予处理，不允许输入其他字符
            if (!matcher.matches()) {
                return "";
            }
            // 已有小数点时不能再输入小数点
            if (DECIMAL_POINT.equals(source)) {
                return "";
            }
            // 限定两位小数,其中小数点占用一位
            if (dend - currentText.indexOf(DECIMAL_POINT) > MAX_DECIMAL_PLACES) {
                return dest.subSequence(dstart, dend);
            }
        } else {
            // 不符合要求的字符不予处理，不允许输入其他字符
            if (!matcher.matches()) {
                return "";
            }
            // 起始第一位不能输入小数点和零
            if ((DECIMAL_POINT.equals(source) || ZERO.equals(source)) && TextUtils.isEmpty(currentText)) {
                return "";
            }
        }
        // 不能超过最大值
        double result;
        try {
            // The typed text is joined to the end of the current text for this check. For example,
            // "2147483647" plus "1" parses to 21474836471, which is above the limit and is
            // rejected.
            result = Double.parseDouble(currentText + nextText);
        } catch (NumberFormatException e) {
            // Text that does not parse as a double is rejected the same way.
            return dest.subSequence(dstart, dend);
        }
        if (result > MAX_VALUE) {
            return dest.subSequence(dstart, dend);
        }
        return null;
    }
}
