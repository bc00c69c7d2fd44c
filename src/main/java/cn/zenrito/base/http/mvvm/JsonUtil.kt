/*
 * Pretty-prints a JSON string by scanning it one character at a time. It breaks lines after
 * opening brackets and commas and before closing brackets, and indents with one tab per nesting
 * level. Null or empty input returns an empty string.
 */
package cn.zenrito.base.http.mvvm

object JsonUtil {
    @JvmStatic
    fun formatJson(jsonStr: String?): String {
        if (null == jsonStr || "" == jsonStr) return ""
        val sb = java.lang.StringBuilder()
        var last: Char = 0.toChar()
        var current: Char = 0.toChar()
        var indent = 0
        // Brackets and commas inside string values are treated the same way. For example,
        // {"a":1,"b":[2]} becomes {, then tab "a":1, then tab "b":[, then two tabs 2, then tab ],
        // then }, each on its own line.
        for (i in 0 until jsonStr.length) {
            last = current
            current = jsonStr[i]
            when (current) {
                '{', '[' -> {
                    sb.append(current)
                    sb.append('\n')
                    indent++
                    addIndentBlank(sb, indent)
                }
                '}', ']' -> {
                    sb.append('\n')
                    indent--
                    addIndentBlank(sb, indent)
                    sb.append(current)
                }
                ',' -> {
                    sb.append(current)
                    // A comma directly after a backslash gets no line break.
                    if (last != '\\') {
                        sb.append('\n')
                        addIndentBlank(sb, indent)
                    }
                }
                else -> sb.append(current)
            }
        }
        return sb.toString()
    }

    private fun addIndentBlank(sb: java.lang.StringBuilder, indent: Int) {
        for (i in 0 until indent) {
            sb.append('\t')
        }
    }
}
