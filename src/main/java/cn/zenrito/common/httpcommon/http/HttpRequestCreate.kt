package cn.zenrito.common.httpcommon.http

/**
 * Converts the argument map into the string returned by buildJsonArgStr.
 */
interface HttpRequestCreate {
    fun handleArgs(args: Map<String, Any>): String
}
