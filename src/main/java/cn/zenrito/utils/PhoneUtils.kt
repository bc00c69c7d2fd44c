/*
 * Validates 11-digit mobile numbers that start with 1 against prefix patterns, and masks the
 * middle four digits of a number that passes.
 */
package cn.zenrito.utils

import android.text.TextUtils
import com.zenrito.okhttp.core.util.StringUtils

class PhoneUtils {

    companion object {
        //手机掩码
        val PHONE_BLUR_REGEX = "(\\d{3})\\d{4}(\\d{4})"

        //手机掩码
        val PHONE_BLUR_REPLACE_REGEX = "$1****$2"

        //手机号码
        val PHONE_REGEX =
            "^1(3[0-9]|4[57]|5[0-35-9]|7[0135678]|8[0-9])\\d{8}$".toRegex()

        /**
         * 验证手机号
         */
        fun checkPhone(phone: String): Boolean {
            // Empty input fails at once; anything else must match PHONE_REGEX in full.
            return if (StringUtils.StaticParams.isEmpty(phone)) {
                false
            } else PHONE_REGEX.matches(phone)
        }


        /**
         * Uses its own prefix pattern, separate from PHONE_REGEX, so the two can disagree:
         * 13812345678 passes both checks, while 14912345678 passes only this one.
         */
        fun isMobileNO(mobileNums: String): Boolean {
            val telRegex =
                "^((13[0-9])|(14[5,7,9])|(15[^4])|(18[0-9])|(17[0,1,3,5,6,7,8]))\\d{8}\$"
            return if (TextUtils.isEmpty(mobileNums)) false else Regex(telRegex).matches(mobileNums)
        }

        /**
         * 手机号脱敏
         */
        fun phoneEncrypt(phone: String): String {
            // Only numbers that pass checkPhone are masked, so 13812345678 becomes 138****5678,
            // and empty or invalid input gives "".
            return if (phone.isEmpty()) "" else if (checkPhone(phone)) phone.replace(
                Regex(PHONE_BLUR_REGEX),
               PHONE_BLUR_REPLACE_REGEX
            ) else ""
        }

    }


}
