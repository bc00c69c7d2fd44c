package cn.zenrito.mall.category.presenter.contract

import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.mall.home.presenter.model.TagsModel

object CategoryContract {
    interface View: BaseContract.BaseView {
        /**
         * Receives the list produced by getQueryList.
         */
        fun tagsSuc(cates:List<TagsModel>)
        /**
         * Receives the list produced by the presenter's getCataList, with the catagoryId it was
         * requested for.
         */
        fun getCataList(catagoryId:Int, cates:List<TagsModel>)
    }

    interface Present: BaseContract.BasePresent {
        fun getQueryList(type:Int)

        fun getCataList(catagoryId:Int,type:Int)
    }
}
