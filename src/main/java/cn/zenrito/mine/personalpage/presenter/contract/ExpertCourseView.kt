/*
 * View callback receiving one loaded page of course data together with its page number.
 */
package cn.zenrito.mine.personalpage.presenter.contract

import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.mine.personalpage.presenter.model.CmsFollowModel

interface ExpertCourseView : BaseContract.BaseView {
    fun queryCourseList(course: CmsFollowModel, pageNumber:Int)
}
