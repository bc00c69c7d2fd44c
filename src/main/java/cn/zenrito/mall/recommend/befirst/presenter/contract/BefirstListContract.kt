/*
 * MVP pair for a paged presell goods list. The presenter loads one page for a category id, and the
 * view gets back that page number with its goods model.
 */
package cn.zenrito.mall.recommend.befirst.presenter.contract

import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.mall.recommend.befirst.presenter.model.BefirstGoodsModel

object BefirstListContract {
    interface View: BaseContract.BaseView{
        fun queryAppPresellList(pageNumber:Int,goodsList:BefirstGoodsModel)
    }
    interface Present: BaseContract.BasePresent{
        fun getQueryAppPresellList(pageNumber:Int,catagoryId:Int)
    }
}
