/*
 * Declares the paged link and collect list requests and the batch deletions, together with the
 * view callbacks that receive their results. Both list requests share one callback, and so do both
 * deletions.
 */
package cn.zenrito.mine.link.presenter.contract

import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.mine.link.presenter.model.LinkCollectVideoModel

object LinkCollectListContract{
    interface View:BaseContract.BaseView{
        /**
         * pageNum is echoed unchanged from the request that produced data.
         */
        fun linkCollectSuc(data:LinkCollectVideoModel,pageNum:Int)

        /**
         * Receives the ids that were sent for deletion, for either kind of list.
         */
        fun batchDeleteLikeSuc(videoIds:List<Int>)
    }
    interface Present:BaseContract.BasePresent{
        //cid 如果大于0 则搜索该分类下的，否则搜索全部
        fun getLinkList(catagoryId: Int, pageNum: Int)
        //cid 如果大于0 则搜索该分类下的，否则搜索全部
        fun getCollectList(catagoryId: Int, pageNum: Int)
        fun batchDeleteLike(videoIds:MutableList<Int>)
        fun batchDeleteCollect(videoIds:MutableList<Int>)
    }
}
