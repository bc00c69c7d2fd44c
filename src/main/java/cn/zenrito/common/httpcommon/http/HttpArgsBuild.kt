/*
 * Chainable builder that collects a URL, argument map, headers, method, cookie and sign type for
 * one request; each setter returns this. build() writes the cookie into the header map and returns
 * the argument map itself. buildJsonArgStr() runs that map through the HttpRequestCreate. So the
 * cookie header appears only after build has run, and later setArgs calls change what a returned
 * map holds.
 */
package cn.zenrito.common.httpcommon.http

import cn.zenrito.okhttp.extend.request.RequestConfig

/**
 *BuildArgs
 */
class HttpArgsBuild {
    private var url: String?
    private var dataMap: MutableMap<String, Any> = HashMap()
    private var headerMap: MutableMap<String, String> = HashMap()
    /**
     * Starts as POST until setRequestType replaces it.
     */
    var requestType = RequestConfig.REQUEST_METHOD_POST
    private var needEncrypt: Boolean
    private var mHttpRequestCreate: HttpRequestCreate?
    private var cookie: String? = null
    private var signType: String? = null

    var isLackNetForceRequest:Boolean = false
    fun addHeader(key:String,value:String):HttpArgsBuild{
        headerMap[key]=value
        return this
    }
    /**
     * Setting an existing key replaces its earlier value.
     */
    fun setArgs(key:String, value:Any):HttpArgsBuild{
        dataMap[key] = value
        return this
    }
    fun setUrl(url:String?):HttpArgsBuild{
        this.url = url
        return this
    }
    fun setCookie(cookie:String?):HttpArgsBuild{
        this.cookie = cookie
        return this
    }

    fun setSignType(cookie:String?):HttpArgsBuild{
        this.signType = cookie
        return this
    }
    /**
     * Keys already present are overwritten by the incoming map; an empty map leaves dataMap
     * unchanged.
     */
    fun setArgs(args:Map<String,Any>):HttpArgsBuild{
        if(args.isNotEmpty())
        dataMap.putAll(args)
        return this
    }

    fun setRequestType(requestType:Int):HttpArgsBuild{
        this.requestType = requestType
        return this
    }
    constructor( url:String?,needEncrypt:Boolean,inputHttpRequestCreate:HttpRequestCreate?){
        this.url = url
        this.needEncrypt = needEncrypt
        this.mHttpRequestCreate = inputHttpRequestCreate
    }

     /**
      * A builder constructed with a null HttpRequestCreate throws NullPointerException here
      * because of the non-null assertion.
      */
     fun buildJsonArgStr(): String? {
        return mHttpRequestCreate!!.handleArgs(build())
    }

    fun  getHttpRequestCreate(): HttpRequestCreate? {
        return mHttpRequestCreate
    }

    fun getUrl(): String? {
        return url
    }

    fun getHeaderMap(): Map<String, String> {
        return headerMap
    }

    /**
     * Returns the live map, so callers' edits affect later builds.
     */
    fun  getDataMap(): MutableMap<String, Any> {
        return dataMap!!
    }

     fun build(): MutableMap<String, Any> {
        if(cookie!=null) {
            if (headerMap == null) {
                headerMap = java.util.HashMap()
            }
            // Repeated builds overwrite the same "Cookie" header instead of adding another.
            headerMap!!["Cookie"] = cookie!!
        }
        if (!needEncrypt!!) {
            return dataMap!!
        }
        try {
           return dataMap!!
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return dataMap!!
    }
}
