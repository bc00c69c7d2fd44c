/*
 * Loads the mall home's data: CMS banners, a tag list by type and the find-goods list. Each is an
 * independent request whose String payload is parsed here with fastjson and handed to
 * MallContract.View. Banners go through unwrapNestedJson before binding to BannerModel, while tags
 * and find goods parse straight into TagsModel and MallFindGoodsModel lists. Every onNext returns
 * early if mRefUI.get() is null and otherwise ends with closeLoading, whatever the code.
 */
package cn.zenrito.mall.home.presenter

import cn.zenrito.base.presenter.BasePresenter
import cn.zenrito.base.views.toast.ToastHelper
import cn.zenrito.http.HttpCode
import cn.zenrito.http.HttpSimpleRxRequest
import cn.zenrito.http.bean.HttpResult
import cn.zenrito.http.callback.HttpProcess
import cn.zenrito.mall.home.MallQueryApi
import cn.zenrito.mall.home.presenter.contract.MallContract
import cn.zenrito.mall.home.presenter.model.BannerModel
import cn.zenrito.mall.home.presenter.model.MallFindGoodsModel
import cn.zenrito.mall.home.presenter.model.TagsModel
import cn.zenrito.activity.presenter.unwrapNestedJson
import com.alibaba.fastjson.JSON

class MallPresenter  constructor(view: MallContract.View) : BasePresenter<MallContract.View>(view),MallContract.Present {

    override fun getBanner() {
        val httpArgsBuild= HttpSimpleRxRequest.getHttpArgsBuild(MallQueryApi.CMS_BANNER_API,false)
        httpArgsBuild.setArgs("sourceType",20)
       doRequest(httpArgsBuild,String::class.java,object : HttpProcess<HttpResult<String>>(){
           override fun onNext(rs: HttpResult<String>) {
               val ref=mRefUI.get()?:return
               if (rs.code== HttpCode.code_200){
                   rs.data?.let {
                       // The round trip of parse, unwrap, serialize and parseArray is needed
                       // because unwrapNestedJson works on a parsed tree, while binding to
                       // BannerModel takes JSON text. Any exception on the way is caught, so a
                       // malformed payload skips cmsBannerSuc but closeLoading below still runs.
                       try {
                            // Parses the data, then turns string values that hold nested objects
                            // into objects. Example: {"x":"{\"y\":1}"} becomes {"x":{"y":1}}.
                            val list= JSON.parseArray(JSON.toJSONString(unwrapNestedJson(JSON.parse(it))), BannerModel::class.java)
                           ref.cmsBannerSuc(list)
                       }catch (e:Exception){
                          e.fillInStackTrace()
                       }
                   }
               }else{
                   ToastHelper.showToast(rs.msg)
               }
               ref.closeLoading()
           }

           override fun onError(ex: Throwable): Boolean {
               mRefUI.get()?.closeLoading()
               return false
           }
       })
    }

    /**
     * type is passed through unchanged; tagsSuc receives the parsed list, and the ?.let skips it
     * when parseArray yields null.
     */
    override fun getQueryList(type: Int) {
        val httpArgsBuild= HttpSimpleRxRequest.getHttpArgsBuild(MallQueryApi.QUERY_LIST_API,false)
        httpArgsBuild.setArgs("type",type)
        doRequest(httpArgsBuild,String::class.java,object : HttpProcess<HttpResult<String>>(){
            override fun onNext(rs: HttpResult<String>) {
                val ref=mRefUI.get()?:return
                if (rs.code== HttpCode.code_200){
                    rs.data?.let {
                      JSON.parseArray(it,TagsModel::class.java)?.let {
                          ref.tagsSuc(it)
                      }
                    }
                }else{
                    ToastHelper.showToast(rs.msg)
                }
                ref.closeLoading()
            }

            override fun onError(ex: Throwable): Boolean {
                mRefUI.get()?.closeLoading()
                return false
            }
        })
    }

    /**
     * sourceType 20 and status 10 are sent as fixed arguments on every call, and a null parse
     * result leaves getFindGoodsSuc uncalled.
     */
    override fun getFindGoods() {
        val httpArgsBuild= HttpSimpleRxRequest.getHttpArgsBuild(MallQueryApi.FIND_GOODS_API,false)
        httpArgsBuild.setArgs("sourceType",20)
        httpArgsBuild.setArgs("status",10)
        doRequest(httpArgsBuild,String::class.java,object : HttpProcess<HttpResult<String>>(){
            override fun onNext(rs: HttpResult<String>) {
                val ref=mRefUI.get()?:return
                if (rs.code== HttpCode.code_200){
                    rs.data?.let {
                        JSON.parseArray(it,MallFindGoodsModel::class.java)?.let {
                              ref.getFindGoodsSuc(it)
                        }
                    }
                }else{
                    ToastHelper.showToast(rs.msg)
                }
                ref.closeLoading()
            }

            // Errors only close loading; unlike a non-200 response, they show no toast.
            override fun onError(ex: Throwable): Boolean {
                mRefUI.get()?.closeLoading()
                return false
            }
        })
    }
}
