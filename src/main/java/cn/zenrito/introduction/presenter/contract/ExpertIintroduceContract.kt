/*
 * Declares the contract between the expert-introduction presenter and its screens: one presenter
 * interface and several view interfaces, each extending BaseView. The presenter checks a view
 * against these sub-interfaces at runtime, so a screen receives only the callbacks of the
 * interfaces it implements.
 */
package cn.zenrito.introduction.presenter.contract

import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.introduction.presenter.model.ClassDetialModel
import cn.zenrito.introduction.presenter.model.CreatOrderModel
import cn.zenrito.introduction.presenter.model.ExpertDetailModel
import cn.zenrito.live.detial.presenter.model.LiveDetialModel
import cn.zenrito.shoppingcart.presenter.model.PayInfoModel
import cn.zenrito.views.popwindow.model.CreatOrderBean

object ExpertIintroduceContract {
    interface Present:BaseContract.BasePresent {
        fun getClassDetial(id: Int)//系列课详情
        fun getLiveDetial(liveId: Int)//直播详情
        fun getExpertInfo(id: Int)//达人详情
        fun creatOrder(
            payType: Int,
            bizType: Int,
            creatOrder: List<CreatOrderBean.BuyNoSpecListBean>,
            receivingAddressId: Int, useTrolley: Boolean
        )//下单接口

        fun createPay(orderNo: String,payType: Int)//支付接口
    }
    /**
     * Adds no methods, and the presenter never checks for it.
     */
    interface View:BaseContract.BaseView
    interface VideoGatherBuyView:BaseContract.BaseView{
        fun getClassDetialSuc(classInfo: ClassDetialModel)//系列课详情返回
    }
    interface LiveView:BaseContract.BaseView{
        /**
         * When the live details arrive through getLiveDetial, this is called before
         * getExpertInfoSuc.
         */
        fun setLiveInfo(liveData: LiveDetialModel)//直播详情返回
        fun getExpertInfoSuc(expertDetail: ExpertDetailModel)//达人详情返回
    }
    interface CoursePurchaseView:BaseContract.BaseView{
        /**
         * The presenter passes its payType argument as this second value.
         */
        fun creatOrderSuc(orderInfo: CreatOrderModel,bizType: Int)//下单成功返回
        fun createPaySuc(payInfo: PayInfoModel, payType: Int)//支付接口返回
    }
}
