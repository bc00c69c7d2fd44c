/*
 * Restricts what can be typed into a text field to a non-negative decimal amount: only digits and
 * dots are accepted, at most POINTER_LENGTH digits after the dot, and a value no greater than
 * MAX_VALUE. The framework calls filter for each edit, passing the inserted text as source and the
 * replaced range of the current text as dest, dstart and dend. The method returns "" to drop the
 * insertion, returns the replaced dest text to leave the field unchanged, or returns a rewritten
 * insertion. Accepted input has its leading zeros trimmed by formatHeaderZero.
 */
package cn.zenrito.utils

import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils

import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * @Description 输出框 当前的 整数位 和 小数点位 长度 的 限制 和判断
 */
class PriceInputFilter() : InputFilter {

    //最大的输入范围
    private var MAX_VALUE: Double = 999999.99

    //默认保留两位小数
    private var POINTER_LENGTH: Int = 2

    //是否允许输入的第一个数不为0，例如不输入0x为非法格式
    private var isFirstNoZero: Boolean = true

    /**
     * Matches any run of digits and dots, including the empty string and text with several dots,
     * so the single-dot rule is enforced separately below.
     */
    private var mPattern = Pattern.compile("([0-9]|\\.)*")

    /**
     * Overrides the default limits, for example 9999.0 and 0 for whole amounts up to 9999.
     */
    constructor(maxValue: Double, pointerLength: Int) : this() {
        MAX_VALUE = maxValue
        POINTER_LENGTH = pointerLength
    }

    constructor(maxValue: Double, pointerLength: Int, isFirstNoZero: Boolean) : this() {
        MAX_VALUE = maxValue
        POINTER_LENGTH = pointerLength
        this.isFirstNoZero = isFirstNoZero
    }

    companion object {
        private const val POINTER = "."
    }

    override fun filter(
        source: CharSequence?, start: Int, end: Int,
        dest: Spanned?, dstart: Int, dend: Int
    ): CharSequence? {
        val sourceText = source.toString()
        val destText = dest.toString()
        //验证删除等按键
        if (TextUtils.isEmpty(sourceText) && (dstart != 0 || destText.indexOf(POINTER) != 1)) {
            return ""
        } else if (TextUtils.isEmpty(sourceText)){
            // Deleting the leading digit of a value such as "5.3" inserts "0" instead, so the
            // field reads "0.3" rather than ".3".
            if (dstart == 0 && destText.indexOf(POINTER) == 1){
                return "0"
            }
            return ""
        }
        //验证非数字或者小数点的情况
        val matcher = mPattern?.matcher(source!!)

        if (destText.contains(POINTER)) {
            if (!matcher!!.matches()) {
                return ""
            }
            //已经存在小数点的情况下，只能输入数字
            if (POINTER == source) {
                return ""
            }
            //验证小数点精度，保证小数点后最多输入 POINTER_LENGTH 位
            val index = destText.indexOf(POINTER)
            // This is the distance from the dot to the end of the replaced range, not the number
            // of digits typed after the dot. With dest "1.23", the cursor at 4 and two decimals
            // allowed, 4 - 1 = 3 > 2, so the new digit is refused. A cursor placed before the dot
            // gives a negative length, so integer digits can still be added.
            val length = dend - index
            if (length > POINTER_LENGTH) {
                return dest!!.subSequence(dstart, dend)
            }
        } else {
            //验证非数字或者小数点的情况
           if (!matcher!!.matches()) {
                return ""
            } else {
                if (POINTER == source && TextUtils.isEmpty(destText)) { //首位不能输入小数点
                    return ""
                }
                if (POINTER_LENGTH == 0){
                    //不能输入小数点
                    if (POINTER == source ){
                        return ""
                    }
                }

                // Typing 0 into an empty field turns it into "0.", so a value can never begin with
                // a zero followed by another digit.
                if (isFirstNoZero && "0" == sourceText && TextUtils.isEmpty(destText)) {
                    return "0.";
                }
                // Blocks a second 0 when the field already holds exactly "0".
                if ("0" == sourceText && "0" == destText) {
                    return ""
                }
            }
        }

        //验证输入金额的大小 source：我输入的数字的   ，dest：之前的数字的 , dstart：之前数字的长度-起始位置  dend：之前数字的长度-终止位置
        val sourceText2 = destText.substring(0, dstart)+sourceText + destText.substring(
            dstart,
            destText.length
        )
        // The edit is applied to a copy of the current text and the result is parsed. If that text
        // is not a number, for example a pasted "1.2.3", the insertion is dropped.
        var mS2 = try {
            sourceText2.toDouble()
        } catch (e: NumberFormatException) {
            return ""
        }
        // A value that would exceed MAX_VALUE keeps the replaced text, so the field does not
        // change.
        if (mS2 > MAX_VALUE) {
            return dest!!.subSequence(dstart, dend)
        }
        val result = sourceText
        //0 需要重新去掉
        if(result.length==1){
            return formatHeaderZero(result);
        }
        return formatHeaderZero(result)
    }

    /**
     * 去掉开头的多个 0
     * @param rs
     * @return
     */
    private fun formatHeaderZero(rs: String): String {
        val p = Pattern.compile("(^0+)")
        val matcher: Matcher = p.matcher(rs)
        var result:String = rs;
        // Only the inserted text is trimmed. When it contains a dot, the leading run of zeros
        // becomes a single 0, so "00.5" becomes "0.5" and "007.5" becomes "07.5". Without a dot,
        // all leading zeros are removed, so "007" becomes "7", unless the text is exactly "0".
        if (matcher.find()) {
            val value = matcher.group();
            if(rs.contains(".")){
                result= result.replaceFirst(value, "0")
            }else{
              if("0"!=rs){
                  result= result.replaceFirst(value, "")
              }
            }

        }
        return result
    }


}
