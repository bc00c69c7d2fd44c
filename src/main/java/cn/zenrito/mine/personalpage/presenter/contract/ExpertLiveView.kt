/*
 * View callback receiving one loaded page of live entries together with its page number.
 */
package cn.zenrito.mine.personalpage.presenter.contract

import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.common.model.LiveFindVideoModel

interface ExpertLiveView : BaseContract.BaseView {
    fun getLiveListSuc(videos: List<LiveFindVideoModel.DataDTO>, pageNum: Int)
}
