package cn.zenrito.base.utils

/**
 * Format checks of user input.
 */
object RegexUtils {
    /** A mobile number in its simple form: 11 digits starting with 1. */
    fun isMobileSimple(input: CharSequence): Boolean = Regex("^1\\d{10}$").matches(input)
}
