/*
 * Sends the publish screen's two network requests and passes each result back to a view reference
 * that can come back empty, so it is looked up again in every callback. Both callbacks share one
 * shape: stop if the view is gone, act on a code_200 result, otherwise toast the server message,
 * then close the loading indicator.
 */
package cn.zenrito.publishvideo.presenter

import cn.zenrito.main.pop.ContentTypeModel
import cn.zenrito.base.presenter.BasePresenter
import cn.zenrito.base.views.toast.ToastHelper
import cn.zenrito.http.HttpCode
import cn.zenrito.http.HttpSimpleRxRequest
import cn.zenrito.http.bean.HttpResult
import cn.zenrito.http.callback.HttpProcess
import cn.zenrito.publishvideo.PublishApi

import com.alibaba.fastjson.JSON

class  PublishVideoPresenter (view: PublishVideoContract.View)  :BasePresenter<PublishVideoContract.View>(view)
    , PublishVideoContract.Present {

    override fun subVideoData(data: PublishVideoBean, isCommon: Boolean) {
        // isCommon picks the endpoint: true posts to the video API, false to the course API.
        val builder = HttpSimpleRxRequest.getHttpArgsBuild(if(isCommon) PublishApi.EXPERT_PUBLISH_VIDEO_API else  PublishApi.EXPERT_PUBLISH_COURSE_API, false)
        // The bean is serialized to JSON and parsed back so its properties become a key-value map
        // of request arguments.
        builder.setArgs(JSON.parseObject(JSON.toJSONString(data)).innerMap)
        doRequest(builder, String::class.java, object : HttpProcess<HttpResult<String>>() {
            public override fun onNext(rs: HttpResult<String>) {
                val mView = mRefUI.get() ?: return
                if (HttpCode.code_200 == rs.code) {
                    // Success is reported only when data is non-null; a 200 with no data only
                    // closes loading.
                    rs.data?.let {
                        mView.subVideoDataSuc()
                    }
                } else {
                    ToastHelper.showToast(rs.msg)
                }
                mView.closeLoading()
            }

            override fun onError(ex: Throwable): Boolean {
                mRefUI.get()?.closeLoading()
                return false
            }
        })
    }


    override fun getContentTypeList(type: Int) {
        val builder = HttpSimpleRxRequest.getHttpArgsBuild(PublishApi.QUERY_LIST_API, false)
        builder.setArgs("type", type)
        doRequest(builder, String::class.java, object : HttpProcess<HttpResult<String>>() {
            public override fun onNext(rs: HttpResult<String>) {
                val mView = mRefUI.get() ?: return
                if (HttpCode.code_200 == rs.code) {
                    rs.data?.let {
                        // The data string is a JSON array parsed into ContentTypeModel items; a
                        // null parse result skips the view callback.
                        JSON.parseArray(it, ContentTypeModel::class.java)?.let { it1 ->
                            mView.getContentTypeListSuc(it1)
                        }
                    }
                } else {
                    ToastHelper.showToast(rs.msg)
                }
                mView.closeLoading()
            }

            override fun onError(ex: Throwable): Boolean {
                mRefUI.get()?.closeLoading()
                return false
            }
        })
    }

}
