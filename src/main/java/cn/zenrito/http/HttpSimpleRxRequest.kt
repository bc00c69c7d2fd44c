/*
 * Builds shared request arguments and sends them through HttpRxRequest, with responses parsed into
 * a type the caller gives. A caller first gets an HttpArgsBuild from getHttpArgsBuild, which turns
 * arguments into JSON and adds token, app and version headers. The caller then passes that build
 * to doRequest, which picks the media type and the send method from the build's request type.
 * Every send path wraps the target type in a JsonResultAdapter and hands the observer over cast to
 * Observer<Any>.
 */
package cn.zenrito.http

import cn.zenrito.BaseApplication
import cn.zenrito.ModuleApplication
import cn.zenrito.common.httpcommon.http.HttpArgsBuild
import cn.zenrito.common.httpcommon.http.HttpConstants
import cn.zenrito.common.httpcommon.http.HttpRequestCreate
import cn.zenrito.common.httpcommon.http.app.HttpRxRequest
import cn.zenrito.common.httpcommon.kv.MMKvManager
import cn.zenrito.http.adapter.JsonResultAdapter
import cn.zenrito.http.interceptor.TestInterceptor
import cn.zenrito.okhttp.core.http.request.MediaTypeConstant
import cn.zenrito.okhttp.core.http.response.adapter.BaseResultAdapter
import cn.zenrito.okhttp.extend.request.RequestConfig

import io.reactivex.Observer

import java.lang.reflect.Type

import com.alibaba.fastjson.JSON

import okhttp3.MediaType

class HttpSimpleRxRequest {
    companion object {

        /**
         * Runs once, when the companion is first used, so the interceptor is registered with
         * HttpRxRequest before this class sends any request.
         */
        init {
            //切换测试服
            HttpRxRequest.StaticParams.addInterceptor("hose", TestInterceptor())
        }

        /**
         * 公共的参数处理类
         *
         * @param url
         * @param needEncrypt
         * @return
         */
        fun getHttpArgsBuild(url: String, needEncrypt: Boolean): HttpArgsBuild {
            // The build keeps the url and the needEncrypt flag as given, with the handler below
            // deciding how arguments become the request text.
            val build: HttpArgsBuild = HttpArgsBuild(url, needEncrypt, object : HttpRequestCreate {
                override fun handleArgs(args: Map<String, Any>): String {
                    // The argument map is serialised as one fastjson object; for example, a map
                    // holding id to 1 becomes {"id":1}.
                    return JSON.toJSONString(args)
                }
            })
            //添加公共的登录部分
            val verifyToken = MMKvManager.getString(Key.LoginKey.MMKVMANAGER_TOKEN)
            // The token header is added only when a non-empty token is stored, so requests made
            // while logged out carry no token header at all.
            if (!verifyToken.isNullOrEmpty()) {
                build.addHeader("token", verifyToken)
            }
            //添加公共的渠道部分
            build.addHeader("appId", BaseApplication.instance.packageName)
            build.addHeader("platform", HttpConstants.StaticParams.Client_Env_Android_Source)

            // Version values are read from the shared device info model when the build is created,
            // not when it is sent.
            build.addHeader("versionCode", ModuleApplication.deviceInfoModel.versionCode)
            build.addHeader("versionName", ModuleApplication.deviceInfoModel.versionName)

            return build
        }

        /**
         * 按请求类型分发请求
         *
         * @param build
         * @param observer
         * @param dataT
         * @param <T>
         */
        fun <T> doRequest(build: HttpArgsBuild, observer: Observer<T>, dataT: Type) {
            //GET POST 处理
            if (build.requestType == RequestConfig.StaticParams.REQUEST_METHOD_POST) {
                // POST bodies go out as JSON; the !! throws if the shared media-type constant is
                // null.
                doPostRequest(MediaTypeConstant.MEDIA_TYPE_JSON!!, build, observer, dataT)
                return
            }

            // The request type is compared here with a protocol constant rather than a method
            // constant; a match is sent through doPostRequest with form media type.
            if (build.requestType == RequestConfig.StaticParams.PROTOCOL_TYPE_UPLOAD_FILE) {
                //文件上传使用表单类型
                doPostRequest(MediaTypeConstant.MEDIA_TYPE_NORMAL_FORM!!, build, observer, dataT)
                return
            }
            // Any other request type, unknown ones included, falls through to GET with form media
            // type.
            doGetRequest(MediaTypeConstant.MEDIA_TYPE_NORMAL_FORM!!, build, observer, dataT)
        }

        /**
         * POST 请求
         *
         * @param mediaType
         * @param build
         * @param observer
         * @param dataT
         * @param <T>
         */
        fun <T> doPostRequest(
            mediaType: MediaType,
            build: HttpArgsBuild,
            observer: Observer<T>,
            dataT: Type
        ) {
            // The adapter gets the target type so that the response bytes can be parsed into it.
            val resultAdapter: BaseResultAdapter<Any?, ByteArray> = JsonResultAdapter(dataT)
            val builder = RequestConfig()
            // Both protocol and method are set to the POST constant.
            builder.protocol =
                RequestConfig.StaticParams.REQUEST_METHOD_POST
            builder.method =
                 RequestConfig.StaticParams.REQUEST_METHOD_POST
            builder.mediaType = mediaType //请求类型
            //开始执行接口网络请求
            HttpRxRequest.StaticParams.doRequest(builder, build, resultAdapter, observer as Observer<Any>)
        }

        /**
         * delete，实际以 POST 方式发送
         *
         * @param mediaType
         * @param build
         * @param observer
         * @param dataT
         * @param <T>
         */
        fun <T> doDeleteRequest(
            mediaType: MediaType,
            build: HttpArgsBuild,
            observer: Observer<T>,
            dataT: Type
        ) {
            // Setup matches doPostRequest step for step: a new adapter for the target type and a
            // fresh config.
            val resultAdapter: BaseResultAdapter<Any?, ByteArray> = JsonResultAdapter(dataT)
            val builder = RequestConfig()
            builder.protocol =
                RequestConfig.StaticParams.REQUEST_METHOD_POST
            builder.method =
                RequestConfig.StaticParams.REQUEST_METHOD_POST
            builder.mediaType = mediaType //请求类型
            //开始执行接口网络请求
            HttpRxRequest.StaticParams.doRequest(builder, build, resultAdapter, observer as Observer<Any>)
        }

        /**
         * GET 请求
         *
         * @param mediaType
         * @param build
         * @param observer
         * @param dataT
         * @param <T>
         */
        fun <T> doGetRequest(
            mediaType: MediaType,
            build: HttpArgsBuild,
            observer: Observer<T>,
            dataT: Type
        ) {
            // A fresh adapter and config are made for each call, so no state is shared between
            // requests.
            val resultAdapter: BaseResultAdapter<Any?, ByteArray> = JsonResultAdapter(dataT)
            val builder = RequestConfig()
            // Both protocol and method use the GET constant, unlike the POST paths.
            builder.protocol =
                 RequestConfig.StaticParams.REQUEST_METHOD_GET
            builder.method =
               RequestConfig.StaticParams.REQUEST_METHOD_GET
            builder.mediaType = mediaType //请求类型

            //开始执行接口网络请求
            HttpRxRequest.StaticParams.doRequest(
                builder,
                build,
                resultAdapter,
                observer as Observer<Any>
            )
        }
    }

}
