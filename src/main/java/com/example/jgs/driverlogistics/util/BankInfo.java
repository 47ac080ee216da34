/*
 * Looks up a bank name by matching six characters of a card number, starting at offset, against a
 * fixed prefix table.
 */
package com.example.jgs.driverlogistics.util;

/**
 * The issuing bank of a card number, from the number's first six digits.
 */
public class BankInfo {
    private static final String[][] BINS = {
            {"622202", "中国工商银行"}, {"622208", "中国工商银行"}, {"622848", "中国农业银行"},
            {"621700", "中国建设银行"}, {"436742", "中国建设银行"}, {"621661", "中国银行"},
            {"622588", "招商银行"}, {"622260", "交通银行"}, {"622700", "中国建设银行"},
    };

    public static String getNameOfBank(char[] charBin, int offset) {
        // Fewer than six characters from offset gives an empty string; a full prefix not in the
        // table gives the unknown-bank text instead.
        if (charBin.length - offset < 6) {
            return "";
        }
        String bin = new String(charBin, offset, 6);
        // Linear scan in table order; the first matching row wins.
        for (String[] row : BINS) {
            if (row[0].equals(bin)) {
                return row[1];
            }
        }
        return "未知银行";
    }
}
