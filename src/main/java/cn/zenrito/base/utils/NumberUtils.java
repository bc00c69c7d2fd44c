/*
 * Converts numbers into display strings. It abbreviates counts with w, e or 万 suffixes, shows
 * distances in m or KM, turns cents into yuan and back, computes fees and page positions, and
 * writes Chinese numerals up to five digits. Each method is static and stands alone. Most of them
 * build a BigDecimal, divide by a power of ten and call setScale with HALF_UP or DOWN, chosen by a
 * boolean flag. Some variants strip trailing zeros so 10.50 prints as 10.5, while the keep-zeros
 * variants print every digit of the chosen scale. toConvtZH wraps the recursive ToCH, which maps
 * single digits through GetCH.
 */
package cn.zenrito.base.utils;

import com.zenrito.okhttp.core.util.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.regex.Pattern;

/**
 * 数字操作类
 */
public class NumberUtils {
    public static boolean isNumeric(String str) {
        // Accepts only digits, with no sign or decimal point. Because * allows zero digits, an
        // empty string also returns true, and a null argument throws from matcher.
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }

    public static String formatNumOne(String s, boolean f) {
        // Parses with Double.valueOf, so a non-numeric s throws NumberFormatException. Below
        // 100000 the original text comes back unchanged.
        double doubleNum = Double.valueOf(s);
        if (doubleNum < 100000) {//小于10万数直接显示
            return s;
        } else if (doubleNum < 10000 * 10000) {
            // Non-multiples of 10000 are rounded to one decimal through BigDecimal. 123456 gives
            // 12.3456, which becomes "12.3w" with either flag. 125500 gives "12.6w" when f is true
            // and "12.5w" when false.
            if (doubleNum % 10000 != 0) {//如果不能被整除
                String numStr = String.valueOf(doubleNum / 10000);
                BigDecimal b = new BigDecimal(numStr);
                if (f) {
                    return b.setScale(1, BigDecimal.ROUND_HALF_UP) + "w";
                } else {
                    return b.setScale(1, BigDecimal.ROUND_DOWN) + "w";
                }
            } else {
                // Exact multiples print the double itself, so 200000 gives "20.0w".
                return doubleNum / 10000 + "w";
            }

        } else {
            // From 100 million up, the value is shown in units of 10^8 with one decimal, so
            // 150000000 gives "1.5e". String.format uses the default locale for the decimal
            // separator.
            return String.format("%.1f", doubleNum / 10000 / 10000) + "e";
        }
    }


    /**
     * 距离计算
     *
     * @param distance 米为单位
     * @return defaultValue 默认保留两位小数
     */

    public static String distance(float distance) {
        // Under 100 m returns a fixed label. From 1000 up the value becomes kilometres with at
        // most two decimals, e.g. 1500 gives "1.5KM" and 1000 gives "1KM".
        if (distance < 100) {
            return "100m内";
        }
        if (distance < 1000) {
            // Uses float formatting, e.g. 250 gives "250.0m".
            return distance + "m";
        } else {
            // new BigDecimal(float) keeps the float's exact binary value, and dividing that by
            // 1000 always terminates, so divide without a scale cannot throw. setScale then rounds
            // half up to two decimals: 1234 gives 1.234 and then "1.23KM".
            BigDecimal b = new BigDecimal(distance);
            BigDecimal b1 = new BigDecimal(1000);
            String str = b.divide(b1).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
            return str + "KM";
        }
    }


    /**
     * 大数字颗粒度(万为单位)
     *
     * @param b         多少数(int类型)
     * @param defaultScale 保留几位小数
     * @param isCarryWei   是否进位
     * @return String
     */
    public static String numHandlingFee(int b, int defaultScale, boolean isCarryWei) {
        // Values below 10000, negatives included, are returned as plain digits without the 万
        // suffix.
        if (b < 10000) {
            return String.valueOf(b);
        }
        BigDecimal b1 = new BigDecimal(10000);
        BigDecimal b2 = new BigDecimal(100);
        // b3 is 100 carried at defaultScale. Dividing b by 100 and then by b3 expresses b in units
        // of 10000, so 12345 becomes 1.2345 and prints "1.23万" at scale 2. 15678 prints "1.57万"
        // when carrying and "1.56万" when not.
        BigDecimal b3 = b1.divide(b2).setScale(defaultScale, isCarryWei ? BigDecimal.ROUND_HALF_UP : BigDecimal.ROUND_DOWN);
        BigDecimal b4 = new BigDecimal(b);
        String b5 = b4.divide(b2).divide(b3).setScale(defaultScale, isCarryWei ? BigDecimal.ROUND_HALF_UP : BigDecimal.ROUND_DOWN).toPlainString();
        return b5 + "万";
    }

