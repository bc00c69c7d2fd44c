/*
 * Loads an expert's paged lists (courses, videos, live sessions and live classes) and passes each
 * page to whichever view interface the presenter's view implements. Every method builds its
 * arguments with HttpSimpleRxRequest.getHttpArgsBuild, sets pageSize to 20, sends them through
 * doRequest and handles the reply in an HttpProcess callback. Each callback reads the view from
 * mRefUI and stops if it is gone. It passes data on only for HttpCode.code_200 with non-null data,
 * shows the server message as a toast otherwise, and then calls closeLoading. Course and video
 * replies arrive as typed models, while live replies arrive as a JSON string that is parsed with
 * fastjson.
 */
package cn.zenrito.mine.personalpage.presenter

import cn.zenrito.base.base.presenter.contract.BaseContract.BaseView
import cn.zenrito.base.presenter.BasePresenter
import cn.zenrito.base.views.toast.ToastHelper
import cn.zenrito.common.model.LiveFindVideoModel
import cn.zenrito.http.HttpCode
import cn.zenrito.http.HttpSimpleRxRequest
import cn.zenrito.http.bean.HttpResult
import cn.zenrito.http.callback.HttpProcess
import cn.zenrito.mine.personalpage.FIND_VIDEO_LIST_API
import cn.zenrito.mine.personalpage.QUERY_COURSE_LIST_API
import cn.zenrito.mine.personalpage.QUERY_VIDEO_LIST_API
import cn.zenrito.mine.personalpage.presenter.contract.ExpertCourseView
import cn.zenrito.mine.personalpage.presenter.contract.ExpertLiveView
import cn.zenrito.mine.personalpage.presenter.contract.ExpertPresent
import cn.zenrito.mine.personalpage.presenter.contract.ExpertVideoView
import cn.zenrito.mine.personalpage.presenter.contract.MyLiveClassView
import cn.zenrito.mine.personalpage.presenter.model.CmsFollowModel
import cn.zenrito.search.presenter.model.HomeVideoListModel as FindVideoModel
import com.alibaba.fastjson.JSON

/**
 * Accepts any BaseView and checks at reply time whether it implements ExpertCourseView,
 * ExpertVideoView, ExpertLiveView or MyLiveClassView.
 */
class ExpertVideoListPresenter(view: BaseView) : BasePresenter<BaseView>(view), ExpertPresent {
    /**
     * Requests one page of the user's course list from QUERY_COURSE_LIST_API, 20 items per page,
     * with no type argument.
     */
    override fun getQueryCourseList(userId: Int, pageNumber: Int) {
        val httpArgsBuild = HttpSimpleRxRequest.getHttpArgsBuild(QUERY_COURSE_LIST_API, false)
        httpArgsBuild.setArgs("userId", userId)
        httpArgsBuild.setArgs("pageNumber", pageNumber)
        httpArgsBuild.setArgs("pageSize", 20)

        doRequest(httpArgsBuild, CmsFollowModel::class.java, object : HttpProcess<HttpResult<CmsFollowModel?>>() {
            override fun onNext(rs: HttpResult<CmsFollowModel?>) {
                val view = mRefUI.get()
                if (view == null) {
                    return
                }
                // If the view is not an ExpertCourseView, the reply is dropped and closeLoading is
                // not called either, unlike the live-list methods below, which close loading for
                // any view.
                if (view is ExpertCourseView) {
                    if (rs.code == HttpCode.code_200) {
                        if (rs.data != null) {
                            // pageNumber is captured from the call and passed back unchanged, so
                            // the view gets the page number it asked for together with the data.
                            view.queryCourseList(rs.data!!, pageNumber)
                        }
                    } else {
                        ToastHelper.showToast(rs.msg)
                    }
                    view.closeLoading()
                }
            }

            // On failure no toast is shown and only closeLoading runs.
            override fun onError(ex: Throwable): Boolean {
                val view = mRefUI.get()
                view?.closeLoading()

                return false
            }
        })
    }

