package cn.zenrito.http

import cn.zenrito.base.BuildConfig

interface ApiHost {
    companion object StaticParams {
        val schemeHttp = "https"
        /**
         * If the map lacks this key this is null, and host then contains the text "null".
         */
        val releaseHost = BuildConfig.Third_Map["Http_Host_Release"]
        val testHost = BuildConfig.Third_Map["Http_Host_Dev"]

        /**完整host地址*/
        val host = "$schemeHttp://${releaseHost}/api"
        val Host_H5 = "$schemeHttp://${releaseHost}"
    }
}