    /**
     * 分转元 ( 可取自定义 小数点位数 2：元码，    1：会去掉小数点后面的0)
     *decimal 保留几位小数
     * isCarry 返回的值是否要进位
     *
     */

    public static String priceToStandard(int b, int defaultScale, boolean isCarry) {
        BigDecimal b1 = new BigDecimal(b);
        // Converts cents to yuan. At scale 2, 1050 is 10.50 and prints "10.5", and 1000 prints
        // "10" because stripTrailingZeros runs before toPlainString. At scale 1 without carry,
        // 1099 prints "10.9".
        return b1.divide(new BigDecimal(100)).setScale(defaultScale, isCarry ? RoundingMode.HALF_UP : RoundingMode.DOWN).stripTrailingZeros().toPlainString();
    }

    /**
     * 把分转换成元
     * decimal 保留几位小数
     * isCarry 返回的值是否要进位
     *
     */
    public static String priceToStandard(String b, int defaultScale, boolean isCarry) {
        // Input that the imported StringUtils judges empty yields "". Any other text must parse as
        // a decimal, or new BigDecimal throws NumberFormatException.
        if (StringUtils.StaticParams.isEmpty(b)) {
            return "";
        }
        BigDecimal b1 = new BigDecimal(b);
        return b1.divide(new BigDecimal(100)).setScale(defaultScale, isCarry ? RoundingMode.HALF_UP : RoundingMode.DOWN).stripTrailingZeros().toPlainString();
    }


    /**
     * 分转元(可取自定义 小数点位数)，保留小数点后面的0
     *decimal 保留几位小数
     * isCarry 返回的值是否要进位
     */
    public static String priceToKeepZerosStandard(double b, int defaultScale, boolean isCarry) {
        // new BigDecimal(double) takes the exact binary value, so a fractional b such as 0.1
        // carries extra digits until setScale rounds them. Zeros are kept: 1000 at scale 2 prints
        // "10.00".
        BigDecimal b1 = new BigDecimal(b);
        return b1.divide(new BigDecimal(100)).setScale(defaultScale, isCarry ? RoundingMode.HALF_UP : RoundingMode.DOWN).toPlainString();
    }

    /**
     * 分转元(可取自定义 小数点位数)，保留小数点后面的0
     *decimal 保留几位小数
     * isCarry 返回的值是否要进位
     */
    public static String priceToKeepZerosStandard(int b, int defaultScale, boolean isCarry) {
        BigDecimal b1 = new BigDecimal(b);
        // 5 at scale 2 prints "0.05". At scale 1 it prints "0.1" when carrying and "0.0" when not.
        return b1.divide(new BigDecimal(100)).setScale(defaultScale, isCarry ? RoundingMode.HALF_UP : RoundingMode.DOWN).toPlainString();
    }

    /**
     * 把分 转换成元
     * decimal 保留几位小数
     * isCarry 返回的值是否要进位
     *
     */
    public static String priceToKeepZerosStandard(String b, int defaultScale, boolean isCarry) {
        // Returns "" for empty input before parsing. "1050" at scale 2 prints "10.50".
        if (StringUtils.StaticParams.isEmpty(b)) {
            return "";
        }
        BigDecimal b1 = new BigDecimal(b);
        return b1.divide(new BigDecimal(100)).setScale(defaultScale, isCarry ? RoundingMode.HALF_UP : RoundingMode.DOWN).toPlainString();
    }


    /**
     * Converts yuan to cents: "10.5" becomes 1050 and prints "1050". intValue drops any fraction
     * left after multiplying, so "10.555" gives "1055". Empty input gives "".
     */
    public static String priceMultiplyStandard(String b) {
        if (StringUtils.StaticParams.isEmpty(b)) {
            return "";
        }
        BigDecimal b1 = new BigDecimal(b);
        int amounts = b1.multiply(new BigDecimal(100)).stripTrailingZeros().intValue();
        return amounts + "";
    }

