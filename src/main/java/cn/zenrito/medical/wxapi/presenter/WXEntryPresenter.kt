/*
 * Drives the WeChat login exchange as two chained GET requests. getAccessToken fetches a token
 * reply, pulls access_token and openid from its JSON data and builds a userinfo URL for
 * getWXUserInfo. Both handlers reach the view only through the weak reference mRefUI, show the
 * server message as a toast on a nonzero code, and close the loading indicator when done.
 */
package cn.zenrito.medical.wxapi.presenter

import cn.zenrito.base.presenter.BasePresenter
import cn.zenrito.base.views.toast.ToastHelper
import cn.zenrito.http.HttpSimpleRxRequest
import cn.zenrito.http.bean.HttpResult
import cn.zenrito.http.callback.HttpProcess
import cn.zenrito.medical.wxapi.presenter.contract.WXEntryContract
import cn.zenrito.okhttp.extend.request.RequestConfig

import com.alibaba.fastjson.JSON

class WXEntryPresenter(view: WXEntryContract.View) : BasePresenter<WXEntryContract.View>(view),WXEntryContract.Present {
    override fun getAccessToken(url: String) {

        val httpArgsBuild = HttpSimpleRxRequest.getHttpArgsBuild(url, false)
        httpArgsBuild.setRequestType(RequestConfig.StaticParams.REQUEST_METHOD_GET)
        doRequest(httpArgsBuild,String::class.java ,object : HttpProcess<HttpResult<String>>() {

            override fun onNext(rs: HttpResult<String>) {
                // If the view has been released, the reply is dropped: no toast, no follow-up
                // request and no closeLoading call.
                val view = mRefUI.get() ?: return
                if (rs.code == 0) {
                    rs.data?.let {
                        val jsonObject = JSON.parseObject(it)
                        jsonObject?.let {
                            // Request the user info with the returned token and openid
                            val openId = it.getString("openid")
                            // Example: data {"access_token":"T","openid":"O"} gives
                            // ...userinfo?access_token=T&openid=O; a missing key puts the text
                            // null into the query.
                            val url = "https://api.weixin.qq.com/sns/userinfo?access_token=${it.getString("access_token")}&openid=${openId}"
                            getWXUserInfo(url)
                        }
                    }
                } else {
                    ToastHelper.showToast(rs.msg)
                }
                // Loading closes right after the chained request starts, so it does not wait for
                // the user-info reply, and it also closes on a nonzero code or empty data.
                view?.closeLoading()
            }

            override fun onError(ex: Throwable): Boolean {
                val view = mRefUI.get()
                view?.closeLoading()
                return false

            }
        })
    }

    override fun getWXUserInfo(url: String) {
        val httpArgsBuild = HttpSimpleRxRequest.getHttpArgsBuild(url, false)
        httpArgsBuild.setRequestType(RequestConfig.StaticParams.REQUEST_METHOD_GET)
        doRequest(httpArgsBuild,String::class.java ,object : HttpProcess<HttpResult<String>>() {

            override fun onNext(rs: HttpResult<String>) {
                val view = mRefUI.get() ?: return
                if (rs.code == 0) {
                    rs.data?.let {
                        val jsonObject = JSON.parseObject(it)
                        jsonObject?.let {
                            // A successful user-info reply is only printed to standard output;
                            // nothing reaches the view.
                            println("WXUserInfo："+rs+".data")
                        }
                    }
                } else {
                    ToastHelper.showToast(rs.msg)
                }
                view?.closeLoading()
            }

            override fun onError(ex: Throwable): Boolean {
                val view = mRefUI.get()
                view?.closeLoading()
                return false

            }
        })
    }
}
