/*
 * Pairs the goods detail view callbacks with the presenter requests that feed them. Each Present
 * call leads, on a code 200 response with data, to its matching View callback, while addCard
 * reports only through toasts and closeLoading.
 */
package cn.zenrito.mall.commod.presenter.contract

import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.mall.commod.presenter.model.GoodsCommentListModel
import cn.zenrito.mall.commod.presenter.model.GoodsDetialModel
import cn.zenrito.mall.commod.presenter.model.RecommedGoodsModel
import cn.zenrito.views.popwindow.model.AddressInfoModel

object CommodDetialContract {
    interface View : BaseContract.BaseView {
        fun getGoodsDetialSuc(goodsInfo: GoodsDetialModel)
        fun goodsCommentListSuc(comments: GoodsCommentListModel)

        /**
         * Receives addresses the presenter parsed from a JSON string, and is not called on a
         * non-200 code.
         */
        fun getAdressListSuc(address: List<AddressInfoModel>)
        /**
         * The presenter only ever passes a parsed list or an empty one (non-null, as the view's
         * override takes it).
         */
        fun recommendGoodsList(recommendGoods: List<RecommedGoodsModel>)
    }

    interface Present : BaseContract.BasePresent {
        fun getGoodsDetial(goodsId: Int)
        fun getCommentList(goodsId: Int)

        fun getAddressList()
        fun getRecommendGoodsList(goodsId: Int)

        /**
         * A specificaId of 0 or less leaves the specification out of the request.
         */
        fun addCard(goodsId: Int, specificaId: Int)
    }
}