    /**
     * 手续费计算
     *
     * @param b  多少数(int类型)
     * @param b1 手续费率(k)
     * @param defaultScale 保留几位小数
     * @return String
     */
    public static String priceHandlingFee(int b, int b1, int defaultScale, boolean isCarry) {
        BigDecimal b2 = new BigDecimal(b1);
        BigDecimal b3 = new BigDecimal(100);
        // The rate b1/100 is rounded to defaultScale before use. b1 = 60 gives 0.60 at scale 2,
        // but b1 = 5 at scale 1 without carry becomes 0.0, and the fee is then zero.
        BigDecimal b4 = b2.divide(b3).setScale(defaultScale, isCarry ? RoundingMode.HALF_UP : RoundingMode.DOWN);//手续费率

        BigDecimal b5 = new BigDecimal(b);
        // b is read as cents and turned into yuan before multiplying by the rate. b = 10000 and b1
        // = 60 at scale 2 give 100 × 0.60, printed as "60.00".
        BigDecimal b6 = b5.divide(b3).multiply(b4).setScale(defaultScale, isCarry ? RoundingMode.HALF_UP : RoundingMode.DOWN);
        return b6.toPlainString();
    }

    public static String priceConversion(String b, String b1, int decimalDigit, boolean isCarry){
        if (StringUtils.StaticParams.isEmpty(b)) {
            return "";
        }
        BigDecimal b2 = new BigDecimal(b);
        BigDecimal b3 = new BigDecimal(b1);
        // Divides b by b1 to two decimals, rounding half up, and strips trailing zeros. "10" and
        // "3" give "3.33", while "10" and "4" give "2.5". A zero b1 throws ArithmeticException.
        String result = b2.divide(b3, 2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
        return result;
    }

    public static int positionofTheIitemInList(int item, int pageSize) {
        // Returns the 1-based page that holds item, computed as floor(item / pageSize) + 1. item
        // 25 with pageSize 10 gives 3, and item 20 also gives 3. A zero item or pageSize gives 1.
        if (pageSize == 0||item==0) {
            return 1;
        }
        BigDecimal b1 = new BigDecimal(item);
        BigDecimal b2 = new BigDecimal(pageSize);
        int itemIndex = b1.divide(b2, 0, RoundingMode.DOWN).stripTrailingZeros().intValue()+1;
        return itemIndex;
    }


    /**
     * 最大支持五位数
     * 把阿拉伯数字转为中文数字
     */
    public static String toConvtZH(Integer num) {
        String convtZH = ToCH(num);
        // 10 to 19 read "十", "十一" ...; "一十" stays inside larger numbers, e.g. 一百一十.
        if (num >= 10 && num < 20) {
            convtZH = convtZH.substring(1);
        }
        return convtZH;
    }

    public static String ToCH(Integer num) {
        // Recurses on the remainder by digit count, up to five digits. A lone 0 maps to "" through
        // GetCH, so trailing zeros vanish: 20 gives 二十. Six or more digits give "".
        String CH = "";
        String ch = num.toString();
        int iLength = ch.length();
        if (iLength == 1) {
            CH = "" + GetCH(num);
        } else if (ch.length() == 2) {
            //十位
            CH = GetCH(num / 10) + "十";
            //除于十的余数
            CH = CH + ToCH(num % 10);
        } else if (ch.length() == 3) {
            //除于百的商
            CH = GetCH(num / 100) + "百";
            //除于百的余数
            if (String.valueOf(num % 100).length() < 2 && num % 100 != 0) {
                CH = CH + "零";
            }
            CH = CH + ToCH(num % 100);
        } else if (ch.length() == 4) {
            //除于千的商
            CH = GetCH(num / 1000) + "千";
            //除于千的余数
            if (String.valueOf(num % 1000).length() < 3 && num % 1000 != 0) {
                CH = CH + "零";
            }
            CH = CH + ToCH(num % 1000);
        } else if (ch.length() == 5) {
            //除于万的商
            CH = GetCH(num / 10000) + "万";
            //除于万的余数
            if (String.valueOf(num % 10000).length() < 4 && num % 10000 != 0) {
                CH = CH + "零";
            }
            CH = CH + ToCH(num % 10000);
        }
        return CH;

    }

    /**
     * 转汉字
     */

    private static String GetCH(int m) {
        String CH = "";
        // Only digits 1 to 9 map to Chinese numerals; 0 and any other value leave "".
        switch (m) {
            case 1:
                CH = "一";
                break;

            case 2:
                CH = "二";
                break;

            case 3:
                CH = "三";
                break;

            case 4:
                CH = "四";
                break;

            case 5:
                CH = "五";
                break;

            case 6:
                CH = "六";
                break;

            case 7:
                CH = "七";
                break;

            case 8:
                CH = "八";
                break;

            case 9:
                CH = "九";
                break;
        }
        return CH;
    }


}
