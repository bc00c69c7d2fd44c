/*
 * Builds and runs RxJava HTTP calls through OkOwl, with one static interceptor map shared by every
 * call. doRequest passes its config, argument builder and adapter to rxPostHaveBodyWithHeader,
 * which picks the OkOwl call by method and media type. doRequest then runs the resulting
 * Observable on the IO scheduler and delivers results on the Android main thread. download uses
 * the same interceptor map but sets no schedulers.
 */
package cn.zenrito.common.httpcommon.http.app

import cn.zenrito.common.httpcommon.http.HttpArgsBuild
import io.reactivex.android.schedulers.AndroidSchedulers
import cn.zenrito.okhttp.core.http.request.MediaTypeConstant
import cn.zenrito.okhttp.core.http.request.ProgressListener
import cn.zenrito.okhttp.core.http.response.adapter.BaseResultAdapter
import cn.zenrito.okhttp.extend.OkOwl
import cn.zenrito.okhttp.extend.request.RequestConfig
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.schedulers.Schedulers
import okhttp3.Interceptor

class HttpRxRequest {
    companion object StaticParams {

        /**
         * Each request and download passes this whole map to OkOwl.getOwl.
         */
        var interceptorMap: HashMap<String,Interceptor> = HashMap()
        /**
         * HashMap.put replaces any interceptor already stored under the same key, so each key
         * holds at most one interceptor.
         */
        fun addInterceptor(key:String,interceptor: Interceptor){
            interceptorMap.put(key,interceptor)
        }

        fun <T> doRequest(requestConfig: RequestConfig,
                          build: HttpArgsBuild,
                          adapter: BaseResultAdapter<T, ByteArray>
                          ,
                          observer: Observer<Any>){


            // The adapter is cast unchecked to the Any result type to fit
            // rxPostHaveBodyWithHeader. subscribeOn runs the network work on the IO scheduler and
            // observeOn moves results to the main thread.
            rxPostHaveBodyWithHeader(requestConfig,interceptorMap,build,
                adapter as BaseResultAdapter<Any, ByteArray>
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }



        fun rxPostHaveBodyWithHeader(
            requestConfig: RequestConfig,
            interceptorMap: Map<String, Interceptor>,
            build: HttpArgsBuild,
            adapter: BaseResultAdapter<Any, ByteArray>
        ): Observable<*> {
            val owl: OkOwl = OkOwl.getOwl(interceptorMap)
            val rxRequest: Observable<*>
            // GET sends the argument map from build.build(), and every other method goes to
            // doPostRxRequest. Each branch throws NullPointerException if build.getUrl() is null.
            rxRequest = if (requestConfig.method === RequestConfig.StaticParams.REQUEST_METHOD_GET) {
                owl.getRxRequest(
                    requestConfig,
                    build.getUrl()!!,
                    build.getHeaderMap(),
                    build.build(),
                    adapter
                )
            } else {
                val mediaType = requestConfig.mediaType
                // A null mediaType throws here. The normal form type sends the build.build() map,
                // and any other type sends the JSON string from buildJsonArgStr().
                if (mediaType!! == MediaTypeConstant.MEDIA_TYPE_NORMAL_FORM) {
                    owl.doPostRxRequest(
                        requestConfig,
                        build.getUrl()!!,
                        build.getHeaderMap(),
                        build.build(),
                        adapter
                    )
                } else {
                    owl.doPostRxRequest(
                        requestConfig,
                        build.getUrl()!!,
                        build.getHeaderMap(),
                        build.buildJsonArgStr(),
                        adapter
                    )
                }
            }
            return rxRequest
        }

        fun download(
            downloadUrl: String, savePath: String,
            listener: ProgressListener, header: Map<String, String>
            , observer: Observer<Any>
        ){
            // Without subscribeOn or observeOn, the observer gets events on whatever thread the
            // download Observable emits on.
            OkOwl.getOwl(interceptorMap).downloadFile(downloadUrl,savePath,listener,header).subscribe(observer)
        }



    }

}
