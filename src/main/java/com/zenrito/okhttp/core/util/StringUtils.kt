package com.zenrito.okhttp.core.util

import java.net.URLEncoder

class StringUtils {
    companion object StaticParams {
        fun isEmpty(str: String?): Boolean = str == null || str.isEmpty()

        /** The arguments as a url query: key=value pairs, url-encoded, joined with "&". */
        fun getUrlParamsByMap(map: Map<String, *>): String =
            map.entries.joinToString("&") { URLEncoder.encode(it.key, "UTF-8") + "=" + URLEncoder.encode(it.value.toString(), "UTF-8") }
    }
}
