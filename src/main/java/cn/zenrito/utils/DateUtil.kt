package cn.zenrito.utils

import cn.zenrito.base.utils.StringUtil
import java.text.ParseException
import java.text.SimpleDateFormat

class DateUtil {

    val pattern = "yyyy-MM-dd HH:mm:ss"

    val patternYMD = "yyyy-MM-dd"

    val patternYMD_HM = "yyyy-MM-dd HH:mm"

    /**
     * The gap is a no-break space, so this only parses text that uses that same character.
     */
    val patternYMD_ZREO = "yyyy-MM-dd\u00a000:00:00"

    // 判断一段时间是否在另一段时间发生之前
    fun dateBefore(conTime: String, standTime: String, pattern: String): Boolean {
        if (StringUtil.isEmpty(conTime) || StringUtil.isEmpty(standTime)) {
            return false
        }
        // A new SimpleDateFormat per call, because instances are not thread-safe.
        val sdf = SimpleDateFormat(pattern)
        var flag = false
        try {
            val con = sdf.parse(conTime)
            val stand = sdf.parse(standTime)
            val result = con.compareTo(stand)
            if (result <= 0) {
                flag = true
            } else {
                flag = false
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return flag
    }

    // 判断一段时间是否在另一段时间发生之后
    fun dateAfter(conTime: String, standTime: String, pattern: String): Boolean {
        if (StringUtil.isEmpty(conTime) || StringUtil.isEmpty(standTime)) {
            return false
        }
        val sdf = SimpleDateFormat(pattern)
        var flag = false
        try {
            val con = sdf.parse(conTime)
            val stand = sdf.parse(standTime)
            val result = con.compareTo(stand)
            if (result >= 0) {
                flag = true
            } else {
                flag = false
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return flag
    }

}
