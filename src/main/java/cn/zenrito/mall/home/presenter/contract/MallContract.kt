/*
 * The home page contract: three presenter requests and three view callbacks, which receive the
 * banner list, the tab category list and the featured goods list.
 */
package cn.zenrito.mall.home.presenter.contract

import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.mall.home.presenter.model.BannerModel
import cn.zenrito.mall.home.presenter.model.MallFindGoodsModel
import cn.zenrito.mall.home.presenter.model.TagsModel

/**
 * 首页
 */
object MallContract {
    interface View:BaseContract.BaseView{
        fun cmsBannerSuc(banner: List<BannerModel>)
        fun tagsSuc(cates: List<TagsModel>) //tab分类
        fun getFindGoodsSuc(goods: List<MallFindGoodsModel>) //精选专区
    }
    interface Present:BaseContract.BasePresent{
        fun getBanner()
        fun getQueryList(type:Int) //获取分类
        fun getFindGoods() //精选专区
    }
}
