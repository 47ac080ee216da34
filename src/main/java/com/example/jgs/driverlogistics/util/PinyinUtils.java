/*
 * Maps a string to an index label taken from its first character.
 */
package com.example.jgs.driverlogistics.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class PinyinUtils {

    /**
     * 取出第一个字符串的首字母
     */
    public static String getFirstLetter(String name) {
        // The default label is returned for a null or empty name.
        String firstLetter = "定位";

        if (TextUtils.isEmpty(name)) {
            return firstLetter;
        }
        firstLetter = name.substring(0, 1);
        Pattern pattern = Pattern.compile("^[A-Za-z]+$");
        boolean flag = pattern.matcher(firstLetter).matches();
        if (flag) {
            return firstLetter.toUpperCase();
        } else if ("0".equals(firstLetter)) {
            return "定位";
        } else if ("1".equals(firstLetter)) {
            return "热门";
        } else
            return "定位";
    }
}
