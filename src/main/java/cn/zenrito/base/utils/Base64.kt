package cn.zenrito.base.utils

/**
 * Base64 text of bytes, on one line (as a JSON field carries it).
 */
object Base64 {
    fun encode(bytes: ByteArray?): String =
        if (bytes == null) "" else android.util.Base64.encodeToString(bytes, android.util.Base64.NO_WRAP)
}
