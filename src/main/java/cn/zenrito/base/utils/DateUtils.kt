package cn.zenrito.base.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar

object DateUtils {

    val pattern = "yyyy-MM-dd HH:mm:ss"

    val patternYMD = "yyyy-MM-dd"

    val patternYMD_HM = "yyyy-MM-dd HH:mm"

    val patternYMDCHINESE = "yyyy年MM月dd日"

    val patternS = "ss"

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

    /** The dates (patternYMD) of the next count days, today first. */
    fun getIntervalsDate(count: Int): List<String> {
        val calendar = Calendar.getInstance()
        val format = SimpleDateFormat(patternYMD)
        return List(count) {
            val date = format.format(calendar.time)
            calendar.add(Calendar.DAY_OF_MONTH, 1)
            date
        }
    }

    /** The weekday (星期一 … 星期日) of a date in patternYMD. */
    fun getWeekOfDate(date: String): String {
        val calendar = Calendar.getInstance()
        calendar.time = SimpleDateFormat(patternYMD).parse(date)!!
        return arrayOf("星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六")[calendar.get(Calendar.DAY_OF_WEEK) - 1]
    }

    /** Epoch millis in the given pattern. */
    fun dateTrans(millis: Long, pattern: String): String = SimpleDateFormat(pattern).format(millis)

    fun dateTrans(millis: Int, pattern: String): String = dateTrans(millis.toLong(), pattern)

    /** Now, in the given pattern. */
    fun getSystemTime(pattern: String): String = SimpleDateFormat(pattern).format(System.currentTimeMillis())

    /** The epoch millis of a date in the given pattern; 0 when it is empty or does not parse. */
    fun getMillisFromString(date: String?, pattern: String): Long =
        try { SimpleDateFormat(pattern).parse(date ?: "")?.time ?: 0 } catch (e: ParseException) { 0 }

    fun formatDurationTime(millis: Int): String = formatDurationTime(millis.toLong())

    /** A duration in milliseconds as mm:ss, or HH:mm:ss from one hour on. */
    fun formatDurationTime(millis: Long): String {
        val seconds = millis / 1000
        return if (seconds >= 3600) String.format("%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60)
        else String.format("%02d:%02d", seconds / 60, seconds % 60)
    }

    /** A length in seconds (a course's duration) as formatDurationTime shows it; null when there is none. */
    fun secondsToFormat(seconds: Int?): String? = seconds?.let { formatDurationTime(it * 1000L) }

    /** One day, in seconds (a pending order's payment window). */
    val ONE_DAY_LENGTH: Long = 24 * 60 * 60L

    /** Seconds (a countdown) as formatDurationTime shows them; null when it is not a number. */
    fun secondsToFormat(seconds: String?): String? = seconds?.toLongOrNull()?.let { formatDurationTime(it * 1000L) }

    /** The epoch seconds of a date in the given pattern; 0 when it is empty or does not parse. */
    fun date2TimeStamp(date: String?, pattern: String): Long = getMillisFromString(date, pattern) / 1000

    /** A date written in pattern (or only its day, patternYMD) rewritten in the given pattern; "" when it does not parse. */
    fun dateTrans(date: String, pattern: String): String {
        val millis = getMillisFromString(date, DateUtils.pattern).takeIf { it > 0 } ?: getMillisFromString(date, patternYMD)
        return if (millis > 0) dateTrans(millis, pattern) else ""
    }

    /** The day (patternYMD) days after a date in pattern or patternYMD; "" when it does not parse. */
    fun specifyDateFetureDate(date: String?, days: Int): String {
        val millis = getMillisFromString(date, pattern).takeIf { it > 0 } ?: getMillisFromString(date, patternYMD)
        if (millis <= 0) return ""
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = millis
        calendar.add(Calendar.DAY_OF_MONTH, days)
        return SimpleDateFormat(patternYMD).format(calendar.time)
    }

    /** This week's Monday at 00:00:00, in pattern. */
    fun getTheWeekmorning(): String = weekBound(0, "00:00:00")

    /** This week's Sunday at 23:59:59, in pattern. */
    fun getTimesWeeknight(): String = weekBound(6, "23:59:59")

    /** The first of this month at 00:00:00, in pattern. */
    fun getTimesMonthmorning(): String {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        return SimpleDateFormat(patternYMD).format(calendar.time) + " 00:00:00"
    }

    /** The last day of this month at 23:59:59, in pattern. */
    fun getTimesMonthnight(): String {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
        return SimpleDateFormat(patternYMD).format(calendar.time) + " 23:59:59"
    }

    /** The day Monday + days of this week (weeks begin on Monday), with the time given. */
    private fun weekBound(days: Int, time: String): String {
        val calendar = Calendar.getInstance()
        // DAY_OF_WEEK counts from Sunday (1); Monday is 0 days back on Monday, 6 on Sunday.
        calendar.add(Calendar.DAY_OF_MONTH, -((calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7) + days)
        return SimpleDateFormat(patternYMD).format(calendar.time) + " " + time
    }
}
