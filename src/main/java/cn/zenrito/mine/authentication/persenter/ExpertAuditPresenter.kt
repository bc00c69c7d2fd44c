/*
 * Runs the expert verification requests for ExpertAuditContract.View through doRequest. Every
 * handler follows one path: stop if mRefUI yields no view, on code 200 hand non-null data to the
 * view, otherwise toast rs.msg, then close loading. onError only closes loading and returns false.
 * The tag and area lists arrive as JSON strings and are parsed here with fastjson, while the OCR
 * and e-sign results are typed by the class argument passed to doRequest.
 */
package cn.zenrito.mine.authentication.persenter

import cn.zenrito.base.presenter.BasePresenter
import cn.zenrito.base.views.toast.ToastHelper
import cn.zenrito.common.httpcommon.http.HttpArgsBuild
import cn.zenrito.http.HttpCode
import cn.zenrito.http.HttpSimpleRxRequest
import cn.zenrito.http.bean.HttpResult
import cn.zenrito.http.callback.HttpProcess
import cn.zenrito.mine.authentication.ExpertApi
import cn.zenrito.address.presenter.model.AreaListModel
import cn.zenrito.mine.authentication.persenter.model.EsignModel
import cn.zenrito.mine.authentication.persenter.model.ExpertAuditBean
import cn.zenrito.mine.authentication.persenter.model.IdCardModel
import cn.zenrito.home.presenter.model.CmsCategoryModel as TagsModel
import cn.zenrito.okhttp.extend.request.RequestConfig

import com.alibaba.fastjson.JSON

class ExpertAuditPresenter(view: ExpertAuditContract.View) :
    BasePresenter<ExpertAuditContract.View>(view), ExpertAuditContract.Present {
    override fun getAuditTypeList() {
        val httpArgsBuild: HttpArgsBuild = HttpSimpleRxRequest.getHttpArgsBuild(ExpertApi.QUERY_LIST_API, false)
        // Sends the fixed type 40 with the query. The result is typed as String and parsed into
        // TagsModel below.
        httpArgsBuild.setArgs("type", 40)
        doRequest(httpArgsBuild, String::class.java, object : HttpProcess<HttpResult<String?>>() {
            override fun onNext(rs: HttpResult<String?>) {
                val ui = mRefUI.get() ?: return
                if (rs.code == HttpCode.code_200) {
                    rs.data?.let {
                        // If parseArray returns null the view gets no list, but loading still
                        // closes. An empty JSON array still reaches auditTypeList as an empty
                        // list.
                        JSON.parseArray(it, TagsModel::class.java)?.let { it1 ->
                            ui.auditTypeList(it1)
                        }
                    }
                } else {
                    ToastHelper.showToast(rs.msg)
                }
                ui.closeLoading()
            }

            override fun onError(ex: Throwable): Boolean {
                mRefUI.get()?.closeLoading()
                return false
            }
        })
    }

    override fun ocrCard(infoImg: String, emblemImg: String) {
        val httpArgsBuild: HttpArgsBuild = HttpSimpleRxRequest.getHttpArgsBuild(ExpertApi.OCR_CARD_API, false)
        // Argument order matters: the first image is sent as infoImg, the second as emblemImg.
        httpArgsBuild.setArgs("infoImg", infoImg)
        httpArgsBuild.setArgs("emblemImg", emblemImg)
        // Unlike the list requests, the OCR result is typed as IdCardModel directly by the class
        // argument, with no manual parsing.
        doRequest(httpArgsBuild, IdCardModel::class.java, object : HttpProcess<HttpResult<IdCardModel?>>() {
            override fun onNext(rs: HttpResult<IdCardModel?>) {
                val ui = mRefUI.get() ?: return
                if (rs.code == HttpCode.code_200) {
                    rs.data?.let {
                        ui.ocrCardSuc(it)
                    }
                } else {
                    ToastHelper.showToast(rs.msg)
                }
                ui.closeLoading()
            }

            override fun onError(ex: Throwable): Boolean {
                mRefUI.get()?.closeLoading()
                return false
            }
        })
    }

    override fun subData(data: ExpertAuditBean) {
        val httpArgsBuild: HttpArgsBuild = HttpSimpleRxRequest.getHttpArgsBuild(ExpertApi.EXPERT_VERIFY_API, false)
        // Round-trips the bean through fastjson to turn its fields into a map. By fastjson's
        // default, null fields are left out of the string, so unset bean properties are not sent
        // as arguments.
        var jobj = JSON.parseObject(JSON.toJSONString(data))
        // innerMap is the JSONObject's backing map, passed whole as the request arguments.
        httpArgsBuild.setArgs(jobj.innerMap)
        doRequest(httpArgsBuild, String::class.java, object : HttpProcess<HttpResult<String?>>() {
            override fun onNext(rs: HttpResult<String?>) {
                val ui = mRefUI.get() ?: return
                if (rs.code == HttpCode.code_200) {
                    // subDataSuc fires only if the 200 response carries non-null data. A 200 with
                    // null data closes loading without notifying the view.
                    rs.data?.let {
                        ui.subDataSuc()
                    }
                } else {
                    ToastHelper.showToast(rs.msg)
                }
                ui.closeLoading()
            }

            override fun onError(ex: Throwable): Boolean {
                mRefUI.get()?.closeLoading()
                return false
            }
        })
    }

    override fun esignUrl() {
        val httpArgsBuild: HttpArgsBuild =
            HttpSimpleRxRequest.getHttpArgsBuild(ExpertApi.IDENTITY_URL_API, false)
        // No arguments are set, so the request carries only what getHttpArgsBuild prepared.
        doRequest(httpArgsBuild, EsignModel::class.java, object : HttpProcess<HttpResult<EsignModel?>>() {
            override fun onNext(rs: HttpResult<EsignModel?>) {
                val ui = mRefUI.get() ?: return
                if (rs.code == HttpCode.code_200) {
                    rs.data?.let {
                        ui.esignUrlSuc(it)
                    }
                } else {
                    ToastHelper.showToast(rs.msg)
                }
                ui.closeLoading()
            }

            override fun onError(ex: Throwable): Boolean {
                mRefUI.get()?.closeLoading()
                return false
            }
        })
    }

    override fun getAreaList() {
        val httpArgsBuild: HttpArgsBuild = HttpSimpleRxRequest.getHttpArgsBuild(ExpertApi.AREA_LIST_API, false)
        // Only this request switches to GET, while the others keep the builder's default method.
        httpArgsBuild.setRequestType(RequestConfig.StaticParams.REQUEST_METHOD_GET)
        doRequest(httpArgsBuild, String::class.java, object : HttpProcess<HttpResult<String?>>() {
            override fun onNext(rs: HttpResult<String?>) {
                val ui = mRefUI.get() ?: return
                if (rs.code == HttpCode.code_200) {
                    rs.data?.let {
                        // Parsed the same way as the tag list: a null result from parseArray skips
                        // getAreaListSuc.
                        JSON.parseArray(it, AreaListModel::class.java)?.let { it2 ->
                            ui.getAreaListSuc(it2)
                        }
                    }
                } else {
                    ToastHelper.showToast(rs.msg)
                }
                ui.closeLoading()
            }

            override fun onError(ex: Throwable): Boolean {
                mRefUI.get()?.closeLoading()
                return false
            }
        })
    }
}
