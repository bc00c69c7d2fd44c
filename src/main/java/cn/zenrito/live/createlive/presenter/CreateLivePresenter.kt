/*
 * Loads the live category list and saves a new live session for the create-live screen, reporting
 * back through the contract's View. Each response handler reads the view through mRefUI and drops
 * the response if that view is gone. On a 200 code the data goes to the view, and any other code
 * shows the server message as a toast. Loading is closed on both paths and also on transport
 * errors.
 */
package cn.zenrito.live.createlive.presenter

import cn.zenrito.base.presenter.BasePresenter
import cn.zenrito.base.views.toast.ToastHelper
import cn.zenrito.http.HttpCode
import cn.zenrito.http.HttpSimpleRxRequest
import cn.zenrito.http.bean.HttpResult
import cn.zenrito.http.callback.HttpProcess
import cn.zenrito.live.createlive.CreateLiveApi
import cn.zenrito.live.createlive.presenter.contract.CreateLiveContract
import cn.zenrito.live.createlive.presenter.model.LiveInfoModel
import cn.zenrito.live.createlive.presenter.model.LiveParamsModel
import cn.zenrito.live.page.home.presenter.model.LiveCmsCategoryModel
import com.alibaba.fastjson.JSON

class CreateLivePresenter(view: CreateLiveContract.View) :
    BasePresenter<CreateLiveContract.View>(view), CreateLiveContract.Present {
    override fun getLiveTypeList(type: Int) {
        val httpBuild = HttpSimpleRxRequest.getHttpArgsBuild(CreateLiveApi.CMS_CATEGORY_LIST_API, false)
        httpBuild.setArgs("type", type)
        // The category list arrives as a raw JSON string and is parsed here with fastjson, so
        // LiveCmsCategoryModel, not the request call, fixes the element type.
        doRequest(httpBuild, String::class.java, object : HttpProcess<HttpResult<String>>() {
            override fun onNext(rs: HttpResult<String>) {
                val mView = mRefUI.get()
                mView ?: return
                when (rs.code) {
                    HttpCode.code_200 -> {
                        rs.data?.run {
                            val list = JSON.parseArray(this, LiveCmsCategoryModel::class.java)
                            // A 200 response with null data reaches neither liveTypeList nor a
                            // toast; only closeLoading runs.
                            list?.let { mView.liveTypeList(it) }
                        }
                    }
                    else -> {
                        ToastHelper.showToast(rs.msg)
                    }
                }
                mView.closeLoading()
            }

            override fun onError(ex: Throwable): Boolean {
                mRefUI.get()?.closeLoading()
                return false
            }
        })
    }


    override fun saveLive(params: LiveParamsModel) {
        val httpBuild = HttpSimpleRxRequest.getHttpArgsBuild(CreateLiveApi.SAVE_LIVE_API, false)
        // Round-trips params through JSON so each serialised property becomes one request
        // argument; fastjson omits null properties by default, so unset fields are not sent.
        val data = JSON.parseObject(JSON.toJSONString(params))
        httpBuild.setArgs(data.innerMap)
        doRequest(httpBuild, LiveInfoModel::class.java, object : HttpProcess<HttpResult<LiveInfoModel>>() {
            override fun onNext(rs: HttpResult<LiveInfoModel>) {
                val mView = mRefUI.get()
                mView ?: return
                when (rs.code) {
                    HttpCode.code_200 -> {
                        rs.data?.run {
                            mView.saveLiveSuc(this)
                        }
                    }
                    else -> {
                        ToastHelper.showToast(rs.msg)
                    }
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
