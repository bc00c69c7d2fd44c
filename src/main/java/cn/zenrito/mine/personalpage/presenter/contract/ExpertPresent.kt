/*
 * Presenter contract whose four methods each request one page of a user's videos, courses, live
 * list or live classes.
 */
package cn.zenrito.mine.personalpage.presenter.contract

import cn.zenrito.base.base.presenter.contract.BaseContract

interface ExpertPresent : BaseContract.BasePresent {
    fun getQueryVideoList(userId: Int, pageNumber: Int)
    fun getQueryCourseList(userId: Int, pageNumber: Int)
    fun getFindLiveList(userId: Int, pageNum: Int)//获取直播列表数据

    fun getMyLiveClassList(userId:Int, pageNum: Int)
}
