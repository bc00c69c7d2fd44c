/*
 * View callback receiving one page of video list data, imported under an alias, plus its page
 * number.
 */
package cn.zenrito.mine.personalpage.presenter.contract

import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.search.presenter.model.HomeVideoListModel as FindVideoModel

interface ExpertVideoView : BaseContract.BaseView {
    fun queryVideoList(course: FindVideoModel, pageNumber:Int)
}
