package cn.zenrito.http

import cn.zenrito.base.BuildConfig

interface ApiHost {
    companion object StaticParams {
        @JvmField
        val schemeHttp = "https"
        /**
         * If the map lacks this key this is null, and host then contains the text "null".
         */
        @JvmField
        val releaseHost = BuildConfig.Third_Map["Http_Host_Release"]
        @JvmField
        val testHost = BuildConfig.Third_Map["Http_Host_Dev"]

        /**完整host地址*/
        @JvmField
        val host = "$schemeHttp://${releaseHost}/api"
        @JvmField
        val Host_H5 = "$schemeHttp://${releaseHost}"

        fun getHost(): String = host
    }

    /** The same hosts, as static getters for Java. */
    object StaticParams_2 {
        @JvmStatic
        val host: String get() = StaticParams.host
        @JvmStatic
        val host_H5: String get() = StaticParams.Host_H5
    }

    /** The host of the liked and collected video lists. */
    object ad_host {
        val host: String get() = StaticParams.host
    }
}
