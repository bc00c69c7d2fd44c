/*
 * View callback receiving one loaded page of live class entries together with its page number.
 */
package cn.zenrito.mine.personalpage.presenter.contract

import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.common.model.LiveFindVideoModel

interface MyLiveClassView: BaseContract.BaseView {
    fun getMyLiveClassListSuc(videos: List<LiveFindVideoModel.DataDTO>, pageNum: Int)
}
