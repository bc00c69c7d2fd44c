/*
 * Wraps GET, POST, download and upload requests as Rx Observables. A shared OkOwl, usually
 * obtained through getOwl, holds an OkOwlPlugin built over a client factory configured with global
 * interceptors. Each request method gets a builder from RequestFactory for its method and
 * protocol, casts it to the concrete builder type, fills it in and passes it to the plugin.
 */
package cn.zenrito.okhttp.extend

import cn.zenrito.okhttp.core.OkOwlPlugin
import cn.zenrito.okhttp.core.http.client.OkHttpClientConfigBuilder
import cn.zenrito.okhttp.core.http.client.factory.SimpleOkHttpFactory
import cn.zenrito.okhttp.core.http.request.ProgressListener
import cn.zenrito.okhttp.core.http.request.builder.DownloadRequestBuilder
import cn.zenrito.okhttp.core.http.request.builder.GetRequestBuilder
import cn.zenrito.okhttp.core.http.request.builder.PostRequestBuilder
import cn.zenrito.okhttp.core.http.request.builder.UploadRequestBuilder
import cn.zenrito.okhttp.core.http.response.adapter.BaseResultAdapter
import cn.zenrito.okhttp.extend.request.RequestConfig
import cn.zenrito.okhttp.extend.request.RequestFactory
import io.reactivex.Observable
import java.io.File
import okhttp3.Interceptor

class OkOwl{
    companion object{
        /**
         * Volatile so a thread that skips the lock in getOwl still sees a fully assigned instance.
         */
        @Volatile var owl:OkOwl? = null

        // Lazily creates the shared instance with double-checked locking
        fun getOwl(globalInterceptorMap: Map<String, Interceptor>):OkOwl{
            if (owl == null) {
                synchronized(OkOwl::class.java, {
                    // Rechecks under the lock so two threads that both saw null create only one
                    // instance; the maps passed by later callers are ignored.
                    if (owl == null) {
                        owl = OkOwl(globalInterceptorMap)
                    }
                })
            }
            return owl!!
        }
    }

    /**
     * Assigned in the constructor and read with !! by every request method.
     */
    var plugin: OkOwlPlugin?

    constructor(globalInterceptorMap: Map<String, Interceptor>) {
        // Global interceptors and sslSocketFactory() are applied to the config before the client
        // factory wraps it.
        plugin = OkOwlPlugin(SimpleOkHttpFactory(OkHttpClientConfigBuilder().apply {
            interceptorMap = globalInterceptorMap
            sslSocketFactory()
        }))
    }

    fun getRxRequest(requestConfig: RequestConfig,
                     url: String,
                     header: Map<String, String>,
                     args: Map<String, Any>,
                     adapter: BaseResultAdapter<Any, ByteArray>): Observable<*> {
        val requestBuilder = RequestFactory(RequestConfig.REQUEST_METHOD_GET, requestConfig.protocol, url, header).requestBuilder as GetRequestBuilder
        // A null mediaType leaves whatever media type the builder already holds.
        if (requestConfig.mediaType != null) {
            requestBuilder.mediaType = requestConfig.mediaType!!
        }
        requestBuilder.args = args
        return plugin!!.rxRequestHaveBodyWithHeader(requestBuilder, adapter)
    }

    fun <T> doPostRxRequest(requestConfig: RequestConfig,
                            url: String,
                            header: Map<String, String>,
                            args: T,
                            adapter: BaseResultAdapter<Any, ByteArray>): Observable<*> {
        val requestBuilder = RequestFactory(RequestConfig.REQUEST_METHOD_POST, requestConfig.protocol, url, header).requestBuilder as PostRequestBuilder
        if (requestConfig.mediaType != null) {
            requestBuilder.mediaType = requestConfig.mediaType!!
        }
        // Picks the body by runtime type: a String as a JSON string, a Map as key-value args, a
        // ByteArray as raw bytes; other types set no body data.
        if (args is String) {
            requestBuilder.setJsonArgStr(args)
        } else if (args is Map<*, *>) {
            requestBuilder.args = args as Map<String, Any>?
        } else if (args is ByteArray) {
            requestBuilder.setBytes(args)
        }
        return plugin!!.rxRequestHaveBodyWithHeader(requestBuilder, adapter)
    }

    fun downloadFile(url: String, savePath: String, listener: ProgressListener, header: Map<String, String>): Observable<*> {
        val requestBuilder = RequestFactory(RequestConfig.REQUEST_METHOD_GET, RequestConfig.PROTOCOL_TYPE_DOWNLOAD_FILE, url, header).requestBuilder as DownloadRequestBuilder
        // The url is passed again alongside the builder, with savePath as the target and listener
        // for progress.
        return plugin!!.download(requestBuilder, url, savePath, listener)
    }

    fun uploadFile(url: String, uploadFile: File, listener: ProgressListener, header: Map<String, String>): Observable<*> {
        val requestBuilder = RequestFactory(RequestConfig.REQUEST_METHOD_POST, RequestConfig.PROTOCOL_TYPE_UPLOAD_FILE, url, header).requestBuilder as UploadRequestBuilder
        // Unlike download, the progress listener is attached to the builder rather than passed to
        // the plugin.
        requestBuilder.setProgressListener(listener)
        return plugin!!.uploadFile(requestBuilder, url, uploadFile)
    }
}
