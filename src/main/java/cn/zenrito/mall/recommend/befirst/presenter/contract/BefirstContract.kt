package cn.zenrito.mall.recommend.befirst.presenter.contract

import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.mall.home.presenter.model.TagsModel

object BefirstContract {
    interface View: BaseContract.BaseView{
        /**
         * Delivers the tag list for the tabs (non-null, as the view's override takes it).
         */
        fun tagsSuc(cates: List<TagsModel>)
    }
    interface Present: BaseContract.BasePresent{
        fun getQueryList(type:Int)
    }
}
