package cn.zenrito.http

import cn.zenrito.base.BuildConfig

interface ApiHost {
    companion object StaticParams {
        val SchemeHttp = "https"
        /**
         * If the map lacks this key this is null, and Host then contains the text "null".
         */
        val ReleaseHost = BuildConfig.Third_Map["Http_Host_Release"]
        val TestHost = BuildConfig.Third_Map["Http_Host_Dev"]

        /**完整host地址*/
        val Host = "$SchemeHttp://${ReleaseHost}/api"
        val Host_H5 = "$SchemeHttp://${ReleaseHost}"
    }
}