    override fun getQueryVideoList(userId: Int, pageNumber: Int) {
        val httpArgsBuild = HttpSimpleRxRequest.getHttpArgsBuild(QUERY_VIDEO_LIST_API, false)
        // The same value 20 is sent as both type and pageSize.
        val integer = 20
        httpArgsBuild.setArgs("type", integer)
        httpArgsBuild.setArgs("userId", userId)
        httpArgsBuild.setArgs("pageNumber", pageNumber)
        httpArgsBuild.setArgs("pageSize", integer)

        doRequest(httpArgsBuild, FindVideoModel::class.java, object : HttpProcess<HttpResult<FindVideoModel?>>() {
            override fun onNext(rs: HttpResult<FindVideoModel?>) {
                val view = mRefUI.get()
                if (view == null) {
                    return
                }
                if (view is ExpertVideoView) {
                    if (rs.code == HttpCode.code_200) {
                        if (rs.data != null) {
                            view.queryVideoList(rs.data!!, pageNumber)
                        }
                    } else {
                        ToastHelper.showToast(rs.msg)
                    }
                    view.closeLoading()
                }
            }

            override fun onError(ex: Throwable): Boolean {
                val view = mRefUI.get()
                view?.closeLoading()

                return false
            }
        })
    }

    /**
     * Calls FIND_VIDEO_LIST_API with type 10. getMyLiveClassList calls the same endpoint with type
     * 20 and reports to MyLiveClassView instead.
     */
    override fun getFindLiveList(userId: Int, pageNum: Int) {
        val httpArgsBuild = HttpSimpleRxRequest.getHttpArgsBuild(FIND_VIDEO_LIST_API, false)
        httpArgsBuild.setArgs("pageNumber", pageNum)
        httpArgsBuild.setArgs("pageSize", 20)
        httpArgsBuild.setArgs("type", 10)
        httpArgsBuild.setArgs("userId", userId)

        doRequest(httpArgsBuild, String::class.java, object : HttpProcess<HttpResult<String?>>() {
            override fun onNext(rs: HttpResult<String?>) {
                val view = mRefUI.get()
                if (view == null) {
                    return
                }
                // Here the code check comes before the view-type check. A non-200 reply therefore
                // shows a toast even when the view is not an ExpertLiveView, and closeLoading runs
                // for any view.
                if (rs.code == HttpCode.code_200) {
                    if (rs.data != null) {
                        if (view is ExpertLiveView) {
                            // The reply body is a raw JSON string, which fastjson maps onto
                            // LiveFindVideoModel; only its data field is passed on. A body that
                            // fastjson cannot parse throws here, inside onNext.
                            val model: LiveFindVideoModel = JSON.parseObject(rs.data, LiveFindVideoModel::class.java)
                            view.getLiveListSuc(model.data, pageNum)
                        }
                    }
                } else {
                    ToastHelper.showToast(rs.msg)
                }
                view.closeLoading()
            }

            override fun onError(ex: Throwable): Boolean {
                val view = mRefUI.get()
                view?.closeLoading()

                return false
            }
        })
    }

    override fun getMyLiveClassList(userId: Int, pageNum: Int) {
        val httpArgsBuild = HttpSimpleRxRequest.getHttpArgsBuild(FIND_VIDEO_LIST_API, false)
        httpArgsBuild.setArgs("pageNumber", pageNum)
        // 20 serves as both pageSize and type; type is the only argument that differs from
        // getFindLiveList's request, which uses 10.
        val integer = 20
        httpArgsBuild.setArgs("pageSize", integer)
        httpArgsBuild.setArgs("type", integer)
        httpArgsBuild.setArgs("userId", userId)

        doRequest(httpArgsBuild, String::class.java, object : HttpProcess<HttpResult<String?>>() {
            override fun onNext(rs: HttpResult<String?>) {
                val view = mRefUI.get()
                if (view == null) {
                    return
                }
                if (rs.code == HttpCode.code_200) {
                    if (rs.data != null) {
                        if (view is MyLiveClassView) {
                            val model: LiveFindVideoModel = JSON.parseObject(rs.data, LiveFindVideoModel::class.java)
                            view.getMyLiveClassListSuc(model.data, pageNum)
                        }
                    }
                } else {
                    ToastHelper.showToast(rs.msg)
                }
                view.closeLoading()
            }

            override fun onError(ex: Throwable): Boolean {
                val view = mRefUI.get()
                view?.closeLoading()

                return false
            }
        })
    }

}
