/*
 * Declares the logistics screen's view and presenter interfaces, pairing a logistics query and a
 * receipt confirmation, each keyed by an order number string, with one view callback per request.
 */
package cn.zenrito.logistics.presenter.contract

import cn.zenrito.base.base.presenter.contract.BaseContract

object LogisticsContract {

    interface View: BaseContract.BaseView{
        /**
         * 物流信息
         */
        fun logisticsInfo(logist:String)

        /**
         * 收货成功
         */
        fun receiveGoodsSuc()
    }

    interface Present: BaseContract.BasePresent{
        /**
         * 查询物流
         */
        fun getLogisticsInfo(orderNo:String)

        /**
         * 确认收货
         */
        fun receiveGoods(orderNo:String)
    }
}
